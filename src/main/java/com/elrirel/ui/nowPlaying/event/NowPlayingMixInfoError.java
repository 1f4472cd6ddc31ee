package com.elrirel.ui.nowPlaying.event;

/**
 * Was not able to successfull load mix info
 */
public class NowPlayingMixInfoError {
}
