// Stand-in for part of Facebook's Audience Network SDK (not served): the viewability checker. Once started, it looks
// at its view every `duration` ms (setDuration; 1000 by default) until at least minPercent of it shows on screen,
// then calls its callback once. addParams adds the last visible percentage to an event's params.
package com.facebook.ads.interstitial.core;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

public class ViewabilityChecker {
    private final View view;
    private final ViewabilityCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int minPercent;
    private int duration = 1000;
    private int visiblePercent;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            visiblePercent = visiblePercent();
            if (visiblePercent >= minPercent)
                callback.onViewable();
            else
                handler.postDelayed(this, duration);
        }
    };

    public ViewabilityChecker(View view, int minPercent, ViewabilityCallback callback) {
        this.view = view;
        this.minPercent = minPercent;
        this.callback = callback;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setThresholds(int minPercent, int duration) {
        this.minPercent = minPercent;
        this.duration = duration;
    }

    public void start() {
        handler.removeCallbacks(check);
        handler.postDelayed(check, duration);
    }

    public void stop() {
        handler.removeCallbacks(check);
    }

    public void addParams(Map<String, String> params) {
        params.put("vp", String.valueOf(visiblePercent));
    }

    private int visiblePercent() {
        Rect rect = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(rect) || view.getWidth() * view.getHeight() == 0)
            return 0;
        return 100 * rect.width() * rect.height() / (view.getWidth() * view.getHeight());
    }
}
