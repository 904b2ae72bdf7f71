package com.facebook.ads.interstitial.view;

class VideoInterstitialStartListener extends com.facebook.ads.interstitial.view.video.events.VideoStartedSubscriber {
    final VideoInterstitialLayout a;

    VideoInterstitialStartListener(VideoInterstitialLayout host) {
        this.a = host;
    }

    @Override
    public void onEvent(com.facebook.ads.interstitial.view.video.events.VideoStartedEvent event) {
        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
