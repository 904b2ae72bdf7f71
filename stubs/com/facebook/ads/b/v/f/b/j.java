// Stand-in for part of Facebook's Audience Network SDK (not served): the event the video posts when it started playing.
package com.facebook.ads.b.v.f.b;

import com.facebook.ads.interstitial.view.video.events.VideoStateEvent;

public class j extends VideoStateEvent {
}
