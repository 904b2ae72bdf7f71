package com.facebook.ads.b.v;

// Hides the info overlay during the last three seconds of the video.
class as extends com.facebook.ads.interstitial.view.video.events.VideoProgressSubscriber {
    final ak a;

    as(ak presenter) {
        this.a = presenter;
    }

    @Override
    public void onEvent(com.facebook.ads.interstitial.view.video.events.VideoProgressEvent event) {
        if(this.a.C != null && this.a.F != null && this.a.C.getDuration() - this.a.C.getCurrentPosition() <= 3000 && this.a.F.a()) {
            this.a.F.b();
        }

    }
}
