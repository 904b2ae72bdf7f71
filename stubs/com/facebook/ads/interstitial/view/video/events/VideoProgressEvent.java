// Stand-in for part of Facebook's Audience Network SDK (not served): the playing video's position moved (every 250 ms).
package com.facebook.ads.interstitial.view.video.events;

import com.facebook.ads.interstitial.events.Event;

public class VideoProgressEvent extends Event {
}
