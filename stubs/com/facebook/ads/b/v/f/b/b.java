// Stand-in for part of Facebook's Audience Network SDK (not served): the event the video posts when it played
// to its end or was skipped.
package com.facebook.ads.b.v.f.b;

import com.facebook.ads.interstitial.view.video.events.VideoCompleteEvent;

public class b extends VideoCompleteEvent {
}
