/*
 * Carries no data; subscribers react to its type alone.
 */
package com.elrirel.base.event;

public class RefreshMixDataEvent {

}
