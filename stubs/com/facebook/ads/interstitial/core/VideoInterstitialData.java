// Stand-in for part of Facebook's Audience Network SDK (not served): a video interstitial's data, from the extras of
// the AudienceNetworkActivity's intent: client token, title, subtitle, ad choices text and URL, its card (video URL,
// skipAfterSeconds), and the colours in portrait and landscape.
package com.facebook.ads.interstitial.core;

import android.content.Intent;

import java.util.Collections;
import java.util.List;

public class VideoInterstitialData {
    private final Intent intent;
    private final AdColors colors = new AdColors();

    private VideoInterstitialData(Intent intent) {
        this.intent = intent;
    }

    public static VideoInterstitialData fromIntent(Intent intent) {
        return new VideoInterstitialData(intent);
    }

    public String getClientToken() {
        return intent.getStringExtra("clientToken");
    }

    public String getTitle() {
        return intent.getStringExtra("title");
    }

    public String getSubtitle() {
        return intent.getStringExtra("subtitle");
    }

    public String getAdChoicesText() {
        return intent.getStringExtra("adChoicesText");
    }

    public String getAdChoicesUrl() {
        return intent.getStringExtra("adChoicesURL");
    }

    public List<VideoCard> getCards() {
        return Collections.singletonList(new VideoCard(intent.getStringExtra("videoURL"),
                intent.getIntExtra("skipAfterSeconds", 0)));
    }

    public AdColors getPortraitColors() {
        return colors;
    }

    public AdColors getLandscapeColors() {
        return colors;
    }
}
