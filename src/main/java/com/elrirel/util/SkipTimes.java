package com.elrirel.util;

import com.elrirel.model.ObjectSerializable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Limits skips to a number per sliding time window: a skip is allowed when fewer than
 * timesSkipEnabled skips were made in the last windowMs milliseconds. Stored in the preferences, so
 * the count survives a restart.
 */
public class SkipTimes implements ObjectSerializable {

    private int timesSkipEnabled;
    private long windowMs;
    private List<Long> skipTimes = new ArrayList<>();

    public SkipTimes(int timesSkipEnabled, long windowMs) {
        this.timesSkipEnabled = timesSkipEnabled;
        this.windowMs = windowMs;
    }

    /**
     * Records a skip at nowMs and returns true when the limit allows it; returns false and records
     * nothing otherwise.
     */
    public boolean trySkip(long nowMs) {
        if (skipTimes == null) {
            skipTimes = new ArrayList<>();
        }
        for (Iterator<Long> it = skipTimes.iterator(); it.hasNext(); ) {
            if (nowMs - it.next() >= windowMs) {
                it.remove();
            }
        }
        if (skipTimes.size() >= timesSkipEnabled) {
            return false;
        }
        skipTimes.add(nowMs);
        return true;
    }
}
