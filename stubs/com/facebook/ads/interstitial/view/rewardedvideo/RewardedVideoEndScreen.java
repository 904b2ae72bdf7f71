// Stand-in for part of Facebook's Audience Network SDK (not served): a rewarded video's end screen. getType() is its
// kind; create() makes it when the video completes (INFO: an info card, MARKUP: a web view of the end screen markup,
// SCREENSHOTS: the cached image) and getTypeAndView() hands it over; destroy() destroys it. isMarkup(): a markup end
// screen brings its own controls, so the video gets a skip button rather than the toolbar.
package com.facebook.ads.interstitial.view.rewardedvideo;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.facebook.ads.interstitial.core.RewardedVideoData;
import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.util.image.BackgroundImageLoader;
import com.facebook.ads.interstitial.util.view.ViewUtils;
import com.facebook.ads.interstitial.util.web.WebViewUtils;
import com.facebook.ads.interstitial.view.AdEventListener;

public class RewardedVideoEndScreen {
    private final Context context;
    private final AdEnvironment environment;
    private final RewardedVideoData data;
    private final AdEventListener listener;
    private View endScreen;

    public RewardedVideoEndScreen(Context context, AdEnvironment environment, RewardedVideoData data, AdEventListener listener) {
        this.context = context;
        this.environment = environment;
        this.data = data;
        this.listener = listener;
    }

    public boolean isMarkup() {
        return getType() == EndScreenType.MARKUP;
    }

    public EndScreenType getType() {
        return data.getEndScreen();
    }

    public Pair<EndScreenType, View> getTypeAndView() {
        return new Pair<>(getType(), endScreen);
    }

    public void create() {
        switch (getType()) {
            case INFO:
                RewardedVideoInfoCard card = new RewardedVideoInfoCard(context, (int) (72 * ViewUtils.DENSITY), data.getColors(), environment, listener,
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
                new BackgroundImageLoader(endScreen, 0).load(data.getImagePath());
                break;
        }
    }

    public void destroy() {
        if (endScreen instanceof WebView)
            ((WebView) endScreen).destroy();
        endScreen = null;
    }
}
