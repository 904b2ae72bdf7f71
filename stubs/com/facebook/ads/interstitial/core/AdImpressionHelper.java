// Stand-in for part of Facebook's Audience Network SDK (not served): logs a web interstitial's impression. Once the
// page loaded, the viewability checker watches the web view; when it is viewable, the impression is logged once,
// with the viewability and touch data, and the callback hears of it.
package com.facebook.ads.interstitial.core;

import android.content.Context;

import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.util.format.DataFormatter;
import com.facebook.ads.interstitial.view.web.AdWebView;

import java.util.HashMap;
import java.util.Map;

public class AdImpressionHelper {
    private final AdEnvironment environment;
    private final AdWebView webView;
    private final ViewabilityChecker viewabilityChecker;
    private final ImpressionCallback callback;
    private AdDataModel dataModel;
    private boolean logged;

    public AdImpressionHelper(Context context, AdEnvironment environment, AdWebView webView, ViewabilityChecker viewabilityChecker,
            ImpressionCallback callback) {
        this.environment = environment;
        this.webView = webView;
        this.viewabilityChecker = viewabilityChecker;
        this.callback = callback;
    }

    public void setDataModel(AdDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void onPageLoaded() {
        viewabilityChecker.start();
    }

    public void logImpression() {
        if (logged || dataModel == null)
            return;
        logged = true;
        Map<String, String> params = new HashMap<>();
        viewabilityChecker.addParams(params);
        params.put("touch", DataFormatter.format(webView.getTouchData()));
        environment.logImpression(dataModel.getToken(), params);
        callback.onImpression();
    }
}
