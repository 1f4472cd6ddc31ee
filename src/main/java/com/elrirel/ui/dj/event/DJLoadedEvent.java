/*
 * Immutable event that carries one DJ record from a DJ info response to whatever receives it.
 */
package com.elrirel.ui.dj.event;

import com.elrirel.model.response.DjInfoResponse;

public class DJLoadedEvent {

    private final DjInfoResponse.Dj dj;

    public DJLoadedEvent(DjInfoResponse.Dj dj) {
        super();
        this.dj = dj;
    }

    public DjInfoResponse.Dj getDj() {
        return dj;
    }
}
