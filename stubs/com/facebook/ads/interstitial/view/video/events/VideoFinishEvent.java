// Stand-in for part of Facebook's Audience Network SDK (not served): the video's playback ended, completed or failed.
package com.facebook.ads.interstitial.view.video.events;

import com.facebook.ads.interstitial.events.Event;

public class VideoFinishEvent extends Event {
}
