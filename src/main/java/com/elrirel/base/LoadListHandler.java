package com.elrirel.base;

import androidx.annotation.StringRes;

/**
 * A screen that loads a list: shows the loading state, or an error message with a way to retry.
 */
public interface LoadListHandler {

    void showLoading();

    void showError(@StringRes int message);

    void showError(String message);
}
