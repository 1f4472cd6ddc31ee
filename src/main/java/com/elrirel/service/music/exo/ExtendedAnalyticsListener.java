/*
 * Adds an optional registerUri hook whose default body ignores the URI.
 */
package com.elrirel.service.music.exo;

public interface ExtendedAnalyticsListener {

    default void registerUri(String uri) { }
}
