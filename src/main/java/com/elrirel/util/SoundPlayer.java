package com.elrirel.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import androidx.annotation.RawRes;

/**
 * Plays short sounds (beeps, bells, whistles) through a SoundPool.
 */
public class SoundPlayer {

    private static final int MAX_STREAMS = 4;

    private final SoundPool soundPool;

    public SoundPlayer() {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(MAX_STREAMS)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
    }

    /** Loads a raw sound and returns its sound id. */
    public int load(Context context, @RawRes int resId) {
        return soundPool.load(context, resId, 1);
    }

    /** Plays a loaded sound at full volume, once. */
    public int play(int soundId) {
        return play(soundId, false, 1f);
    }

    /** Plays a loaded sound at the given volume (0..1), looping or once; returns the stream id. */
    public int play(int soundId, boolean loop, float volume) {
        return soundPool.play(soundId, volume, volume, 1, loop ? -1 : 0, 1f);
    }

    public SoundPool getSoundPool() {
        return soundPool;
    }
}
