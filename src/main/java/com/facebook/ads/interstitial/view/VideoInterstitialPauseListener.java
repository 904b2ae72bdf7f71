package com.facebook.ads.interstitial.view;

class VideoInterstitialPauseListener extends com.facebook.ads.interstitial.view.video.events.VideoPausedSubscriber {
    final VideoInterstitialLayout a;

    VideoInterstitialPauseListener(VideoInterstitialLayout host) {
        this.a = host;
    }

    @Override
    public void onEvent(com.facebook.ads.interstitial.view.video.events.VideoPausedEvent event) {
        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
