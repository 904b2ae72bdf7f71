package com.facebook.ads.b.v;

class ar extends com.facebook.ads.interstitial.view.video.events.VideoTouchSubscriber {
    final ak a;

    ar(ak presenter) {
        this.a = presenter;
    }

    @Override
    public void onEvent(com.facebook.ads.interstitial.view.video.events.VideoTouchEvent event) {
        this.a.t.a(event.getMotionEvent(), this.a.C, event.getView());
    }
}
