/*
 * Presents an HTML ad in a web view. The constructor builds the view with its callbacks and
 * impression helper and hands it to the listener at once, so the view is shown before any markup
 * loads. onCreate fills the data model from the saved bundle or, failing that, from the launch
 * intent, then loads its markup and viewability thresholds. Nothing in this class assigns
 * impressionTime or eventSource; onResume only reads them. onDestroy logs the close event and,
 * when a token exists, viewability and touch data, before tearing the web view down.
 */
package com.facebook.ads.interstitial.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.interstitial.core.AdDataModel;
import com.facebook.ads.interstitial.core.AdImpressionHelper;
import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.events.EventFactory;
import com.facebook.ads.interstitial.events.EventLogger;
import com.facebook.ads.interstitial.events.EventType;
import com.facebook.ads.interstitial.util.format.DataFormatter;
import com.facebook.ads.interstitial.util.web.WebViewUtils;
import com.facebook.ads.interstitial.view.web.AdWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles presenting and controlling the interstitial ads from Audience Network.
 */
public class InterstitialWebViewPresenter implements InterstitialAdPresenter {
    static final String TAG = InterstitialWebViewPresenter.class.getSimpleName();

    final AdEventListener listener;
    private final AdWebView webView;

    EventType eventSource;
    final AdImpressionHelper eventLogger;

    AdDataModel dataModel;
    private final AdEnvironment adRequest;
    /**
     * Zero unless assigned from outside this class; onResume re-logs the impression only when it
     * is positive.
     */
    long impressionTime;
    /**
     * Taken at construction and passed with the close event in onDestroy.
     */
    private long startTime;

    public InterstitialWebViewPresenter(AudienceNetworkActivity activity, final AdEnvironment adRequest, AdEventListener listener) {
        this.listener = listener;
        this.adRequest = adRequest;
        this.startTime = System.currentTimeMillis();
        webView = new AdWebView(activity, new AdWebViewListener(this, activity, adRequest), 1);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        ImpressionListener impressionListener = new ImpressionListener(this);
        // The impression helper observes the web view through the view's own viewability checker
        // and reports to the impression listener.
        eventLogger = new AdImpressionHelper(activity, adRequest, webView, webView.getViewabilityChecker(), impressionListener);
        // The web view is handed to the listener here, before onCreate has loaded any markup.
        listener.addView(webView);
    }

    @Override
    public void onCreate(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity activity) {
        // Saved state wins over the intent; if the bundle restores to null nothing loads, and the
        // early return means the intent is not consulted.
        if (savedInstanceState != null && savedInstanceState.containsKey("dataModel")) {
            this.dataModel = AdDataModel.fromBundle(savedInstanceState.getBundle("dataModel"));
            if (this.dataModel != null) {
                // Markup is loaded as UTF-8 HTML against the shared base URL, and the thresholds
                // come from the same model.
                this.webView.loadDataWithBaseURL(WebViewUtils.getBaseUrl(), this.dataModel.getMarkup(), "text/html", "utf-8", null);
                this.webView.setViewabilityThresholds(this.dataModel.getViewabilityPercentage(), this.dataModel.getViewabilityDuration());
            }
            return;
        }

        // With no saved state the model is parsed from the launch intent; a null result leaves the
        // web view empty.
        this.dataModel = AdDataModel.fromIntent(intent);
        if (this.dataModel != null) {
            this.eventLogger.setDataModel(this.dataModel);
            this.webView.loadDataWithBaseURL(WebViewUtils.getBaseUrl(), this.dataModel.getMarkup(), "text/html", "utf-8", null);
            this.webView.setViewabilityThresholds(this.dataModel.getViewabilityPercentage(), this.dataModel.getViewabilityDuration());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a non-null model is saved, under the same key onCreate looks for.
        if (dataModel != null) {
            outState.putBundle("dataModel", this.dataModel.toBundle());
        }
    }

    @Override
    public void onDestroy() {
        if (dataModel != null) {
            // The close event is logged whenever a model exists; the viewability and touch report
            // also needs a non-empty token.
            EventLogger.log(EventFactory.create(this.startTime, EventType.XOUT, this.dataModel.getRequestId()));
            if (!TextUtils.isEmpty(this.dataModel.getToken())) {
                Map<String, String> hashMap = new HashMap<>();
                this.webView.getViewabilityChecker().addParams(hashMap);
                hashMap.put("touch", DataFormatter.format(this.webView.getTouchData()));
                this.adRequest.logEvent(this.dataModel.getToken(), hashMap);
            }
        }
        // Cleanup and destroy run even when no model was ever loaded.
        WebViewUtils.cleanUp(this.webView);
        this.webView.destroy();
    }

    @Override
    public void onPause() {
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        // The event is logged on every resume once an impression time, source and model are all
        // present, so it can repeat across resumes.
        if (this.impressionTime > 0 && this.eventSource != null && this.dataModel != null) {
            EventLogger.log(EventFactory.create(this.impressionTime, this.eventSource, this.dataModel.getRequestId()));
        }
        this.webView.onResume();
    }

    /**
     * Does nothing; the listener passed to the constructor is the one used.
     */
    @Override
    public void setListener(AdEventListener listener) {

    }
}
