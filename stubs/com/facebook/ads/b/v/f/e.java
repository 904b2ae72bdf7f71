// Stand-in for part of Facebook's Audience Network SDK (not served): the video logger. It follows how far the video
// played and, when a() ends it, logs that through the environment.
package com.facebook.ads.b.v.f;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.b.v.f.b.n;
import com.facebook.ads.b.v.f.b.o;

import java.util.HashMap;
import java.util.Map;

public class e {
    private final AdEnvironment environment;
    private final b_2 video;
    private final String token;
    private int watched;

    private final o progress = new o() {
        @Override
        public void a(n event) {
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
