/*
 * Forwards every video state change to the controller's listener under the name
 * "videoInterstitalEvent", paired with the state event itself. VideoEventListener sends completion
 * events under that same name.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoStateEvent;
import com.facebook.ads.interstitial.view.video.events.VideoStateSubscriber;

class VideoStateListener extends VideoStateSubscriber {

    final VideoInterstitialController parent;

    VideoStateListener(
            final VideoInterstitialController parent
    ) {
        super();
        this.parent = parent;
    }

    @Override
    public void onEvent(VideoStateEvent event) {
        this.parent.listener.sendEventWithData("videoInterstitalEvent", event);
    }

}
