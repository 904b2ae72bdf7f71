// Stand-in for part of Facebook's Audience Network SDK (not served): the base URL of an ad's markup, and the clean-up
// of a web view before it is destroyed.
package com.facebook.ads.interstitial.util.web;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewUtils {
    public static String getBaseUrl() {
        return "https://www.facebook.com/";
    }

    public static void cleanUp(WebView webView) {
        if (webView.getParent() != null)
            ((ViewGroup) webView.getParent()).removeView(webView);
    }
}
