/*
 * Stand-in for Google Tag Manager v4 (com.google.android.gms:play-services-tagmanager): not served by
 * Maven Central. The app only names this type.
 */
package com.google.android.gms.tagmanager;

/**
 * A loaded Tag Manager container.
 */
public class Container {
}
