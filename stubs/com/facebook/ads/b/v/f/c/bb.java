// Stand-in for part of Facebook's Audience Network SDK (not served): the progress bar under a video; a() stops it
// following the video.
package com.facebook.ads.b.v.f.c;

import android.content.Context;
import android.widget.ProgressBar;

import com.facebook.ads.b.v.f.VideoPlugin;
import com.facebook.ads.interstitial.view.video.events.VideoProgressEvent;
import com.facebook.ads.b.v.f.b_2;

public class bb extends ProgressBar implements VideoPlugin {
    private b_2 video;

    private final com.facebook.ads.interstitial.view.video.events.VideoProgressSubscriber progress = new com.facebook.ads.interstitial.view.video.events.VideoProgressSubscriber() {
        @Override
        public void onEvent(VideoProgressEvent event) {
            setMax(video.getDuration());
            setProgress(video.getCurrentPosition());
        }
    };

    public bb(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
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

    public void a() {
        if (video != null)
            detach(video);
    }
}
