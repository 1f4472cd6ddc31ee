/*
 * Stand-in for Google Tag Manager v4 (com.google.android.gms:play-services-tagmanager): not served by
 * Maven Central. Only the members the app uses.
 */
package com.google.android.gms.tagmanager;

/**
 * Holds a container and tells a listener when a newer one becomes available.
 */
public interface ContainerHolder {

    interface ContainerAvailableListener {
        void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
    }
}
