// Stand-in for part of Facebook's Audience Network SDK (not served): writes an ad's touch data as JSON.
package com.facebook.ads.interstitial.util.format;

import org.json.JSONObject;

import java.util.Map;

public class DataFormatter {
    public static String format(Map<String, String> data) {
        return new JSONObject(data).toString();
    }
}
