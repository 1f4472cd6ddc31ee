/*
 * Event object holding one flag, set only in the constructor, that says whether the previous tab
 * is meant.
 */
package com.elrirel.ui.main.music.event;

public class ChangeToPreviousTabEvent {
    private boolean isPreviousTab;

    public ChangeToPreviousTabEvent(boolean isPreviousTab) {
        this.isPreviousTab = isPreviousTab;
    }

    public boolean isPreviousTab() {
        return isPreviousTab;
    }

}
