package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.core.ImpressionCallback;

class ImpressionListener extends ImpressionCallback {

    final InterstitialAdPresenter2 parent;

    ImpressionListener(
            final InterstitialAdPresenter2 parent
    ) {
        super();
        this.parent = parent;
    }

    @Override
    public void onImpression() {
        this.parent.listener.sendEvent("com.facebook.ads.interstitial.impression.logged");
    }

}
