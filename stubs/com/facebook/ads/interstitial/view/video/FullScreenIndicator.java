// Stand-in for part of Facebook's Audience Network SDK (not served): a plugin view that the rewarded video places at
// the top right and shows when the video plays full screen; it does nothing more.
package com.facebook.ads.interstitial.view.video;

import android.content.Context;
import android.view.View;


public class FullScreenIndicator extends View implements VideoPlugin {
    public FullScreenIndicator(Context context) {
        super(context);
    }
}
