/*
 * Empty marker with no fields or behaviour; it carries meaning only through its type.
 */
package com.elrirel.ui.subscription.welcomepropopup;

public class ProPurchaseSuccessEvent {
    public ProPurchaseSuccessEvent() {
    }
}
