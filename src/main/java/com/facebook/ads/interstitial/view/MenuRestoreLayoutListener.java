package com.facebook.ads.interstitial.view;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.ViewTreeObserver;

class MenuRestoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final InterstitialLayout b;
    final ViewTreeObserver a;

    MenuRestoreLayoutListener(InterstitialLayout view, ViewTreeObserver observer) {
        this.b = view;
        this.a = observer;
    }

    @Override
    @RequiresApi(
            api = 16
    )
    public void onGlobalLayout() {
        this.b.c_3.restoreMenu();
        if(Build.VERSION.SDK_INT >= 16) {
            this.a.removeOnGlobalLayoutListener(this);
        } else if(Build.VERSION.SDK_INT >= 14) {
            this.a.removeGlobalOnLayoutListener(this);
        }

    }
}
