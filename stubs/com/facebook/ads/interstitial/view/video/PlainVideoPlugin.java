// Stand-in for part of Facebook's Audience Network SDK (not served): a plugin view that the rewarded video attaches
// to its video; it does nothing more.
package com.facebook.ads.interstitial.view.video;

import android.content.Context;
import android.view.View;


public class PlainVideoPlugin extends View implements VideoPlugin {
    public PlainVideoPlugin(Context context) {
        super(context);
    }
}
