/*
 * Forwards a toolbar button tap to the registered toolbar listener, but only after the countdown
 * has finished.
 */
package com.facebook.ads.interstitial.view;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {

    final InterstitialToolbar parent;

    ReplayClickListener(
            final InterstitialToolbar parent
    ) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // A tap is dropped silently if no listener is set or the countdown is still running.
        if (parent.toolbarListener != null && parent.countdownFinished) {
            parent.toolbarListener.onButtonClicked();
        }
    }

}
