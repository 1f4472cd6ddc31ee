/*
 * Event with no fields, so its class alone is the whole message.
 */
package com.elrirel.service.music;

public class FeatureRestrictionPopupEvent {
    public FeatureRestrictionPopupEvent() {

    }
}
