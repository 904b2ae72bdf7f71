// Stand-in for part of Facebook's Audience Network SDK (not served): a fader over a video. It hides its view when the
// video starts playing (FADE_OUT_ON_PLAY) and, if showOnPause, shows it again when the video pauses. a() tells
// whether the view shows, b() hides it.
package com.facebook.ads.b.v.f.c;

import android.view.View;

import com.facebook.ads.b.v.f.VideoPlugin;
import com.facebook.ads.b.v.f.b.h;
import com.facebook.ads.b.v.f.b.i;
import com.facebook.ads.b.v.f.b.j;
import com.facebook.ads.b.v.f.b.k;
import com.facebook.ads.b.v.f.b_2;

public class o implements VideoPlugin {
    private final View view;
    private final w mode;
    private final boolean showOnPause;

    private final k started = new k() {
        @Override
        public void a(j event) {
            if (mode == w.FADE_OUT_ON_PLAY)
                b();
        }
    };

    private final i paused = new i() {
        @Override
        public void a(h event) {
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
