// Stand-in for part of Facebook's Audience Network SDK (not served): what a viewability checker (ViewabilityChecker) calls once its
// view is viewable.
package com.facebook.ads.interstitial.core;

public abstract class ViewabilityCallback {
    public abstract void onViewable();
}
