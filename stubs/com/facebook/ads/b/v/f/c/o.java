// Stand-in for part of Facebook's Audience Network SDK (not served): a fader over a video. It hides its view when the
// video starts playing (FADE_OUT_ON_PLAY) and, if showOnPause, shows it again when the video pauses. a() tells
// whether the view shows, b() hides it.
package com.facebook.ads.b.v.f.c;

import android.view.View;

import com.facebook.ads.b.v.f.VideoPlugin;
import com.facebook.ads.interstitial.view.video.events.VideoPausedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoPausedSubscriber;
import com.facebook.ads.interstitial.view.video.events.VideoStartedEvent;
import com.facebook.ads.interstitial.view.video.events.VideoStartedSubscriber;
import com.facebook.ads.b.v.f.b_2;

public class o implements VideoPlugin {
    private final View view;
    private final w mode;
    private final boolean showOnPause;

    private final VideoStartedSubscriber started = new VideoStartedSubscriber() {
        @Override
        public void onEvent(VideoStartedEvent event) {
            if (mode == w.FADE_OUT_ON_PLAY)
                b();
        }
    };

    private final VideoPausedSubscriber paused = new VideoPausedSubscriber() {
        @Override
        public void onEvent(VideoPausedEvent event) {
            if (showOnPause)
                view.setVisibility(View.VISIBLE);
        }
    };

    public o(View view, w mode, boolean showOnPause) {
        this.view = view;
        this.mode = mode;
        this.showOnPause = showOnPause;
    }

    @Override
    public void attach(b_2 video) {
        video.getEventBus().register(started, paused);
    }

    @Override
    public void detach(b_2 video) {
        video.getEventBus().unregister(started, paused);
    }

    public boolean a() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void b() {
        view.setVisibility(View.GONE);
    }
}
