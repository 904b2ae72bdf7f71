// Stand-in for part of Facebook's Audience Network SDK (not served): the skip button over a video. It counts down
// the seconds the video must play before it can be skipped, then shows its mode's label.
package com.facebook.ads.interstitial.view.video;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.facebook.ads.interstitial.view.video.events.VideoProgressEvent;
import com.facebook.ads.interstitial.view.video.events.VideoProgressSubscriber;

public class SkipButton extends TextView implements VideoPlugin {
    private final int skipSeconds;
    private SkipButtonMode mode;
    private boolean skippable;
    private AdVideoView video;

    private final VideoProgressSubscriber progress = new VideoProgressSubscriber() {
        @Override
        public void onEvent(VideoProgressEvent event) {
            int left = skipSeconds - video.getCurrentPosition() / 1000;
            skippable = left <= 0;
            setText(skippable ? mode.label : String.valueOf(left));
        }
    };

    public SkipButton(Context context, int skipSeconds, int color) {
        super(context);
        this.skipSeconds = skipSeconds;
        setTextColor(color);
        setGravity(Gravity.CENTER);
        setText(String.valueOf(skipSeconds));
    }

    public void setButtonMode(SkipButtonMode mode) {
        this.mode = mode;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public int getSkipSeconds() {
        return skipSeconds;
    }

    @Override
    public void attach(AdVideoView video) {
        this.video = video;
        video.getEventBus().register(progress);
    }

    @Override
    public void detach(AdVideoView video) {
        video.getEventBus().unregister(progress);
        this.video = null;
    }
}
