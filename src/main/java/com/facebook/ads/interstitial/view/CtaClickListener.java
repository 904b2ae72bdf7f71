/*
 * Turns a tap on the call-to-action view into a "performCtaClick" event sent through the video
 * controller's listener, ignoring which view was tapped.
 */
package com.facebook.ads.interstitial.view;

import android.view.View;

class CtaClickListener implements View.OnClickListener {

    final VideoInterstitialController parent;

    CtaClickListener(
            final VideoInterstitialController parent
    ) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.listener.sendEvent("performCtaClick");
    }

}
