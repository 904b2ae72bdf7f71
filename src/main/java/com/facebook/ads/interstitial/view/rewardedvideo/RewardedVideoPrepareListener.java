package com.facebook.ads.interstitial.view.rewardedvideo;

import com.facebook.ads.interstitial.view.video.StartReason;
import com.facebook.ads.interstitial.view.video.events.VideoPreparedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoPreparedSubscriber;

class RewardedVideoPrepareListener extends VideoPreparedSubscriber {
    final RewardedVideoPresenter a_3;

    RewardedVideoPrepareListener(RewardedVideoPresenter presenter) {
        this.a_3 = presenter;
    }

    @Override
    public void onEvent(VideoPreparedEvent event) {
        if(this.a_3.C != null) {
            this.a_3.C.a(StartReason.USER_STARTED);
            this.a_3.s.a();
            this.a_3.A.set(this.a_3.C.h());
            this.a_3.i();
        }

    }
}
