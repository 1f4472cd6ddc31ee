/*
 * Event handing one Mix to its receivers; the reference is stored as given, null included.
 */
package com.elrirel.service.event;

import com.elrirel.model.tables.Mix;

public class MixDetailsPreparedEvent {
    private final Mix mix;

    public MixDetailsPreparedEvent(Mix mix) {

        this.mix = mix;
    }

    public Mix getMix() {
        return mix;
    }
}
