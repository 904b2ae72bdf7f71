/*
 * Forwards each impression callback to the presenter's listener as the event
 * "com.facebook.ads.interstitial.impression.logged", reaching that listener through the parent
 * passed at construction.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.core.ImpressionCallback;

class ImpressionListener extends ImpressionCallback {

    final InterstitialWebViewPresenter parent;

    ImpressionListener(
            final InterstitialWebViewPresenter parent
    ) {
        super();
        this.parent = parent;
    }

    @Override
    public void onImpression() {
        this.parent.listener.sendEvent("com.facebook.ads.interstitial.impression.logged");
    }

}
