// Stand-in for part of Facebook's Audience Network SDK (not served): the video logger. It follows how far the video
// played and, when a() ends it, logs that through the environment.
package com.facebook.ads.b.v.f;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.view.video.events.VideoProgressEvent;
import com.facebook.ads.interstitial.view.video.events.VideoProgressSubscriber;

import java.util.HashMap;
import java.util.Map;

public class e {
    private final AdEnvironment environment;
    private final b_2 video;
    private final String token;
    private int watched;

    private final VideoProgressSubscriber progress = new VideoProgressSubscriber() {
        @Override
        public void onEvent(VideoProgressEvent event) {
            watched = Math.max(watched, video.getCurrentPosition());
        }
    };

    public e(Context context, AdEnvironment environment, b_2 video, String token) {
        this.environment = environment;
        this.video = video;
        this.token = token;
        video.getEventBus().register(progress);
    }

    public void a() {
        video.getEventBus().unregister(progress);
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> params = new HashMap<>();
            params.put("watched_ms", String.valueOf(watched));
            environment.logEvent(token, params);
        }
    }
}
