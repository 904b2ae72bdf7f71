// Stand-in for part of Facebook's Audience Network SDK (not served): what the browser toolbar's close button calls.
package com.facebook.ads.interstitial.view.browser;

public interface CloseListener {
    void onClose();
}
