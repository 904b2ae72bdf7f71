// Stand-in for part of Facebook's Audience Network SDK (not served): the video played to its end (or was
// skipped to it).
package com.facebook.ads.interstitial.view.video.events;

public class VideoCompleteEvent extends VideoFinishEvent {
}
