// Stand-in for Facebook's Audience Network SDK (com.facebook.ads, not served): a full-screen ad. There is no ad server, so
// every load ends in onError on the main thread, and an ad that never loaded does not show.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    final Context context;
    final String placementId;
    AdListener listener;
    boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = false;
                if (listener != null)
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Shows nothing and returns false; the SDK's show() opens a loaded ad.
     */
    public boolean show() {
        return loaded;
    }
}
