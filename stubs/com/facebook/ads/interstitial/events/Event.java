// Stand-in for part of Facebook's Audience Network SDK (not served): the data an event carries to a presenter's
// listener, which puts it in a broadcast; the video's events are Events.
package com.facebook.ads.interstitial.events;

import java.io.Serializable;

public class Event implements Serializable {
}
