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
            api = 16
    )
    public void onGlobalLayout() {
        this.view.toolbar.restoreMenu();
        if(Build.VERSION.SDK_INT >= 16) {
            this.observer.removeOnGlobalLayoutListener(this);
        } else if(Build.VERSION.SDK_INT >= 14) {
            this.observer.removeGlobalOnLayoutListener(this);
        }

    }
}
