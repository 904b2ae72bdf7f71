/*
 * Sets the theme's background bitmap as the system wallpaper on a background thread while a
 * blocking progress dialog is shown. It stores the dialog in the splash activity's progressDialog
 * and writes through its editor, so that activity's onCreate must have run first.
 */
package com.welrovan.indianlauncher;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.os.AsyncTask;
import android.os.Build;

import com.welrovan.theme.ThemeDrawables;

import java.io.IOException;

class SetWallpaperTask extends AsyncTask<Void, Void, Void> {
    final IndianSplashActivity activity;

    SetWallpaperTask(IndianSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return setWallpaperInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        dismissProgress(result);
    }

    protected Void setWallpaperInBackground(Void... params) {
        try {
            WallpaperManager wm = WallpaperManager.getInstance(activity);
            wm.setBitmap(ThemeDrawables.getBackgroundBitmap(activity.getApplicationContext()));

            // These resets run only if setBitmap succeeds; an IOException skips them and the task
            // still finishes normally.
            activity.editor.putString("bgbmp", "");//clear the saved background
            activity.editor.putInt("icontheme", -1);//reset the icons

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                activity.editor.apply();
            } else {
                activity.editor.commit();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void dismissProgress(Void result) {
        super.onPostExecute(result);
        // Runs on the UI thread and dismisses the dialog held in the activity's field, which is
        // the one made in onPreExecute unless that field was replaced in the meantime.
        activity.progressDialog.dismiss();
    }
}
