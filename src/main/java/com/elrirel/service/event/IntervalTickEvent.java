/*
 * Snapshot of an interval timer at one tick: whether it is in a work phase, time elapsed, total
 * time, phase duration and set number, plus an optional round count. Every value is fixed at
 * construction and only read through getters.
 */
package com.elrirel.service.event;

public class IntervalTickEvent {
    private final boolean isWorking;
    private final int timeElapsed;
    private final int totalTime;
    private final int phaseDuration;
    private final int set;
    /**
     * Not final and set only by the six-argument constructor, so an event built with the
     * five-argument one keeps Java's default of 0 here.
     */
    private int roundCount;
    /**
     * Leaves roundCount unset; getRoundCount then returns 0, which a reader cannot tell apart from
     * a real round count of 0.
     */
    public IntervalTickEvent(boolean isWorking, int timeElapsed, int totalTime, int phaseDuration, int set){
        this.isWorking = isWorking;
        this.timeElapsed = timeElapsed;
        this.totalTime = totalTime;
        this.phaseDuration = phaseDuration;
        this.set = set;
    }


    public IntervalTickEvent(boolean isWorking, int timeElapsed, int totalTime, int phaseDuration, int set, int roundCount) {
        this.isWorking = isWorking;
        this.timeElapsed = timeElapsed;
        this.totalTime = totalTime;
        this.phaseDuration = phaseDuration;
        this.set = set;
        this.roundCount = roundCount;
    }

    public boolean isWorking() {
        return isWorking;
    }

    public int getTimeElapsed() {
        return timeElapsed;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getPhaseDuration() {
        return phaseDuration;
    }

    public int getSet() {
        return set;
    }

    public int getRoundCount(){
        return roundCount;
    }

}
