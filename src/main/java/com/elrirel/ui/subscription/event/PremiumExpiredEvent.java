/*
 * Stateless marker object with no fields; its type is its only content.
 */
package com.elrirel.ui.subscription.event;

public class PremiumExpiredEvent {

    public PremiumExpiredEvent() {
    }

}
