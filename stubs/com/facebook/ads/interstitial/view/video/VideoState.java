// Stand-in for part of Facebook's Audience Network SDK (not served): the video view's playback state.
package com.facebook.ads.interstitial.view.video;

public enum VideoState {
    IDLE,
    STARTED,
    PAUSED,
    PLAYBACK_COMPLETED,
    ERROR
}
