/*
 * Skips the video when the skip button is clicked, provided the skip button allows it.
 */
package com.facebook.ads.interstitial.view;

import android.view.View;

class SkipButtonListener implements View.OnClickListener {

    final InterstitialVideoPresenter parent;

    SkipButtonListener(
            final InterstitialVideoPresenter parent
    ) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // All four checks must pass: the skip button and video view are present, the button is
        // skippable, and its skip seconds are nonzero. Otherwise the click does nothing.
        if (parent.skipButton != null && parent.skipButton.isSkippable() && parent.skipButton.getSkipSeconds() != 0 && parent.videoView != null) {
            parent.videoView.skip();
        }
    }
}
