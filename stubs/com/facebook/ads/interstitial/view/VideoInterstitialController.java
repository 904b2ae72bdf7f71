// Stand-in for part of Facebook's Audience Network SDK (not served): a full-screen video ad, as the owner of its
// listeners: the video's completion, error and state events go to the ad's listener as "videoInterstitalEvent", the
// end of playback finishes the activity, the call to action sends "performCtaClick" and the finish button finishes
// the activity. AudienceNetworkActivity does not host it (its video interstitial is VideoInterstitialLayout).
package com.facebook.ads.interstitial.view;

import android.view.View;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.interstitial.view.video.AdVideoView;

public class VideoInterstitialController {
    final AdEventListener listener;
    final AudienceNetworkActivity activity;

    public VideoInterstitialController(AudienceNetworkActivity activity, AdEventListener listener, AdVideoView videoView,
            View ctaButton, View finishButton) {
        this.activity = activity;
        this.listener = listener;
        videoView.getEventBus().register(new VideoEventListener(this), new VideoErrorListener(this),
                new VideoStateListener(this), new VideoFinishListener(this));
        ctaButton.setOnClickListener(new CtaClickListener(this));
        finishButton.setOnClickListener(new FinishClickListener(this, activity));
    }
}
