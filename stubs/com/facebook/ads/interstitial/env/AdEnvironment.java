// Stand-in for part of Facebook's Audience Network SDK (not served): where the ads log their impressions and events,
// each under the ad's client token. There is no ad server: they go to the Android log (tag AudienceNetwork).
package com.facebook.ads.interstitial.env;

import android.util.Log;

import java.util.Map;

public class AdEnvironment {
    public void logImpression(String token, Map<String, String> params) {
        Log.i("AudienceNetwork", "impression " + token + " " + params);
    }

    public void logEvent(String token, Map<String, String> params) {
        Log.i("AudienceNetwork", "event " + token + " " + params);
    }
}
