/*
 * Closes the splash activity's dialog, then starts a new SetWallpaperTask for that activity; each
 * click creates its own task instance.
 */
package com.welrovan.indianlauncher;

import android.view.View;

class DialogAcceptListener implements View.OnClickListener {
    final IndianSplashActivity activity;

    DialogAcceptListener(IndianSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        new SetWallpaperTask(activity).execute();//Setting wallpaper
    }
}
