package com.facebook.ads.b.v;

class ac extends com.facebook.ads.interstitial.view.video.events.VideoStartedSubscriber {
    final z a;

    ac(z host) {
        this.a = host;
    }

    @Override
    public void onEvent(com.facebook.ads.interstitial.view.video.events.VideoStartedEvent event) {
        if(this.a.getAudienceNetworkListener() != null) {
            this.a.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
