// Stand-in for part of Facebook's Audience Network SDK (not served): the event the video posts when it was paused.
package com.facebook.ads.interstitial.view.video.events;

public class VideoPausedEvent extends VideoStateEvent {
}
