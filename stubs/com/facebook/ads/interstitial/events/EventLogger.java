// Stand-in for part of Facebook's Audience Network SDK (not served): there is no ad server, so events go to the
// Android log (tag AudienceNetwork).
package com.facebook.ads.interstitial.events;

import android.util.Log;

public class EventLogger {
    public static void log(String event) {
        Log.i("AudienceNetwork", event);
    }
}
