/*
 * Prepared-video subscriber that copies the video view's full-screen state into the layout's
 * shared flag, reapplies the toolbar colors, then forwards the event.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoPreparedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoPreparedSubscriber;

class VideoInterstitialPrepareListener extends VideoPreparedSubscriber {
    final VideoInterstitialLayout host;

    VideoInterstitialPrepareListener(VideoInterstitialLayout host) {
        this.host = host;
    }

    @Override
    public void onEvent(VideoPreparedEvent event) {
        if(this.host.videoView != null) {
            // With no video view the flag and colors are left as they were, but the event is still
            // forwarded.
            this.host.fullScreen.set(this.host.videoView.isFullScreen());
            this.host.applyToolbarColors();
        }

        if(this.host.getAudienceNetworkListener() != null) {
            this.host.getAudienceNetworkListener().sendEventWithData("videoInterstitalEvent", event);
        }

    }
}
