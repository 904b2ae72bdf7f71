// Stand-in for part of Facebook's Audience Network SDK (not served): the video was prepared, started or paused.
package com.facebook.ads.interstitial.view.video.events;

import com.facebook.ads.interstitial.events.Event;

public class VideoStateEvent extends Event {
}
