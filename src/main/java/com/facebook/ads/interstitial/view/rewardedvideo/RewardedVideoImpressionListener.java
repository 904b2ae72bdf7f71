/*
 * Viewability callback fired by the rewarded presenter's checker; it reads the presenter's touch
 * recorder, ad data, checker and environment.
 */
package com.facebook.ads.interstitial.view.rewardedvideo;

import android.text.TextUtils;

import com.facebook.ads.interstitial.core.ViewabilityCallback;
import com.facebook.ads.interstitial.util.format.DataFormatter;

import java.util.HashMap;
import java.util.Map;

// Logs the impression once and reports it to the listener.
class RewardedVideoImpressionListener extends ViewabilityCallback {
    final RewardedVideoPresenter presenter;

    RewardedVideoImpressionListener(RewardedVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewable() {
        if(!this.presenter.touchData.isImpressionLogged()) {
            // The flag is set first, so an ad with an empty client token still counts as logged
            // and this body runs at most once.
            this.presenter.touchData.setImpressionLogged();
            Map<String, String> map = new HashMap<>();
            if(!TextUtils.isEmpty(this.presenter.adData.getClientToken())) {
                this.presenter.viewabilityChecker.addParams(map);
                map.put("touch", DataFormatter.format(this.presenter.touchData.getTouchData()));
                this.presenter.environment.logImpression(this.presenter.adData.getClientToken(), map);
            }

            // Unlike the report above, this event does not depend on the token, so it is sent even
            // when nothing reached the environment.
            if(this.presenter.listener != null) {
                this.presenter.listener.sendEvent(RewardedVideoEvent.REWARDED_VIDEO_IMPRESSION.getName());
            }

        }
    }
}
