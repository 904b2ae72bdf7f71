package com.facebook.ads.interstitial.view;

class VideoInterstitialPrepareListener extends com.facebook.ads.interstitial.view.video.events.VideoPreparedSubscriber {
    final VideoInterstitialLayout a;

    VideoInterstitialPrepareListener(VideoInterstitialLayout host) {
        this.a = host;
    }

    @Override
    public void onEvent(com.facebook.ads.interstitial.view.video.events.VideoPreparedEvent event) {
        if(this.a.w_2 != null) {
            this.a.t.set(this.a.w_2.h());
            this.a.a();
        }

        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
