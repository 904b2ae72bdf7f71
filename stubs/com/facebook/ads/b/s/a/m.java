// Stand-in for part of Facebook's Audience Network SDK (not served): the obfuscated name of DataFormatter.format.
package com.facebook.ads.b.s.a;

import com.facebook.ads.interstitial.util.format.DataFormatter;

import java.util.Map;

public class m {
    public static String a(Map<String, String> data) {
        return DataFormatter.format(data);
    }
}
