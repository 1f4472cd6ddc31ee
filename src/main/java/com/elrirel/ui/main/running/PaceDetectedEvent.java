/*
 * Carries the detected steps-per-minute value that is posted as a sticky EventBus event.
 */
package com.elrirel.ui.main.running;

public class PaceDetectedEvent {
    private int spm;

    public PaceDetectedEvent(int spm) {
        this.spm = spm;
    }

    public int getSpm() {
        return spm;
    }
}
