/*
 * Carries no data; subscribers react to the event type alone.
 */
package com.elrirel.ui.main.running.event;

public class FinishAllPhotoActivitiesEvent {

}
