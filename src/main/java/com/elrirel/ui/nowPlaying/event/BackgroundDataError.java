package com.elrirel.ui.nowPlaying.event;

/**
 * An error fetching data
 */
public class BackgroundDataError {
}
