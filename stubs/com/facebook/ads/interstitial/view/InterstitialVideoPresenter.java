// Stand-in for part of Facebook's Audience Network SDK (not served): a video with a skip button, as the owner of the
// button's listener (SkipButtonListener): once the button allows it, the video skips to its end. ak, with au, is
// the presenter that AudienceNetworkActivity hosts for this.
package com.facebook.ads.interstitial.view;

import com.facebook.ads.b.v.f.b_2;
import com.facebook.ads.b.v.f.c.aj;

public class InterstitialVideoPresenter {
    final b_2 videoView;
    final aj skipButton;

    public InterstitialVideoPresenter(b_2 videoView, aj skipButton) {
        this.videoView = videoView;
        this.skipButton = skipButton;
        skipButton.setOnClickListener(new SkipButtonListener(this));
    }
}
