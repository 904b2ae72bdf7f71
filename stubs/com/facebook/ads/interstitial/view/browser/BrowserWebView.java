// Stand-in for part of Facebook's Audience Network SDK (not served): the browser's web view, which reports the
// page's start, progress, title and end to its listener.
package com.facebook.ads.interstitial.view.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BrowserWebView extends WebView {
    public BrowserWebView(Context context, final BrowserViewListener listener) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                listener.onProgressChanged(progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onTitleReceived(title);
            }
        });
    }
}
