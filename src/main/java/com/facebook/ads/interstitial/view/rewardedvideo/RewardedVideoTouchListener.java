package com.facebook.ads.interstitial.view.rewardedvideo;

class RewardedVideoTouchListener extends com.facebook.ads.interstitial.view.video.events.VideoTouchSubscriber {
    final RewardedVideoPresenter a;

    RewardedVideoTouchListener(RewardedVideoPresenter presenter) {
        this.a = presenter;
    }

    @Override
    public void onEvent(com.facebook.ads.interstitial.view.video.events.VideoTouchEvent event) {
        this.a.t.a(event.getMotionEvent(), this.a.C, event.getView());
    }
}
