/*
 * Callback contract for reacting to an app bar becoming fully expanded or collapsed.
 */
package com.elrirel.ui.main.music.listener;

public interface AppBarStateChangeListener {
    
    public void onAppBarExpanded();

    public void onAppBarCollapsed();
}
