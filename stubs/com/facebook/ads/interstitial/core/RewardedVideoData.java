// Stand-in for part of Facebook's Audience Network SDK (not served): a rewarded video's data, from the extras of the
// AudienceNetworkActivity's intent: video URL and its cached copy, client token, title, subtitle, ad choices text and
// URL, cached image, seconds before it can be skipped, colours; the call to action and the end screen (INFO, MARKUP or
// SCREENSHOTS) with its markup.
package com.facebook.ads.interstitial.core;

import android.content.Intent;

import com.facebook.ads.interstitial.view.rewardedvideo.EndScreenType;

public class RewardedVideoData {
    private final Intent intent;
    private final AdColors colors = new AdColors();

    private RewardedVideoData(Intent intent) {
        this.intent = intent;
    }

    public static RewardedVideoData fromIntent(Intent intent) {
        return new RewardedVideoData(intent);
    }

    public String getVideoUrl() {
        return intent.getStringExtra("videoURL");
    }

    public String getCachedVideoPath() {
        return intent.getStringExtra("cachedVideoPath");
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

    public String getImagePath() {
        return intent.getStringExtra("imagePath");
    }

    public int getSkipAfterSeconds() {
        return intent.getIntExtra("skipAfterSeconds", 0);
    }

    public AdColors getColors() {
        return colors;
    }

    public String getCtaText() {
        return intent.getStringExtra("ctaText");
    }

    public String getCtaUrl() {
        return intent.getStringExtra("ctaURL");
    }

    public EndScreenType getEndScreen() {
        return intent.hasExtra("endScreen") ? EndScreenType.valueOf(intent.getStringExtra("endScreen")) : EndScreenType.INFO;
    }

    public String getEndScreenMarkup() {
        return intent.getStringExtra("endScreenMarkup");
    }
}
