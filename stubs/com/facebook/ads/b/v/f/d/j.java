// Stand-in for part of Facebook's Audience Network SDK (not served): the video view's playback state.
package com.facebook.ads.b.v.f.d;

public enum j {
    IDLE,
    STARTED,
    PAUSED,
    PLAYBACK_COMPLETED,
    ERROR
}
