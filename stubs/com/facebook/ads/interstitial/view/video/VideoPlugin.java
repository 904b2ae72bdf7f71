// Stand-in for part of Facebook's Audience Network SDK (not served): something that attaches to the video view
// (AdVideoView.addPlugin) to follow its events, and detaches from it (AdVideoView.removePlugins).
package com.facebook.ads.interstitial.view.video;

public interface VideoPlugin {
    default void attach(AdVideoView video) {
    }

    default void detach(AdVideoView video) {
    }
}
