// Stand-in for part of Facebook's Audience Network SDK (not served): when a fader (VideoFader) hides its view.
package com.facebook.ads.interstitial.view.video;

public enum FadeMode {
    FADE_OUT_ON_PLAY
}
