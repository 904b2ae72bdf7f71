/*
 * Viewability callback for the video interstitial layout that reads the layout's touch recorder,
 * ad data, viewability checker and environment.
 */
package com.facebook.ads.interstitial.view;

import android.text.TextUtils;

import com.facebook.ads.interstitial.core.ViewabilityCallback;
import com.facebook.ads.interstitial.util.format.DataFormatter;

import java.util.HashMap;
import java.util.Map;

// Logs the impression once, together with the collected touch data.
class VideoInterstitialImpressionListener extends ViewabilityCallback {
    final VideoInterstitialLayout host;

    VideoInterstitialImpressionListener(VideoInterstitialLayout host) {
        this.host = host;
    }

    @Override
    public void onViewable() {
        if(!this.host.touchData.isImpressionLogged()) {
            // The flag is set before the token check, so an ad with an empty client token is
            // marked logged without any report and is never retried.
            this.host.touchData.setImpressionLogged();
            Map<String, String> map = new HashMap<>();
            if(!TextUtils.isEmpty(this.host.adData.getClientToken())) {
                // The map gets the checker's viewability parameters plus the formatted touch data
                // under the key touch.
                this.host.viewabilityChecker.addParams(map);
                map.put("touch", DataFormatter.format(this.host.touchData.getTouchData()));
                this.host.environment.logImpression(this.host.adData.getClientToken(), map);
                // The listener notice sits inside the token branch, so it is sent only when the
                // impression was actually reported.
                if(this.host.getAudienceNetworkListener() != null) {
                    this.host.getAudienceNetworkListener().sendEvent("com.facebook.ads.interstitial.impression.logged");
                }
            }

        }
    }
}
