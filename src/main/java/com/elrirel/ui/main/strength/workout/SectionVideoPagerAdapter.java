/*
 * Supplies one page per section. Each page is an ExerciseVideoFragment built from the section id
 * and the exercise index stored for that section, and the section header is its title. Both lists
 * are kept by reference and read by position, so the index list needs at least as many entries as
 * there are sections.
 */
package com.elrirel.ui.main.strength.workout;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrirel.model.tables.Section;

import java.util.ArrayList;
import java.util.List;

public class SectionVideoPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private final List<Section> sections;
    private ArrayList<Integer> activeExerciseIndexBySection;

    public SectionVideoPagerAdapter(Context context, FragmentManager fragmentManager, List<Section> sections, ArrayList<Integer> activeExerciseIndexBySection) {
        super(fragmentManager);
        this.context = context;
        this.sections = sections;
        this.activeExerciseIndexBySection = activeExerciseIndexBySection;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sections.get(position).getHeader();
    }

    @Override
    public Fragment getItem(int position) {
        return ExerciseVideoFragment.newInstance(sections.get(position).getId(), activeExerciseIndexBySection.get(position));
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    /**
     * The new list only reaches fragments that getItem creates later; pages the state adapter
     * already holds keep their original arguments.
     */
    public void setActiveExerciseIndexBySection(ArrayList<Integer> activeExerciseIndexBySection) {
        this.activeExerciseIndexBySection = activeExerciseIndexBySection;
    }
}
