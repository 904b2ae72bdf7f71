/*
 * Forwards each video error event, unchanged, to the controller's listener under the name
 * videoInterstitalEvent; that listener must be set when an error arrives.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.events.VideoErrorEvent;
import com.facebook.ads.interstitial.view.video.events.VideoErrorSubscriber;

class VideoErrorListener extends VideoErrorSubscriber {

    final VideoInterstitialController parent;

    VideoErrorListener(
            final VideoInterstitialController parent
    ) {
        super();
        this.parent = parent;
    }

    @Override
    public void onEvent(VideoErrorEvent event) {
        this.parent.listener.sendEventWithData("videoInterstitalEvent", event);
    }

}
