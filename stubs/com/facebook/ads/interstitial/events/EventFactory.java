// Stand-in for part of Facebook's Audience Network SDK (not served): makes the line that EventLogger writes.
package com.facebook.ads.interstitial.events;

public class EventFactory {
    public static String create(long startTime, EventType type, String requestId) {
        return type + " request=" + requestId + " after=" + (System.currentTimeMillis() - startTime) + "ms";
    }
}
