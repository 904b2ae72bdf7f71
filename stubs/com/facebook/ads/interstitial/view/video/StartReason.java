// Stand-in for part of Facebook's Audience Network SDK (not served): why the video starts playing.
package com.facebook.ads.interstitial.view.video;

public enum StartReason {
    USER_STARTED
}
