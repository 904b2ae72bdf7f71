/*
 * Reacts to the interstitial started by showInterstitial. On load it waits one second before
 * handing off to DismissDialogTask. On error it closes the loading dialog, which the user cannot
 * cancel. The other callbacks do nothing.
 */
package com.welrovan.indianlauncher;

import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class InterstitialLoadListener implements InterstitialAdListener {
    final AdsHelper adsHelper;

    InterstitialLoadListener(AdsHelper adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The Handler runs the task on the looper of the thread delivering this callback.
        new Handler().postDelayed(new DismissDialogTask(this), 1000L);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            if (adsHelper.progressDialog != null && adsHelper.progressDialog.isShowing()) {
                adsHelper.progressDialog.dismiss();
            }
        } catch (Exception e1) {
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}
