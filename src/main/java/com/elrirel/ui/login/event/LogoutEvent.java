/*
 * Carries no data; posting an instance signals a logout.
 */
package com.elrirel.ui.login.event;

public class LogoutEvent {
}
