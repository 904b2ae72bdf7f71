// Stand-in for part of Facebook's Audience Network SDK (not served): the skip button over a video. It counts down
// the seconds the video must play before it can be skipped, then shows its mode's label.
package com.facebook.ads.b.v.f.c;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.facebook.ads.b.v.f.VideoPlugin;
import com.facebook.ads.interstitial.view.video.events.VideoProgressEvent;
import com.facebook.ads.b.v.f.b_2;

public class aj extends TextView implements VideoPlugin {
    private final int skipSeconds;
    private an mode;
    private boolean skippable;
    private b_2 video;

    private final com.facebook.ads.interstitial.view.video.events.VideoProgressSubscriber progress = new com.facebook.ads.interstitial.view.video.events.VideoProgressSubscriber() {
        @Override
        public void onEvent(VideoProgressEvent event) {
            int left = skipSeconds - video.getCurrentPosition() / 1000;
            skippable = left <= 0;
            setText(skippable ? mode.label : String.valueOf(left));
        }
    };

    public aj(Context context, int skipSeconds, int color) {
        super(context);
        this.skipSeconds = skipSeconds;
        setTextColor(color);
        setGravity(Gravity.CENTER);
        setText(String.valueOf(skipSeconds));
    }

    public void setButtonMode(an mode) {
        this.mode = mode;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public int getSkipSeconds() {
        return skipSeconds;
    }

    @Override
    public void attach(b_2 video) {
        this.video = video;
        video.getEventBus().register(progress);
    }

    @Override
    public void detach(b_2 video) {
        video.getEventBus().unregister(progress);
        this.video = null;
    }
}
