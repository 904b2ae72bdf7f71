package com.facebook.ads.b.v;

class ad extends com.facebook.ads.interstitial.view.video.events.VideoPausedSubscriber {
    final z a;

    ad(z host) {
        this.a = host;
    }

    @Override
    public void onEvent(com.facebook.ads.interstitial.view.video.events.VideoPausedEvent event) {
        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
