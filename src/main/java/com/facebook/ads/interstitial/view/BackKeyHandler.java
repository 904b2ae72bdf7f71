/*
 * Routes the back key into the controller's web view, so the user steps back through browsed pages
 * before leaving.
 */
package com.facebook.ads.interstitial.view;

import com.facebook.ads.OnBackPressedListener;

class BackKeyHandler implements OnBackPressedListener {

    final WebInterstitialController parent;

    BackKeyHandler(
            final WebInterstitialController parent
    ) {
        this.parent = parent;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the key. When there is no history, false leaves the key to the
        // caller's default handling.
        if (parent.webView.canGoBack()) {
            parent.webView.goBack();
            return true;
        }

        return false;
    }

}
