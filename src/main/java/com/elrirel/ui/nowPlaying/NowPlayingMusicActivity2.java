/*
 * Runs the listen-mode now-playing screen on top of FlavorBaseNowPlayingActivity2. It supplies a
 * ListenView as the center widget and fills it from NowPlayingInfoEvent and interval ticks,
 * switching its content between interval and listen mode each time the activity starts. It also
 * drives a jump-back control whose enabled state depends on whether JumpBackUtils holds history
 * for currentMixId, and whose visibility depends on the "is_coach" preference. Tapping the control
 * opens a bottom sheet of history items. Choosing an item restarts MusicService2 with a list of
 * mixes from the item's genre, starting at a computed offset. The jump-back state is refreshed
 * after creation, after each playing-info event and on entering listen mode.
 */
package com.elrirel.ui.nowPlaying;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.JumpBackItem;
import com.elrirel.model.tables.DJ;
import com.elrirel.model.tables.Mix;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.music.MusicService;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.nowPlaying.center_widget.BaseCenterInfoView;
import com.elrirel.ui.nowPlaying.center_widget.ListenView;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.util.Constants;
import com.elrirel.util.JumpBackUtils;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import timber.log.Timber;

public class NowPlayingMusicActivity2 extends FlavorBaseNowPlayingActivity2 {


    /**
     * Center widget created in createCenterInfoview; onPlayingInfo, setIntervalMode and the tick
     * handlers use it without a null check, so they rely on it having been created first, while
     * setListenMode checks for null.
     */
    private ListenView info;

    public static void start(Context context, String mixId, String djId) {
        // The player mode is set before delegating to the shared launcher with this class, the mix
        // id and the DJ id.
        ElriRelApplication.setPlayerMode(1);

        BaseNowPlayingActivity2.start(NowPlayingMusicActivity2.class, context, mixId, djId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLogoVisibility(View.VISIBLE);

        // Both buttons are optional in the layout and are removed entirely (GONE) when their
        // boolean feature resource is false.
        if(controlBarButtons.favorite != null) {
            controlBarButtons.favorite.setVisibility(getResources().getBoolean(R.bool.favorites) ? View.VISIBLE : View.GONE);
        }
        if(controlBarButtons.nextTrack != null) {
            controlBarButtons.nextTrack.setVisibility(getResources().getBoolean(R.bool.skip_to_next) ? View.VISIBLE : View.GONE);
        }

        // Initial state setting
        updateJumpBackVisibility();
    }

    /**
     * Update Jump Back visibility based on coach status and mix items
     */
    private void updateJumpBackVisibility() {
        // Handle Button State (Clickable/Background)
        // Button is disabled if there is no history
        if (imageJumpBack != null) {
            // An empty history list for the current mix leaves the button visible but disabled and
            // dimmed.
            boolean empty = JumpBackUtils.getJumpBackItems(currentMixId).isEmpty();
            if (empty) {
                if (vJumpBack != null) {
                    vJumpBack.setClickable(false);
                    vJumpBack.setEnabled(false);
                }
                // Removing the background drops the selectable feedback, and alpha 0.5 shows the
                // disabled look.
                imageJumpBack.setBackground(null);
                imageJumpBack.setAlpha(0.5f);
            } else {
                imageJumpBack.setBackground(getResources().getDrawable(R.drawable.bg_selectable));
                imageJumpBack.setAlpha(1f);
                if (vJumpBack != null) {
                    vJumpBack.setClickable(true);
                    vJumpBack.setEnabled(true);
                }
            }
        }

        // Handle Visibility based on Coach Status
        String isCoach = LocalPreferences.getString("is_coach", "0");
        // Any stored value other than "0" shows the control, while onJumpBackClick opens the sheet
        // only for exactly "1".
        if ("0".equals(isCoach)) {
            // Not a coach - always hidden
            if (vJumpBack != null) {
                vJumpBack.setVisibility(View.GONE);
            }
        } else {
            // Is a coach - always visible (but might be disabled/transparent from above logic)
            if (vJumpBack != null) {
                vJumpBack.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The intervalMode flag from the base class decides which layout of the center widget is
        // applied on every start, not only the first.
        if (intervalMode) {
            setIntervalMode();
        } else {
            setListenMode();
        }
    }

    @Override
    protected BaseCenterInfoView createCenterInfoview(ViewStub stub) {
        info = new ListenView(stub);
        return info;
    }

    @Override
    public void onPlayingInfo(final NowPlayingInfoEvent event) {
        super.onPlayingInfo(event);
        // The background image is updated in both modes; only the text and DJ image below are
        // skipped in interval mode.
        setBackgroundImage(event.getMix().getBackgroundImage());

        if (!intervalMode) {
            info.setLine1(event.getMixTitle());
            info.setLine2(event.getDjName());
            // The DJ image is hidden when the DJ row is missing or its thumbnail is null or empty.
            DJ dj = ElriRelDB.dj().getDJ(event.getDjId());
            if (dj != null && !TextUtils.isEmpty(dj.getThumbnail())) {
                info.setDjImage(dj.getThumbnail());
                info.setDjImageVisibility(View.VISIBLE);
            } else {
                info.setDjImageVisibility(View.GONE);
            }
        }

        // Each info event re-checks the history for currentMixId, so the button's enabled state
        // follows the mix now playing.
        updateJumpBackVisibility();
    }

    @Override
    public void onPauseRun() {

    }

    @Override
    public void setIntervalMode() {
        super.setIntervalMode();
        // In interval mode the logo shows only when CLIENT_GOLD equals "elrirel", ignoring case.
        setLogoVisibility(Constants.CLIENT_GOLD.equalsIgnoreCase("elrirel") ? View.VISIBLE : View.GONE);
        if (ivRunningMan != null) {
            ivRunningMan.setVisibility(View.GONE);
        }

        info.setLine2(getString(R.string.nowplaying_listen_time));
        info.setDjImageVisibility(View.GONE);
    }

    @Override
    public void setListenMode() {
        super.setListenMode();
        setLogoVisibility(View.VISIBLE);
        if (ivRunningMan != null) {
            ivRunningMan.setVisibility(View.VISIBLE);
        }

        if (info != null) {
            // Restores the text from the base class's mixTitle and djName fields rather than from
            // the last event.
            info.setLine1(mixTitle);
            info.setLine2(djName);
            // Shows the DJ image unconditionally, even if onPlayingInfo hid it because the
            // thumbnail was missing.
            info.setDjImageVisibility(View.VISIBLE);
        }

        updateJumpBackVisibility();
    }

    @Override
    public void onServiceConnected(MusicService musicService) {
        super.onServiceConnected(musicService);
    }

    @Override
    public void onIntervalTick(boolean intervalMode, int timeRemaining, int totalTimeElapsed, int setIntervalCount, int setCount) {
        super.onIntervalTick(intervalMode, timeRemaining, totalTimeElapsed, setIntervalCount, setCount);
        info.setTotalTimeElapsed(totalTimeElapsed);
        // setCount is zero-based and shown one-based: a count of 0 displays "1".
        info.setSet(String.valueOf(setCount + 1));
    }

    @Override
    public void onIntervalTick(boolean intervalMode, int timeRemaining, int totalTimeElapsed, int setIntervalCount, int setCount, int roundCount) {
        super.onIntervalTick(intervalMode, timeRemaining, totalTimeElapsed, setIntervalCount, setCount, roundCount);
        info.setTotalTimeElapsed(totalTimeElapsed);
        info.setSet(String.valueOf(setCount + 1));
        // The six-argument variant also passes the round count to the widget.
        info.setRoundCount(roundCount);
    }

    @OnClick(R.id.layout_now_playing_jump_back)
    public void onJumpBackClick() {
        // Safety check for disabled state
        if (vJumpBack == null || !vJumpBack.isEnabled() || !vJumpBack.isClickable()) {
            return;
        }

        String isCoach = LocalPreferences.getString("is_coach", "0");
        if ("1".equals(isCoach)) {
            MixPanelApi.trackViewJumpBack(this);
            showJumpBackModal();
        }
    }

    private void showJumpBackModal() {
        // The history is fetched again; if it emptied since the button was enabled, no dialog
        // opens.
        List<JumpBackItem> items = JumpBackUtils.getJumpBackItems(currentMixId);
        if (items.isEmpty()) {
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jump_back, null);
        dialog.setContentView(view);

        // Enable swipe to close and expand to full height
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            // Opening expanded with skipCollapsed makes the sheet start at full height and close
            // on a downward swipe instead of stopping at a peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
            behavior.setDraggable(true);
        }

        // Make the dialog window background transparent
        if (dialog.getWindow() != null) {
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
            // background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        RecyclerView recyclerView = view.findViewById(R.id.listJumpBack);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new JumpBackAdapter(items, item -> {
            // On success, the analytics call runs and then the sheet closes; a JSONException from
            // tracking is only printed and does not stop the dismissal. On failure the sheet stays
            // open behind the error dialog.
            if (jumpToMix(item)) {
                try {
                    MixPanelApi.trackJumpBack(this, item.mixTitle, item.djName, item.genreName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            } else {
                Util.showErrorDialog(this, "Could not find this mix. Please try again.");
            }
        }));

        view.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Jump to a specific mix from the history.
     * @param item The jump back item containing mix and timestamp.
     * @return true if jump was successful, false otherwise.
     */
    private boolean jumpToMix(JumpBackItem item) {
        // Get Mix object from DB
        Mix mix = ElriRelDB.mix().getMix(item.mixId);
        // A history item whose mix is no longer in the database cannot be played, so the caller
        // shows an error.
        if (mix == null) {
            Timber.w("JumpBack failed: mix not found in DB for id %s", item.mixId);
            return false;
        }

        // Calculate the offset for the next track
        long nextStartTime = JumpBackUtils.getNextTrackStartPosition(mix, item.lastPositionMs);

        // Start MusicService with NextMixFromListProvider
        // Play the mixes of the same genre, or only this mix if none are found
        ArrayList<String> jumpBackMixIds = new ArrayList<>();

        // A null genre id leaves the list empty, which falls through to the single-mix fallback
        // below.
        String genreId = ElriRelDB.mixesGenre().getGenreIdByMixId(item.mixId);

        if (genreId != null) {
            Log.v("JumpBackUtils", "GenreId = " + genreId);
            // The cast requires the DAO to return an ArrayList instance.
            jumpBackMixIds = (ArrayList<String>) ElriRelDB.mixesGenre().getMixIdsByGenreId(genreId);
        }

        // Example: a genre with no mapped mixes, or no genre at all, gives a playlist of just
        // [item.mixId].
        if (jumpBackMixIds.isEmpty()) {
            jumpBackMixIds.add(item.mixId);
        }

        // The jumped-to mix id is passed as the starting entry within the list.
        NextMixFromListProvider provider = new NextMixFromListProvider(jumpBackMixIds, item.mixId, null, null);

        // Start the service
        MusicService2.Companion.start(this, provider,
                null,
                MixPanelManager.tab,
                MixPanelManager.row,
                MixPanelManager.stationName,
                nextStartTime);

        // Returns true once the service start is requested; it does not wait for playback to
        // begin.
        return true;
    }
}
