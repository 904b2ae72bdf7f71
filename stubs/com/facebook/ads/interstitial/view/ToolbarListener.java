// Stand-in for part of Facebook's Audience Network SDK (not served): the listener of the toolbar's button.
package com.facebook.ads.interstitial.view;

public interface ToolbarListener {
    void onButtonClicked();
}
