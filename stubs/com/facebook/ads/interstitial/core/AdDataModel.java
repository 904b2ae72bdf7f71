// Stand-in for part of Facebook's Audience Network SDK (not served): a web interstitial's data, from the extras of
// the AudienceNetworkActivity's intent or from saved state, under the same keys: markup, requestId, clientToken,
// viewabilityPercentage (default 1) and viewabilityDuration (ms, default 1000). There is none without markup.
package com.facebook.ads.interstitial.core;

import android.content.Intent;
import android.os.Bundle;

public class AdDataModel {
    private final Bundle data;

    private AdDataModel(Bundle data) {
        this.data = data;
    }

    public static AdDataModel fromIntent(Intent intent) {
        return fromBundle(intent.getExtras());
    }

    public static AdDataModel fromBundle(Bundle bundle) {
        return bundle == null || bundle.getString("markup") == null ? null : new AdDataModel(bundle);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("markup", getMarkup());
        bundle.putString("requestId", getRequestId());
        bundle.putString("clientToken", getToken());
        bundle.putInt("viewabilityPercentage", getViewabilityPercentage());
        bundle.putInt("viewabilityDuration", getViewabilityDuration());
        return bundle;
    }

    public String getMarkup() {
        return data.getString("markup");
    }

    public String getRequestId() {
        return data.getString("requestId");
    }

    public String getToken() {
        return data.getString("clientToken");
    }

    public int getViewabilityPercentage() {
        return data.getInt("viewabilityPercentage", 1);
    }

    public int getViewabilityDuration() {
        return data.getInt("viewabilityDuration", 1000);
    }
}
