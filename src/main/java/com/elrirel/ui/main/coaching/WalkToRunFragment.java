/*
 * Shows a fixed walk-to-run layout with no logic of its own, and newInstance just creates an empty
 * fragment.
 */
package com.elrirel.ui.main.coaching;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elrirel.R;
import com.elrirel.base.BaseFragment;

public class WalkToRunFragment extends BaseFragment {

    public static WalkToRunFragment newInstance() {
        return new WalkToRunFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_coaching_walk_to_run, container, false);
    }
}
