// Stand-in for part of Facebook's Audience Network SDK (not served): what InterstitialWebViewPresenter does with its
// web view's news. Page loaded: the impression helper starts watching; viewable: it logs the impression. A link:
// fbad://close finishes the activity; any other is a click, which the listener hears of
// ("com.facebook.ads.interstitial.clicked") before the link opens outside, and which onResume logs on return.
package com.facebook.ads.interstitial.view;

import android.content.Intent;
import android.net.Uri;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.events.EventType;

public class AdWebViewListener {
    private final InterstitialWebViewPresenter presenter;
    private final AudienceNetworkActivity activity;

    AdWebViewListener(InterstitialWebViewPresenter presenter, AudienceNetworkActivity activity, AdEnvironment adRequest) {
        this.presenter = presenter;
        this.activity = activity;
    }

    public void onPageLoaded() {
        presenter.eventLogger.onPageLoaded();
    }

    public void onViewable() {
        presenter.eventLogger.logImpression();
    }

    public void onUrlLoad(String url) {
        Uri uri = Uri.parse(url);
        if ("fbad".equals(uri.getScheme()) && "close".equals(uri.getAuthority())) {
            activity.finish();
            return;
        }
        presenter.listener.sendEvent("com.facebook.ads.interstitial.clicked");
        presenter.eventSource = EventType.OPEN_LINK;
        presenter.impressionTime = System.currentTimeMillis();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
