/*
 * Read-only snapshot of pace detection figures: step count, distance in kilometres, running
 * seconds and average steps per minute, fixed at construction and exposed only through getters.
 */
package com.elrirel.service.event;

public class PaceDetectionTickEvent {
    /**
     * A long, unlike the int fields, so step totals beyond the int range still fit.
     */
    private long steps;
    private float distanceInKm;
    private int runningSeconds;
    private int avgStepsPerMin;


    public PaceDetectionTickEvent(long steps, float distanceInKm, int runningSeconds, int avgStepsPerMin) {
        this.steps = steps;
        this.distanceInKm = distanceInKm;
        this.runningSeconds = runningSeconds;
        this.avgStepsPerMin = avgStepsPerMin;
    }

    public long getSteps() {
        return steps;
    }

    public float getDistanceInKm() {
        return distanceInKm;
    }

    public int getRunningSeconds() {
        return runningSeconds;
    }

    public int getAvgStepsPerMin() {
        return avgStepsPerMin;
    }
}
