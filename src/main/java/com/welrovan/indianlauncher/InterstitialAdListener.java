/*
 * Adds interstitial shown and dismissed callbacks to the base ad listener.
 */
package com.welrovan.indianlauncher;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
