// Stand-in for Facebook's Audience Network SDK (com.facebook.ads, not served): what an ad tells the app.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
