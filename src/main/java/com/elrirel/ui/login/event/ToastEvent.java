/*
 * Holds toast text as either a string resource id or a literal string, resolved to text through a
 * Context.
 */
package com.elrirel.ui.login.event;

import android.content.Context;

public class ToastEvent {

    private Integer messageRes;
    private String message;

    public ToastEvent(Integer messageRes) {
        this.messageRes = messageRes;
    }

    public ToastEvent(String message) {
        this.message = message;
    }

    /**
     * The resource id wins over the literal; with neither set the result is an empty string.
     */
    public String getMessage(Context context) {
        if (messageRes != null) {
            return context.getString(messageRes);
        }
        else if (message != null) {
            return message;
        }
        return "";
    }
}
