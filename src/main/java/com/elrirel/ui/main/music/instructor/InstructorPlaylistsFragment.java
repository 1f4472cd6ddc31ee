/*
 * Shows trainers (DJ records) two ways: as sectioned rows in the inherited grid, and as a flat
 * list that the search box filters. loadData queues LoadTrainerListJob in the background. Its
 * DJListLoadedEvent arrives on the main thread, and setAdapter rebuilds both adapters from it.
 * Typing in search_term switches between mainList and searchList. Tapping a trainer in either
 * list, or receiving a DJ IdentifierClickedEvent while visible, queues an ItemTrackerJob and
 * pushes InstructorInfoFragment onto the back stack. The shared static activity toolbar stays
 * hidden while this fragment is on screen, and a one-time welcome dialog is gated by a
 * LocalPreferences flag.
 */
package com.elrirel.ui.main.music.instructor;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.model.tables.DJ;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.dj.event.DJListLoadedEvent;
import com.elrirel.ui.dj.task.LoadTrainerListJob;
import com.elrirel.ui.main.BaseMainActivity;
import com.elrirel.ui.main.music.BaseLoadGridFragment;
import com.elrirel.ui.main.music.djs.TrainerRowSection;
import com.elrirel.util.preferences.LocalPreferences;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InstructorPlaylistsFragment extends BaseLoadGridFragment {

    EditText search_term;
    RecyclerView searchGrid;
    RelativeLayout mainList;
    RelativeLayout searchList;
    TextView toolbarTitle;
    ImageButton search, favorites;
    ImageView trainer_back;
    /**
     * Unfiltered source for search: the trainers from every non-Popular section. It is cleared and
     * refilled on each setAdapter call and passed to filter together with the query text.
     */
    List<DJ> allSearchDjs = new ArrayList<>();
    /**
     * Stays null until the first load, and the search watcher skips filtering while it is null;
     * setAdapter reapplies any text typed before the load.
     */
    private AllTrainersListAdapter allDJsListAdapter;
    public static InstructorPlaylistsFragment newInstance() {
        return new InstructorPlaylistsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared activity toolbar is hidden here and again in onCreateView, onResume,
        // onViewStateRestored and onHiddenChanged, and shown again in onDestroyView and while this
        // fragment is hidden. Each call is null-guarded because the static field may be unset.
        if (BaseMainActivity.toolbar != null) {
            BaseMainActivity.toolbar.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rView = inflater.inflate(R.layout.fragment_instructor_playlists, container, false);
        search_term = rView.findViewById(R.id.search_term);

        mainList = rView.findViewById(R.id.mainList);
        searchList = rView.findViewById(R.id.searchList);
        searchGrid = rView.findViewById(R.id.searchGrid);
        toolbarTitle = rView.findViewById(R.id.toolbar_centered_title);
        search = rView.findViewById(R.id.search);
        favorites = rView.findViewById(R.id.favorites);
        trainer_back = rView.findViewById(R.id.trainer_back);

        toolbarTitle.setText(getActivity().getResources().getString(R.string.trainer_playlists_text));
        search.setVisibility(View.GONE);
        favorites.setVisibility(View.GONE);
        // The back arrow delegates to the activity's back handling because this layout hides the
        // shared toolbar and its navigation.
        trainer_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        if (BaseMainActivity.toolbar != null) {
            BaseMainActivity.toolbar.setVisibility(View.GONE);
        }

        search_term.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the filtered list. Deleting back to an empty string
                // shows the sectioned list again but leaves the search adapter's last filter in
                // place. For example, typing "a" filters by "a", and clearing it only swaps
                // visibility.
                if (s.toString().length() > 0) {
                    mainList.setVisibility(View.GONE);
                    searchList.setVisibility(View.VISIBLE);
                    if (allDJsListAdapter != null) {
                        allDJsListAdapter.filter(s.toString(), allSearchDjs);
                    }
                } else {
                    mainList.setVisibility(View.VISIBLE);
                    searchList.setVisibility(View.GONE);
                }


            }
        });
        return rView;
    }

    /**
     * Only queues the job; the results reach this fragment later through onDJListLoadedEvent.
     */
    @Override
    protected void loadData() {
        ElriRelApplication.getJobManager().addJobInBackground(new LoadTrainerListJob());
    }

    /**
     * Runs on the main thread so it can touch views. The first block chooses set or swap by
     * whether the inherited grid adapter exists, the second by whether the search adapter exists,
     * and each call rebuilds both. If both are null on arrival, the first call sets, and because
     * it assigns allDJsListAdapter, the second call swaps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDJListLoadedEvent(DJListLoadedEvent djListLoadedEvent) {
        if(adapter==null) {
            setAdapter(false, djListLoadedEvent.getListDataHeaders(), djListLoadedEvent.getListChildData());
        } else {
            setAdapter(true, djListLoadedEvent.getListDataHeaders(), djListLoadedEvent.getListChildData());
        }

        if(allDJsListAdapter==null) {
            setAdapter(false, djListLoadedEvent.getListDataHeaders(), djListLoadedEvent.getListChildData());
        } else {
            setAdapter(true, djListLoadedEvent.getListDataHeaders(), djListLoadedEvent.getListChildData());
        }
    }

    /**
     * Builds a fresh sectioned adapter on every call. Headers named exactly "Popular" feed the
     * popular row; every other header feeds both the explore row and the search list. For example,
     * Popular(3), A(2), B(4) gives 3 popular, 6 explore and 6 searchable trainers. Each header
     * must have a list in listChildData because addAll is applied to the lookup result.
     */
    private void setAdapter(boolean swap,List<BaseSectionAdapter.Header> headers, HashMap<String, List<DJ>> listChildData) {
        adapter = new SectionedRecyclerViewAdapter();

        List<DJ> popularInstructorList = new ArrayList<>();
        List<DJ> exploreInstructorList = new ArrayList<>();
        List<DJ> allDJs = new ArrayList<>();
        // Cleared before refilling so that repeated loads do not accumulate duplicate trainers.
        allSearchDjs.clear();

        for (BaseSectionAdapter.Header header : headers) {
            if (header.getHeader().equals("Popular")) {
                popularInstructorList.addAll(listChildData.get(header.getHeader()));
            } else {
                exploreInstructorList.addAll(listChildData.get(header.getHeader()));
                allDJs.addAll(listChildData.get(header.getHeader()));
            }
        }

        // Empty groups get no section, so a load with no Popular header shows only the explore
        // row, placed first.
        if (popularInstructorList.size() > 0) {
            adapter.addSection(new TrainerRowSection("Popular", popularInstructorList, djOnClickListener));
        }
        if (exploreInstructorList.size() > 0) {
            adapter.addSection(new TrainerRowSection(getActivity().getResources().getString(R.string.explore_trainers), exploreInstructorList, djOnClickListener));

        }
        searchGrid.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        Log.v("AllDJsListAdapter", "allDJsListAdapter");
        // allSearchDjs gets the same elements in a separate list, and that list, not allDJs, is
        // the source handed to filter.
        allSearchDjs.addAll(allDJs);
        allDJsListAdapter=new AllTrainersListAdapter(allDJs,allDJOnClickListener);
        // Reapplies the current query so that a reload during a search still shows filtered
        // results.
        if (search_term.getText().length() > 0) {
            allDJsListAdapter.filter(search_term.getText().toString(), allSearchDjs);
        }
        // When swapping, swapAdapter with true removes and recycles the views built for the
        // previous adapter.
        if(swap) {
            getGrid().swapAdapter(adapter, true);
        } else {
            getGrid().setAdapter(adapter);
        }
        if(swap) {
            Log.v("AllDJsListAdapter", "swap");
            searchGrid.swapAdapter(allDJsListAdapter, true);
        }else {
            Log.v("AllDJsListAdapter", "else");
            searchGrid.setAdapter(allDJsListAdapter);
        }

    }

    /**
     * Click handler for the section rows. It opens the trainer detail inside djContainer.
     */
    private TrainerRowListAdapter.OnClickListener djOnClickListener = new TrainerRowListAdapter.OnClickListener() {
        @Override
        public void onClick(@NonNull List<? extends DJ> data, @NonNull DJ item) {
            onDjClick(item);
        }

        // The id is converted to a string once and used both for the tracking job and for the
        // DJ_ID argument. addToBackStack lets back return to this list.
        private void onDjClick(@NonNull DJ data) {
            String dj=String.valueOf(data.getId());
            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, dj));
            InstructorInfoFragment instructorInfoFragment=InstructorInfoFragment.newInstance(false);
            Bundle args = new Bundle();
            args.putString("DJ_ID",dj);
            args.putString("DJ_IMAGE", data.getThumbnail());
            args.putInt("KEY_REQ_CODE", 101);
            instructorInfoFragment.setArguments(args);
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.djContainer, instructorInfoFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    };

    /**
     * Click handler for the search list. It runs the same tracking and navigation steps as the row
     * handler.
     */
    private AllTrainersListAdapter.OnClickListener allDJOnClickListener = new AllTrainersListAdapter.OnClickListener() {
        @Override
        public void onClick(@NonNull List<? extends DJ> data, @NonNull DJ item) {
            onDjClick(item);
        }

        private void onDjClick(@NonNull DJ data) {
            String dj=String.valueOf(data.getId());
            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, dj));
            InstructorInfoFragment instructorInfoFragment=InstructorInfoFragment.newInstance(false);
            Bundle args = new Bundle();
            args.putString("DJ_ID",dj);
            args.putString("DJ_IMAGE", data.getThumbnail());
            args.putInt("KEY_REQ_CODE", 101);
            instructorInfoFragment.setArguments(args);
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.djContainer, instructorInfoFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (BaseMainActivity.toolbar != null) {
            BaseMainActivity.toolbar.setVisibility(View.GONE);
        }

        // Checked on every resume until the flag is set. The flag is written when the dialog is
        // shown, not when it is dismissed.
        if (!LocalPreferences.getBoolean("INSTRUCTOR_WELCOME_MESSAGE_SHOWN")) {
            showWelcomeMessageDialog(getActivity());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (BaseMainActivity.toolbar != null) {
            BaseMainActivity.toolbar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (BaseMainActivity.toolbar != null) {
            // Hiding this fragment gives the toolbar back to other screens; showing it again hides
            // the toolbar.
            BaseMainActivity.toolbar.setVisibility(hidden ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isFragmentVisible() {
        return super.isFragmentVisible();
    }

    @Override
    public void onDestroyView() {
        // Restores the shared toolbar so that screens shown after this view is destroyed still
        // have it.
        super.onDestroyView();
        if (BaseMainActivity.toolbar != null) {
            BaseMainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles only DJ clicks, and only while visible, so hidden instances ignore them. Unlike the
     * list taps, it replaces R.id.container and passes no DJ_IMAGE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifierClickedEvent(IdentifierClickedEvent event) {
        if (event.getElementClass() == DJ.class) {
            if (isFragmentVisible()) {
                String dj=String.valueOf(event.getId());
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ,dj));
                InstructorInfoFragment instructorInfoFragment=InstructorInfoFragment.newInstance(false);
                Bundle args = new Bundle();
                args.putString("DJ_ID",dj);
                args.putInt("KEY_REQ_CODE", 101);
                instructorInfoFragment.setArguments(args);
                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, instructorInfoFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }


    private void showWelcomeMessageDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        View dialogView = inflater.inflate(R.layout.dialog_trainer_playlists_welcome, null);

        Button gotitBtn = dialogView.findViewById(R.id.btnGotIt);

        // Not cancelable and not dismissed on an outside touch, so only the Got It button closes
        // it. The transparent window background lets the custom layout supply its own shape.
        final AlertDialog notifyDialog = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setView(dialogView).setCancelable(false)
                .create();

        notifyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        notifyDialog.setCanceledOnTouchOutside(false);

        gotitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();

            }
        });

        if (!notifyDialog.isShowing()) {

            // Written before show so that later onResume calls skip the dialog even if the screen
            // is left without tapping the button.
            LocalPreferences.set("INSTRUCTOR_WELCOME_MESSAGE_SHOWN", true);

            notifyDialog.show();
        }
    }
}
