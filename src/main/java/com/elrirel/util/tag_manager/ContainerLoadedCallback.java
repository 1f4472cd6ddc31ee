/*
 * Listens for Tag Manager notices that a container holder has a container available. It also
 * offers a static hook that takes a loaded Container.
 */
package com.elrirel.util.tag_manager;

import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;

public class ContainerLoadedCallback implements ContainerHolder.ContainerAvailableListener{

    @Override
    public void onContainerAvailable(ContainerHolder containerHolder, String s) {
    }

    public static void registerCallbacksForContainer(Container container) {

    }
}
