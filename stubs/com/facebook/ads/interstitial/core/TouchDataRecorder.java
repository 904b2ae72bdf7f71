// Stand-in for part of Facebook's Audience Network SDK (not served): an ad's touch data, and whether its impression
// was logged (isImpressionLogged(); setImpressionLogged() marks it). getTouchData() is the data: the number of touches
// and where the last one went down.
package com.facebook.ads.interstitial.core;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TouchDataRecorder {
    private boolean logged;
    private int touches;
    private float lastX;
    private float lastY;

    public boolean isImpressionLogged() {
        return logged;
    }

    public void setImpressionLogged() {
        logged = true;
    }

    public void record(MotionEvent event, View container, View view) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touches++;
            lastX = event.getX();
            lastY = event.getY();
        }
    }

    public Map<String, String> getTouchData() {
        Map<String, String> data = new HashMap<>();
        data.put("count", String.valueOf(touches));
        data.put("x", String.valueOf(lastX));
        data.put("y", String.valueOf(lastY));
        return data;
    }
}
