// Stand-in for part of Facebook's Audience Network SDK (not served): the progress bar under a video; stopFollowing()
// stops it following the video.
package com.facebook.ads.interstitial.view.video;

import android.content.Context;
import android.widget.ProgressBar;

import com.facebook.ads.interstitial.view.video.events.VideoProgressEvent;
import com.facebook.ads.interstitial.view.video.events.VideoProgressSubscriber;

public class VideoProgressBar extends ProgressBar implements VideoPlugin {
    private AdVideoView video;

    private final VideoProgressSubscriber progress = new VideoProgressSubscriber() {
        @Override
        public void onEvent(VideoProgressEvent event) {
            setMax(video.getDuration());
            setProgress(video.getCurrentPosition());
        }
    };

    public VideoProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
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

    public void stopFollowing() {
        if (video != null)
            detach(video);
    }
}
