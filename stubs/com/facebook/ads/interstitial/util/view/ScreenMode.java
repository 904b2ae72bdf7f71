// Stand-in for part of Facebook's Audience Network SDK (not served): how an ad's window shows (FullScreenHelper).
package com.facebook.ads.interstitial.util.view;

public enum ScreenMode {
    DEFAULT,
    FULL_SCREEN
}
