// Stand-in for part of Facebook's Audience Network SDK (not served): the event the video posts when it started playing.
package com.facebook.ads.interstitial.view.video.events;

public class VideoStartedEvent extends VideoStateEvent {
}
