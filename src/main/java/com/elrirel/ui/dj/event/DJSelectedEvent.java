/*
 * Immutable holder for the id of a selected DJ.
 */
package com.elrirel.ui.dj.event;

public class DJSelectedEvent {

    private final String djId;

    public DJSelectedEvent(String djId) {
        this.djId = djId;
    }

    public String getDjId() {
        return djId;
    }
}
