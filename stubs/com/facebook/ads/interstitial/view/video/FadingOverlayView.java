// Stand-in for part of Facebook's Audience Network SDK (not served): a plugin view that the rewarded video attaches
// to its video under a fader (VideoFader); it does nothing more.
package com.facebook.ads.interstitial.view.video;

import android.content.Context;
import android.view.View;


public class FadingOverlayView extends View implements VideoPlugin {
    public FadingOverlayView(Context context, boolean overlay) {
        super(context);
    }
}
