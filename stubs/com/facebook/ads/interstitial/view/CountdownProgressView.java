// Stand-in for part of Facebook's Audience Network SDK (not served): the toolbar's countdown, a progress bar (0-100).
package com.facebook.ads.interstitial.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ProgressBar;

public class CountdownProgressView extends ProgressBar {
    public CountdownProgressView(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setProgressWithAnimation(float progress) {
        ObjectAnimator.ofInt(this, "progress", (int) progress).setDuration(200).start();
    }
}
