package com.welrovan.emoji;

import android.os.AsyncTask;
import android.widget.Toast;

public class LoadDownloadedTask extends AsyncTask<Void, Void, Void> {
    public LoadDownloadedTask(OnlineEmojiActivity activity) {
        this.activity = activity;
    }
    final OnlineEmojiActivity activity;


    @Override
    protected Void doInBackground(Void... arg0) {

        StickerManager.loadPack(activity.stickerDir.getName().substring(0, activity.stickerDir.getName().lastIndexOf(".")).trim());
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
            if (activity.banner != null) {
                activity.banner.showInterstitial(activity);
            }
        } catch (Exception e) {

        }
    }
}
