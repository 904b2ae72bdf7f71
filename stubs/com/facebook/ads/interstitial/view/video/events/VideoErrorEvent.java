// Stand-in for part of Facebook's Audience Network SDK (not served): the video failed to play.
package com.facebook.ads.interstitial.view.video.events;

public class VideoErrorEvent extends VideoFinishEvent {
}
