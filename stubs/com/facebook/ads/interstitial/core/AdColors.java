// Stand-in for part of Facebook's Audience Network SDK (not served): a video ad's colours; getBackgroundColor is the
// background, black when the video plays full screen.
package com.facebook.ads.interstitial.core;

import android.graphics.Color;

public class AdColors {
    public int getBackgroundColor(boolean fullScreen) {
        return fullScreen ? Color.BLACK : Color.WHITE;
    }
}
