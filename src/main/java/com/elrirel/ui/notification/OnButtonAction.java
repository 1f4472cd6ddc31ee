/*
 * Callbacks for notification buttons; setButtonAction calls all of them except onUpgradeToPro.
 */
package com.elrirel.ui.notification;

public interface OnButtonAction {
    void onUpgrade(String id);
    void onOpenBrowser(String id, String url);
    void onClose(String id);
    void onLogout();
    void onInterrupt(String playList);
    void onSubmit(String id, String url);
    void onUpgradeToPro(String url);
}
