// Stand-in for part of Facebook's Audience Network SDK (not served): the events a rewarded video sends its listener;
// getName() is the event's name.
package com.facebook.ads.interstitial.view.rewardedvideo;

public enum RewardedVideoEvent {
    REWARDED_VIDEO_IMPRESSION("com.facebook.ads.rewarded_video.ad_impression"),
    REWARDED_VIDEO_AD_CLICK("com.facebook.ads.rewarded_video.ad_click"),
    REWARDED_VIDEO_COMPLETE("com.facebook.ads.rewarded_video.completed"),
    REWARDED_VIDEO_ERROR("com.facebook.ads.rewarded_video.error"),
    REWARDED_VIDEO_END_ACTIVITY("com.facebook.ads.rewarded_video.end_activity");

    private final String name;

    RewardedVideoEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
