// Stand-in for part of Facebook's Audience Network SDK (not served): the environment, in the names the obfuscated
// presenters call: a logs an impression, g an ad's closing event.
package com.facebook.ads.b.n;

import com.facebook.ads.interstitial.env.AdEnvironment;

import java.util.Map;

public class g extends AdEnvironment {
    public void a(String token, Map<String, String> params) {
        logImpression(token, params);
    }

    public void g(String token, Map<String, String> params) {
        logEvent(token, params);
    }
}
