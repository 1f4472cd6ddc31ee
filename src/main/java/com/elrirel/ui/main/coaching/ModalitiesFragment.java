/*
 * Fills the sectioned list with a single CoachesSection built from the coach list it is given, and
 * newInstance returns the fragment typed as its base class.
 */
package com.elrirel.ui.main.coaching;

import com.elrirel.model.tables.Coach;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

public class ModalitiesFragment extends BaseModalitiesFragment {

    public static BaseModalitiesFragment newInstance() {
        return new ModalitiesFragment();
    }

    @Override
    protected void addSections(SectionedRecyclerViewAdapter sectionAdapter, List<Coach> data) {
        sectionAdapter.addSection(new CoachesSection(data));
    }


}
