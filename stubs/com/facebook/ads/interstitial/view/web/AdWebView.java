// Stand-in for part of Facebook's Audience Network SDK (not served): the web view of a web interstitial. It tells
// its listener when the page loaded, when a link is followed (the link does not load in it) and when it is viewable
// (its viewability checker); it keeps its touch data.
package com.facebook.ads.interstitial.view.web;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.interstitial.core.TouchDataRecorder;
import com.facebook.ads.interstitial.core.ViewabilityChecker;
import com.facebook.ads.interstitial.core.ViewabilityCallback;
import com.facebook.ads.interstitial.view.AdWebViewListener;

import java.util.Map;

public class AdWebView extends WebView {
    private final ViewabilityChecker viewabilityChecker;
    private final TouchDataRecorder touchData = new TouchDataRecorder();

    public AdWebView(Context context, final AdWebViewListener listener, int minViewablePercent) {
        super(context);
        viewabilityChecker = new ViewabilityChecker(this, minViewablePercent, new ViewabilityCallback() {
            @Override
            public void onViewable() {
                listener.onViewable();
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                listener.onUrlLoad(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageLoaded();
            }
        });
    }

    public ViewabilityChecker getViewabilityChecker() {
        return viewabilityChecker;
    }

    public void setViewabilityThresholds(int percentage, int duration) {
        viewabilityChecker.setThresholds(percentage, duration);
    }

    public Map<String, String> getTouchData() {
        return touchData.getTouchData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchData.record(event, this, this);
        return super.onTouchEvent(event);
    }
}
