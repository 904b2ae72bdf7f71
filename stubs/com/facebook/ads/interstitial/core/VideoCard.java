// Stand-in for part of Facebook's Audience Network SDK (not served): a card of a video interstitial: its video, and
// the seconds (getCloseSeconds) before it can be closed.
package com.facebook.ads.interstitial.core;

public class VideoCard {
    private final String videoUrl;
    private final int closeSeconds;

    public VideoCard(String videoUrl, int closeSeconds) {
        this.videoUrl = videoUrl;
        this.closeSeconds = closeSeconds;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getCloseSeconds() {
        return closeSeconds;
    }
}
