// Stand-in for part of Facebook's Audience Network SDK (not served): what a countdown button (SkipButton) says once it
// can be pressed.
package com.facebook.ads.interstitial.view.video;

public enum SkipButtonMode {
    SKIP_BUTTON_MODE("Skip");

    final String label;

    SkipButtonMode(String label) {
        this.label = label;
    }
}
