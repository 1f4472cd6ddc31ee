package com.elrirel.model;

/**
 * A sound the interval timer can play at the end of a work or rest round: its name, its raw
 * resource and how many seconds it lasts.
 */
public class IntervalSoundModel {

    private final String name;
    private final int soundId;
    private final int soundLength;

    public IntervalSoundModel(String name, int soundId, int soundLength) {
        this.name = name;
        this.soundId = soundId;
        this.soundLength = soundLength;
    }

    public int getSoundId() {
        return soundId;
    }

    public int getSoundLength() {
        return soundLength;
    }
}
