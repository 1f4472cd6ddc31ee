/*
 * start() puts the title and the JSON DJ list into the intent and launches with a scene transition
 * on the view named "shared_background". onCreate reads both extras back, turns the JSON into Dj
 * rows through readDjs, and hands them to the private grid adapter. Subclasses pass their own
 * class to the package-private start and override readDjs to parse another JSON shape into the
 * same Dj rows. A tap on a cell queues a DJ tracking job in the background and then opens
 * DJInfoActivity with the DJ's id.
 */
package com.elrirel.ui.main.music.djs.view_all_dj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.databinding.ActivityGenreViewAllBinding;
import com.elrirel.databinding.GridAllDjItemBinding;
import com.elrirel.model.response.musicrow.MusicRowItemDj;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.dj.DJInfoActivity;
import com.elrirel.util.GradientRadialBackgroundUtil;
import com.elrirel.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * "View all" of a DJ music row: every DJ of the row in a grid over the gradient background. A tap
 * opens the DJ's profile. The list arrives as a JSON string extra.
 */
public class ViewAllDJsActivity extends BaseActivity2 {
    /**
     * Both start() and the inherited onCreate use these keys, so subclasses share them without
     * redefining them.
     */
    private static final String KEY_TITLE = "rawTitle";
    private static final String KEY_DJ_LIST = "djList";

    /**
     * The context is cast to Activity for the shared-element transition, so it must be one.
     * djList is a JSON array of MusicRowItemDj.
     */
    public static void start(Context context, String title, String djList, CoordinatorLayout sharedView) {
        start(context, ViewAllDJsActivity.class, title, djList, sharedView);
    }

    /**
     * The class passed here is the one the system creates, so its readDjs override is the one that
     * parses the list.
     */
    static void start(Context context, Class<? extends ViewAllDJsActivity> screen, String title, String djList,
                      CoordinatorLayout sharedView) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_DJ_LIST, djList);
        // The options bundle goes with the intent, so the transition plays while the new screen
        // opens.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, sharedView, "shared_background");
        context.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same flag also sets the column count further down.
        boolean portraitOnly = getResources().getBoolean(R.bool.portrait_only);
        if (portraitOnly) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_genre_view_all);
        ActivityGenreViewAllBinding binding = ActivityGenreViewAllBinding.bind(findViewById(R.id.parentLayout));

        // The header is blanked because the title is shown in genreName instead.
        setHeaderTitle("");
        binding.genreName.setText(getIntent().getStringExtra(KEY_TITLE));
        binding.parentLayout.setBackground(GradientRadialBackgroundUtil.createGradientDrawable(this,
                "144,69,211,0.5", "65,24,102,0.3", "14,14,14,1"));

        // Portrait-only devices get 2 columns; all others get 4.
        binding.genreList.setLayoutManager(new GridLayoutManager(this, portraitOnly ? 2 : 4));
        String json = getIntent().getStringExtra(KEY_DJ_LIST);
        // A missing extra shows an empty grid instead of parsing a null string.
        binding.genreList.setAdapter(new DjAdapter(json == null ? new ArrayList<>() : readDjs(json)));
    }

    /**
     * The DJs of the JSON list sent to start().
     */
    protected List<Dj> readDjs(String json) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds MusicRowItemDj
        // objects instead of maps.
        List<MusicRowItemDj> items = new Gson().fromJson(json, new TypeToken<List<MusicRowItemDj>>() {
        }.getType());
        List<Dj> djs = new ArrayList<>();
        for (MusicRowItemDj item : items) {
            // The item id goes through String.valueOf so that both readers give Dj rows text ids,
            // which are used for tracking and for DJInfoActivity.
            djs.add(new Dj(String.valueOf(item.getItemId()), item.getName(), item.getImage()));
        }
        return djs;
    }

    private void onDjClick(Dj dj) {
        // The tracking job is only queued, so opening the profile does not wait for it.
        ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, dj.id));
        DJInfoActivity.start(this, DJInfoActivity.REQ_PLAY, dj.id);
    }

    /**
     * This is the common row shape that every readDjs override fills and that the adapter
     * displays.
     */
    protected static class Dj {
        final String id;
        final String name;
        final String image;

        Dj(String id, String name, String image) {
            this.id = id;
            this.name = name;
            this.image = image;
        }
    }

    private class DjAdapter extends RecyclerView.Adapter<DjViewHolder> {
        private final List<Dj> djs;

        DjAdapter(List<Dj> djs) {
            this.djs = djs;
        }

        @NonNull
        @Override
        public DjViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DjViewHolder(GridAllDjItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DjViewHolder holder, int position) {
            Dj dj = djs.get(position);
            // A null name is shown as empty text, so a recycled cell never keeps the previous DJ's
            // name.
            holder.binding.name.setText(dj.name == null ? "" : dj.name);
            // The image value goes through Util.getImageUrl. The placeholder shows until loading
            // finishes, and fit() scales the picture to the cell's size.
            Picasso.get()
                    .load(Util.getImageUrl(dj.image))
                    .placeholder(R.drawable.placeholder_square)
                    .fit()
                    .into(holder.binding.spotlightImage);
            // The listener is set again on every bind and captures this position's Dj, so a
            // recycled holder opens the right DJ.
            holder.itemView.setOnClickListener(v -> onDjClick(dj));
        }

        @Override
        public int getItemCount() {
            return djs.size();
        }
    }

    /**
     * The holder keeps the binding so each bind reaches the name and image views directly.
     */
    private static class DjViewHolder extends RecyclerView.ViewHolder {
        final GridAllDjItemBinding binding;

        DjViewHolder(GridAllDjItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
