/*
 * Runs after a successful download. It indexes the new pack in StickerManager off the main thread,
 * then dismisses the progress dialog, shows a completion toast and, if an ad helper exists, an
 * interstitial.
 */
package com.welrovan.emoji;

import android.os.AsyncTask;
import android.widget.Toast;

public class LoadDownloadedTask extends AsyncTask<Void, Void, Void> {
    public LoadDownloadedTask(OnlineEmojiActivity activity) {
        this.activity = activity;
    }
    final OnlineEmojiActivity activity;


    @Override
    protected Void doInBackground(Void... params) {

        // The pack name is the thumbnail name before its last dot, trimmed, e.g. "cats.png" gives
        // "cats". loadPack looks it up as a folder under stickersDir.
        StickerManager.loadPack(activity.thumbFile.getName().substring(0, activity.thumbFile.getName().lastIndexOf(".")).trim());
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        try {
            activity.progressDialog.dismiss();
        } catch (Exception e) {

        }
        try {
            Toast.makeText(activity.getApplicationContext(),
                    "Download Completed", 2).show();
        } catch (Exception e) {

        }

        super.onPostExecute(result);
        try {
            if (activity.adHelper != null) {
                activity.adHelper.showInterstitial(activity);
            }
        } catch (Exception e) {

        }
    }
}
