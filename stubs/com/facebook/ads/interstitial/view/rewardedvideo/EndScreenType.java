// Stand-in for part of Facebook's Audience Network SDK (not served): the kinds of a rewarded video's end screen.
package com.facebook.ads.interstitial.view.rewardedvideo;

public enum EndScreenType {
    INFO,
    MARKUP,
    SCREENSHOTS
}
