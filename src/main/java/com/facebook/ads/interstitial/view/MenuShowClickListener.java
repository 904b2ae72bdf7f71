/*
 * Opens the toolbar's popup menu on click and sets menuShowing, which stays true until
 * MenuDismissListener clears it on dismissal.
 */
package com.facebook.ads.interstitial.view;

import android.view.View;

class MenuShowClickListener implements View.OnClickListener {

    final InterstitialToolbar parent;

    MenuShowClickListener(
            final InterstitialToolbar parent
    ) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.popupMenu.show();
        parent.menuShowing = true;
    }

}
