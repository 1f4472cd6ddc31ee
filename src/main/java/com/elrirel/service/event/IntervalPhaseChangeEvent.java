/*
 * Value object describing a switch of interval phase: whether the new phase is a work phase, that
 * phase's duration and the total duration, all three passed once to the constructor and only read
 * back afterwards.
 */
package com.elrirel.service.event;

public class IntervalPhaseChangeEvent {
    /**
     * Package-private and not final, so code in this package can still change it after
     * construction.
     */
    boolean isWorking;
    private int phaseDurarion;
    private int totalDuration;

    public IntervalPhaseChangeEvent(boolean isWorking, int phaseDurarion, int totalDuration) {
        this.isWorking = isWorking;
        this.phaseDurarion = phaseDurarion;
        this.totalDuration = totalDuration;
    }

    public boolean isWorking() {
        return isWorking;
    }

    public int getPhaseDurarion() {
        return phaseDurarion;
    }

    public int getTotalDuration() {return totalDuration;}
}
