package com.facebook.ads.interstitial.view.rewardedvideo;

import android.text.TextUtils;

import com.facebook.ads.interstitial.core.ViewabilityCallback;
import com.facebook.ads.interstitial.util.format.DataFormatter;

import java.util.HashMap;
import java.util.Map;

// Logs the impression once and reports it to the listener.
class RewardedVideoImpressionListener extends ViewabilityCallback {
    final RewardedVideoPresenter a;

    RewardedVideoImpressionListener(RewardedVideoPresenter presenter) {
        this.a = presenter;
    }

    @Override
    public void a() {
        if(!this.a.t.b()) {
            this.a.t.a();
            Map<String, String> map = new HashMap<>();
            if(!TextUtils.isEmpty(this.a.q.b())) {
                this.a.s.addParams(map);
                map.put("touch", DataFormatter.format(this.a.t.c()));
                this.a.r.logImpression(this.a.q.b(), map);
            }

            if(this.a.D != null) {
                this.a.D.sendEvent(RewardedVideoEvent.REWARDED_VIDEO_IMPRESSION.a());
            }

        }
    }
}
