/*
 * Recolours the layout that holds a banner according to the load outcome: a solid background once
 * an ad arrives, and transparent after an error, so an empty slot shows nothing. Clicks and
 * impressions are ignored.
 */
package com.welrovan.indianlauncher;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class BannerAdListener implements AdListener {
    final AdsHelper adsHelper;
    private final RelativeLayout layout;

    BannerAdListener(AdsHelper adsHelper,RelativeLayout layout) {
        this.adsHelper = adsHelper;
        this.layout=layout;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        layout.setBackgroundColor(Color.parseColor("#2A2B2B"));
    }

    @Override
    public void onError(Ad ad, AdError error) {
        layout.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
