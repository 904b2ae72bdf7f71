/*
 * One-shot global-layout callback that restores the toolbar menu hidden during a configuration
 * change and then unregisters itself.
 */
package com.facebook.ads.interstitial.view;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.ViewTreeObserver;

class MenuRestoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final InterstitialLayout view;
    final ViewTreeObserver observer;

    MenuRestoreLayoutListener(InterstitialLayout view, ViewTreeObserver observer) {
        this.view = view;
        this.observer = observer;
    }

    @Override
    @RequiresApi(
            api = Build.VERSION_CODES.JELLY_BEAN
    )
    public void onGlobalLayout() {
        this.view.toolbar.restoreMenu();
        // Jelly Bean added removeOnGlobalLayoutListener; from Ice Cream Sandwich the older
        // deprecated name is used, and below that the listener stays registered.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.observer.removeOnGlobalLayoutListener(this);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.observer.removeGlobalOnLayoutListener(this);
        }

    }
}
