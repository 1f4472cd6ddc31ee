/*
 * Shows a full-screen list of mixes passed in by another screen and starts playback or a preview
 * when one is tapped. start() packs a title, two gradient colour strings and the mix list as
 * compressed JSON bytes into the Intent. onCreate unpacks them, decompresses and parses the JSON,
 * and fills the header, gradient background and RecyclerView. The list given to the adapter is the
 * same one the click handler walks to build the play queue. setEdgeToEdgeUI lets the layout draw
 * behind the system bars, with a different route for each API range.
 */
package com.elrirel.ui.main.music.mixes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.response.musicrow.MusicRowItem;
import com.elrirel.model.response.musicrow.MusicRowItemMix;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.nowPlaying.MixPreviewActivity;
import com.elrirel.util.GradientRadialBackgroundUtil;
import com.elrirel.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MixListActivity extends BaseActivity2 {

    @BindView(R.id.mix_list)
    RecyclerView mixList;

    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;

    @BindView(R.id.textHeader)
    TextView textHeader;


    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Replaced in onCreate by the decoded list; the adapter and the click handler both read this
     * reference.
     */
    private List<MusicRowItemMix> itemList = new ArrayList<>();

    private ViewAllMixListAdapter viewAllMixListAdapter;

    private String title = "";

    private String jsonString = "";
    private String gradientStart = "";
    private String gradientEnd = "";

    byte[] compressedData = null;

    // The mix list is passed as compressed JSON bytes
    public static void start(Context context, String title, byte[] compressedData, String gradientStart, String gradientEnd, CoordinatorLayout coordinatorLayout) {
        Intent intent = new Intent(context, MixListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("itemList",compressedData);
        intent.putExtra("gradientStart", gradientStart);
        intent.putExtra("gradientEnd", gradientEnd);
        // The cast means the context must be an Activity, or a ClassCastException is thrown. The
        // given CoordinatorLayout is the shared element for the "shared_background" transition
        // into this screen.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, coordinatorLayout, "shared_background");
        context.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock comes from a boolean resource, so it can differ by device
        // configuration.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_mix_list);
        compressedData = getIntent().getByteArrayExtra("itemList");
        title = getIntent().getStringExtra("title");
        gradientStart = getIntent().getStringExtra("gradientStart");
        gradientEnd = getIntent().getStringExtra("gradientEnd");
        try {
            // If decompression throws, the trace is printed and jsonString keeps its previous
            // value.
            jsonString = Util.decompress(compressedData);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MusicRowItemMix objects rather than plain maps.
        TypeToken<List<MusicRowItemMix>> token = new TypeToken<List<MusicRowItemMix>>() {};
        List<MusicRowItemMix> decompressedMixList = gson.fromJson(jsonString, token.getType());

        itemList = decompressedMixList;
        textHeader.setText(title);
        setHeaderTitle("");
        setEdgeToEdgeUI();
        // The two colour strings from the Intent become the linear gradient that fills the whole
        // layout.
        GradientDrawable backgroundColor = GradientRadialBackgroundUtil.createLinearGradient(this, gradientStart, gradientEnd);
        parentLayout.setBackground(backgroundColor);
        mixList.setLayoutManager(new LinearLayoutManager(this));

        ViewAllMixListAdapter.OnClickListener onClickListener = new ViewAllMixListAdapter.OnClickListener() {
            @Override
            public void onClick(MusicRowItemMix item) {
                // The tap is queued as a MIX tracking job in the background, before either
                // playback route runs.
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.MIX, item.getItemId()+""));

                String currentMixId = item.getItemId()+"";
                // Every mix id is collected in list order when the tap happens, so the queue
                // always covers the full list and not just the items after the tapped one.
                ArrayList<String> mixIds = new ArrayList<String>();
                for (MusicRowItem irradiateMixRaw : itemList) {
                    mixIds.add(irradiateMixRaw.getItemId()+"");
                }
                // Premium users get MixPreviewActivity with request code 100 and the whole id
                // list. Other users start playback directly through MusicService2.
                if (Util.isAppPremium())
                    MixPreviewActivity.startForResult(MixListActivity.this, 100, currentMixId, item.getMixTitle(),"","",  mixIds);
                else {
                    // Resets the skip count of the tapped mix, which plays first.
                    ElriRelDB.mixesSkip().resetSkipCount(currentMixId);
                    // NextMixFromListProvider gets the ordered id list plus the tapped id. The
                    // MixPanelManager tab, row and station values read here are static fields that
                    // other screens set.
                    MusicService2.Companion.start(MixListActivity.this, new NextMixFromListProvider(mixIds, currentMixId), null, MixPanelManager.tab,MixPanelManager.row,MixPanelManager.stationName);
                    // The location is built from the header text shown on screen, e.g. a header
                    // "Chill" gives "Music - Mixes - Chill". The fields after it are cleared so
                    // values left by coach or list screens do not carry over to this play.
                    MixPanelManager.locationOfMixPlayed = "Music - Mixes - "+textHeader.getText();
                    MixPanelManager.genreOfMixPlayed = item.getGenreName();
                    MixPanelManager.workoutTitle = "";
                    MixPanelManager.programName = "";
                    MixPanelManager.coachName = "";
                    MixPanelManager.isCoach = "False";
                    MixPanelManager.listName = "";
                    MixPanelManager.listId = "";
                }
            }
        };
        viewAllMixListAdapter = new ViewAllMixListAdapter(itemList, onClickListener);
        mixList.setAdapter(viewAllMixListAdapter);


        // The back icon sends the same back action as the system back button.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
    /**
     * Has three independent API checks, so on Android 14 and up the EdgeToEdge call and the API
     * 30+ branch both run.
     */
    private void setEdgeToEdgeUI() {
        Window window = getWindow();
        View decorView = window.getDecorView();

        // Navigation bar contrast enforcement exists only from API 29 (Q), hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(true);
        }

        // Enforce Edge-to-Edge mode using the new API for Android 14+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            EdgeToEdge.enable(this);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With decor fitting off, content is laid out under the status and navigation bars;
            // padding for insets must come from the layout itself.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
            insetsController.setAppearanceLightStatusBars(false); // Light icons
            insetsController.setAppearanceLightNavigationBars(false); // Light icons for navigation bar
        } else {
            // Legacy system inset handling
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.setStatusBarColor(Color.TRANSPARENT);  // Status bar transparent
            window.setNavigationBarColor(Color.TRANSPARENT); // Navigation bar transparent
        }
    }
}
