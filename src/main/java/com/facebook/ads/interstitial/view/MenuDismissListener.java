/*
 * Clears the toolbar's menuShowing flag when its popup menu closes, matching
 * MenuShowClickListener, which sets the flag on show.
 */
package com.facebook.ads.interstitial.view;

import android.widget.PopupMenu;

class MenuDismissListener implements PopupMenu.OnDismissListener {

    final InterstitialToolbar parent;

    MenuDismissListener(
            final InterstitialToolbar parent
    ) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(PopupMenu popupMenu) {
        parent.menuShowing = false;
    }

}
