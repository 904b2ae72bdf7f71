// Stand-in for part of Facebook's Audience Network SDK (not served): what AdImpressionHelper calls once it logged the
// impression.
package com.facebook.ads.interstitial.core;

public abstract class ImpressionCallback {
    public abstract void onImpression();
}
