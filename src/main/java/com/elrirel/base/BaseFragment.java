package com.elrirel.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrirel.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import timber.log.Timber;

/**
 * Base of the app's fragments: binds the ButterKnife views of the subclass when its view is created
 * and unbinds them when it is destroyed.
 */
public class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Whether the user sees this fragment now: it is resumed, shown, and the current page when it
     * sits in a pager.
     */
    public boolean isFragmentVisible() {
        return isResumed() && isVisible() && getUserVisibleHint();
    }

    /**
     * Shows an error as a toast: its message, or a generic one when it has none.
     */
    public void toastError(Throwable throwable) {
        if (throwable == null || getContext() == null) {
            return;
        }
        Timber.e(throwable);
        String message = throwable.getMessage();
        Toast.makeText(getContext(),
                message == null || message.isEmpty() ? getString(R.string.msgUnknownError) : message,
                Toast.LENGTH_LONG).show();
    }
}
