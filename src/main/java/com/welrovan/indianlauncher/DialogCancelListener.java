/*
 * Only closes the splash activity's dialog, without starting the wallpaper task that the accept
 * path runs.
 */
package com.welrovan.indianlauncher;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final IndianSplashActivity activity;

    DialogCancelListener(IndianSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();//to Cancel this Dialog
    }
}
