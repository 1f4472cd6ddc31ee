/*
 * Event telling the music service to move near the end, to the next mix or to the next track, with
 * an optional untyped argument; each event is logged at verbose level when created.
 */
package com.elrirel.service.music;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import timber.log.Timber;

public class MusicServiceControlEvent {

    /**
     * The source-retained IntDef lets lint flag ints other than 5, 6 and 7 at call sites, but at
     * runtime any int is accepted.
     */
    @IntDef({MOVE_NEAR_END, MOVE_NEXT_MIX, MOVE_NEXT_TRACK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ACTION {}

    public static final int MOVE_NEAR_END = 5;
    public static final int MOVE_NEXT_MIX = 6;
    public static final int MOVE_NEXT_TRACK = 7;

    private final int action;
    private final Object argument;

    public MusicServiceControlEvent(@ACTION int action){
        // Without an argument the field is null, so getArgument returns null.
        this(action, null);
    }

    public MusicServiceControlEvent(@ACTION int action, final Object arg) {
        this.action = action;
        this.argument = arg;
        // String.valueOf keeps a null argument printable as "null" in the log.
        Timber.v("music service control action: %d argument %s", action, String.valueOf(arg));
    }

    @ACTION
    public int getAction(){
        return action;
    }

    public Object getArgument(){
        return argument;
    }


}
