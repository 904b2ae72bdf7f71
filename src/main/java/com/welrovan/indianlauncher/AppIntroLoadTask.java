/*
 * Runs the intro's emoji-pack load off the UI thread for IndianAppIntroActivity. The background
 * step only starts the sticker copier and always reports true, and the post step does nothing
 * beyond the base class.
 */
package com.welrovan.indianlauncher;

import android.os.AsyncTask;

public class AppIntroLoadTask extends AsyncTask<Void, Void, Boolean> {

    final IndianAppIntroActivity activity;

    public AppIntroLoadTask(IndianAppIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    protected Boolean loadInBackground(Void... params) {
        activity.loadEmojiPack();
        return true;
    }

    protected void handleResult(Boolean success) {
        super.onPostExecute(success);
    }
}
