/*
 * Fetches the online sticker list off the main thread into the activity's stickers field. The info
 * text is shown while loading, and a non-empty result is handed to the adapter.
 */
package com.welrovan.emoji;

import android.os.AsyncTask;
import android.view.View;

public class LoadStickersTask extends AsyncTask<Void, Void, Void> {

    public LoadStickersTask(OnlineEmojiActivity activity) {
        this.activity = activity;
    }

    final OnlineEmojiActivity activity;

    @Override
    protected Void doInBackground(Void... params) {
        activity.stickers = activity.loadStickers();
        return null;
    }

    protected void onPreExecute() {
        activity.infoText.setVisibility(View.VISIBLE);

        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.infoText.setVisibility(View.GONE);
        // An empty result leaves the adapter's current items as they were.
        if ((activity.stickers.size() > 0) && (activity.stickers != null)) {
            activity.adapter.setItems(activity.stickers);
        }
        super.onPostExecute(result);
    }
}
