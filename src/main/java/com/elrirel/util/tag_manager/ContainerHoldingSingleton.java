/*
 * Keeps one process-wide ContainerHolder in a static field. Any code can read the holder last
 * stored with setContainerHolder, and a read before any set returns null.
 */
package com.elrirel.util.tag_manager;

import com.google.android.gms.tagmanager.ContainerHolder;

public class ContainerHoldingSingleton {

    private static ContainerHolder containerHolder;

    private ContainerHoldingSingleton() {
    }

    public static ContainerHolder getContainerHolder() {
        return containerHolder;
    }

    public static void setContainerHolder(ContainerHolder c) {
        containerHolder = c;
    }
}
