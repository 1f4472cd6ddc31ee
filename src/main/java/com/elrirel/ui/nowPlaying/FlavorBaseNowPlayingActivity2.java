/*
 * Empty abstract layer over BaseNowPlayingActivity2; subclasses inherit its behaviour unchanged.
 */
package com.elrirel.ui.nowPlaying;

abstract public class FlavorBaseNowPlayingActivity2 extends BaseNowPlayingActivity2
{

}
