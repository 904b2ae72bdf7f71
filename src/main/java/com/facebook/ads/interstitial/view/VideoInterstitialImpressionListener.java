package com.facebook.ads.interstitial.view;

import android.text.TextUtils;

import com.facebook.ads.interstitial.core.ViewabilityCallback;
import com.facebook.ads.interstitial.util.format.DataFormatter;

import java.util.HashMap;
import java.util.Map;

// Logs the impression once, together with the collected touch data.
class VideoInterstitialImpressionListener extends ViewabilityCallback {
    final VideoInterstitialLayout a;

    VideoInterstitialImpressionListener(VideoInterstitialLayout host) {
        this.a = host;
    }

    @Override
    public void a() {
        if(!this.a.q.b()) {
            this.a.q.a();
            Map<String, String> map = new HashMap<>();
            if(!TextUtils.isEmpty(this.a.n.a())) {
                this.a.p.addParams(map);
                map.put("touch", DataFormatter.format(this.a.q.c()));
                this.a.b_3.logImpression(this.a.n.a(), map);
                if(this.a.getAudienceNetworkListener() != null) {
                    this.a.getAudienceNetworkListener().sendEvent("com.facebook.ads.interstitial.impression.logged");
                }
            }

        }
    }
}
