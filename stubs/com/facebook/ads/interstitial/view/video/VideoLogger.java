// Stand-in for part of Facebook's Audience Network SDK (not served): the video logger. It follows how far the video
// played and, when stop() ends it, logs that through the environment.
package com.facebook.ads.interstitial.view.video;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.view.video.events.VideoProgressEvent;
import com.facebook.ads.interstitial.view.video.events.VideoProgressSubscriber;

import java.util.HashMap;
import java.util.Map;

public class VideoLogger {
    private final AdEnvironment environment;
    private final AdVideoView video;
    private final String token;
    private int watched;

    private final VideoProgressSubscriber progress = new VideoProgressSubscriber() {
        @Override
        public void onEvent(VideoProgressEvent event) {
            watched = Math.max(watched, video.getCurrentPosition());
        }
    };

    public VideoLogger(Context context, AdEnvironment environment, AdVideoView video, String token) {
        this.environment = environment;
        this.video = video;
        this.token = token;
        video.getEventBus().register(progress);
    }

    public void stop() {
        video.getEventBus().unregister(progress);
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> params = new HashMap<>();
            params.put("watched_ms", String.valueOf(watched));
            environment.logEvent(token, params);
        }
    }
}
