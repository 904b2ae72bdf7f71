// Stand-in for part of Facebook's Audience Network SDK (not served): the event the video posts every 250 ms
// while it plays.
package com.facebook.ads.b.v.f.b;

import com.facebook.ads.interstitial.view.video.events.VideoProgressEvent;

public class n extends VideoProgressEvent {
}
