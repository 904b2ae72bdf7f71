// Stand-in for part of Facebook's Audience Network SDK (not served): the event the video posts when it failed to play.
package com.facebook.ads.b.v.f.b;

import com.facebook.ads.interstitial.view.video.events.VideoErrorEvent;

public class d extends VideoErrorEvent {
}
