// Stand-in for part of Facebook's Audience Network SDK (not served): a fader over a video. It hides its view when the
// video starts playing (FADE_OUT_ON_PLAY) and, if showOnPause, shows it again when the video pauses. isViewShown()
// tells whether the view shows, hideView() hides it.
package com.facebook.ads.interstitial.view.video;

import android.view.View;

import com.facebook.ads.interstitial.view.video.events.VideoPausedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoPausedSubscriber;
import com.facebook.ads.interstitial.view.video.events.VideoStartedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoStartedSubscriber;

public class VideoFader implements VideoPlugin {
    private final View view;
    private final FadeMode mode;
    private final boolean showOnPause;

    private final VideoStartedSubscriber started = new VideoStartedSubscriber() {
        @Override
        public void onEvent(VideoStartedEvent event) {
            if (mode == FadeMode.FADE_OUT_ON_PLAY)
                hideView();
        }
    };

    private final VideoPausedSubscriber paused = new VideoPausedSubscriber() {
        @Override
        public void onEvent(VideoPausedEvent event) {
            if (showOnPause)
                view.setVisibility(View.VISIBLE);
        }
    };

    public VideoFader(View view, FadeMode mode, boolean showOnPause) {
        this.view = view;
        this.mode = mode;
        this.showOnPause = showOnPause;
    }

    @Override
    public void attach(AdVideoView video) {
        video.getEventBus().register(started, paused);
    }

    @Override
    public void detach(AdVideoView video) {
        video.getEventBus().unregister(started, paused);
    }

    public boolean isViewShown() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void hideView() {
        view.setVisibility(View.GONE);
    }
}
