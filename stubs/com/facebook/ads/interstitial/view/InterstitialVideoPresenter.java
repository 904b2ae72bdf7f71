// Stand-in for part of Facebook's Audience Network SDK (not served): a video with a skip button, as the owner of the
// button's listener (SkipButtonListener): once the button allows it, the video skips to its end.
// RewardedVideoPresenter, with RewardedVideoSkipListener, is the presenter that AudienceNetworkActivity hosts for this.
package com.facebook.ads.interstitial.view;

import com.facebook.ads.interstitial.view.video.AdVideoView;
import com.facebook.ads.interstitial.view.video.SkipButton;

public class InterstitialVideoPresenter {
    final AdVideoView videoView;
    final SkipButton skipButton;

    public InterstitialVideoPresenter(AdVideoView videoView, SkipButton skipButton) {
        this.videoView = videoView;
        this.skipButton = skipButton;
        skipButton.setOnClickListener(new SkipButtonListener(this));
    }
}
