/*
 * Relays each video-complete event to the controller's listener as "videoInterstitalEvent", with
 * the event attached as data. VideoStateListener uses the same event name, so receivers must tell
 * them apart by payload.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoCompleteEvent;
import com.facebook.ads.interstitial.view.video.events.VideoCompleteSubscriber;

class VideoEventListener extends VideoCompleteSubscriber {

    final VideoInterstitialController parent;

    VideoEventListener(
            final VideoInterstitialController parent
    ) {
        super();
        this.parent = parent;
    }

    @Override
    public void onEvent(VideoCompleteEvent event) {
        this.parent.listener.sendEventWithData("videoInterstitalEvent", event);
    }

}
