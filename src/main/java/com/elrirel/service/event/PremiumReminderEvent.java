/*
 * Event with no fields, so its class alone is the whole message.
 */
package com.elrirel.service.event;

public class PremiumReminderEvent {

    public PremiumReminderEvent(){

    }
}
