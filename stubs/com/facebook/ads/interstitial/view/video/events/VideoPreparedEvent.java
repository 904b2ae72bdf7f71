// Stand-in for part of Facebook's Audience Network SDK (not served): the event the video posts when it is prepared.
package com.facebook.ads.interstitial.view.video.events;

public class VideoPreparedEvent extends VideoStateEvent {
}
