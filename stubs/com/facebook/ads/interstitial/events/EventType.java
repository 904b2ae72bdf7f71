// Stand-in for part of Facebook's Audience Network SDK (not served): what a logged event records: the ad closed
// (XOUT), or the user came back from a link the ad opened (OPEN_LINK).
package com.facebook.ads.interstitial.events;

public enum EventType {
    XOUT,
    OPEN_LINK
}
