/*
 * ButterKnife-style binding for the listen screen: after the base bindings are made, it finds the
 * jump-back layout and routes its clicks to onJumpBackClick through a debouncing listener. unbind
 * detaches that listener before delegating to the base unbind.
 */
package com.elrirel.ui.nowPlaying;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class NowPlayingMusicActivity2_ViewBinding extends BaseNowPlayingActivity2_ViewBinding {
    private NowPlayingMusicActivity2 target;

    private View layoutNowPlayingJumpBack;

    public NowPlayingMusicActivity2_ViewBinding(NowPlayingMusicActivity2 activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public NowPlayingMusicActivity2_ViewBinding(final NowPlayingMusicActivity2 target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws if the layout lacks this id, so the listen layout must contain
        // it.
        layoutNowPlayingJumpBack = Utils.findRequiredView(source, R.id.layout_now_playing_jump_back, "method 'onJumpBackClick'");
        layoutNowPlayingJumpBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJumpBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener drops the anonymous class's reference to the activity.
        layoutNowPlayingJumpBack.setOnClickListener(null);
        layoutNowPlayingJumpBack = null;

        super.unbind();
    }
}
