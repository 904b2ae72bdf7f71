// Stand-in for part of Facebook's Audience Network SDK (not served): a rewarded video's end screen. b() is its kind;
// d() makes it when the video completes (INFO: an info card, MARKUP: a web view of the end screen markup,
// SCREENSHOTS: the cached image) and c() hands it over; e() destroys it. a(): a markup end screen brings its own
// controls, so the video gets a skip button rather than the toolbar.
package com.facebook.ads.b.v.rewardedvideo;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.facebook.ads.b.b.i;
import com.facebook.ads.b.v.b.j;
import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.util.web.WebViewUtils;
import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.view.AdEventListener;

public class b {
    private final Context context;
    private final AdEnvironment environment;
    private final i data;
    private final AdEventListener listener;
    private View endScreen;

    public b(Context context, AdEnvironment environment, i data, AdEventListener listener) {
        this.context = context;
        this.environment = environment;
        this.data = data;
        this.listener = listener;
    }

    public boolean a() {
        return b() == f.MARKUP;
    }

    public f b() {
        return data.getEndScreen();
    }

    public Pair<f, View> c() {
        return new Pair<>(b(), endScreen);
    }

    public void d() {
        switch (b()) {
            case INFO:
                a card = new a(context, (int) (72 * com.facebook.ads.b.s.a.aa.b), data.l(), environment, listener,
                        false, false);
                card.setInfo(data);
                endScreen = card;
                break;
            case MARKUP:
                WebView webView = new WebView(context);
                webView.loadDataWithBaseURL(WebViewUtils.getBaseUrl(), data.getEndScreenMarkup(), "text/html", "utf-8",
                        null);
                endScreen = webView;
                break;
            case SCREENSHOTS:
                endScreen = new ImageView(context);
                new j(endScreen, 0).a(data.i());
                break;
        }
    }

    public void e() {
        if (endScreen instanceof WebView)
            ((WebView) endScreen).destroy();
        endScreen = null;
    }
}
