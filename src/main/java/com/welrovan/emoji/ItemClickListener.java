/*
 * Starts a pack download when a row of the online list is tapped, if the activity reports internet
 * access. Otherwise a short toast is shown.
 */
package com.welrovan.emoji;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final OnlineEmojiActivity activity;

    ItemClickListener(OnlineEmojiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        StickerInfo sticker = (StickerInfo) parent
                .getItemAtPosition(position);

        if (activity.hasInternet()) {
            // The loaded flag is set before launching. The row position goes to the task so that
            // row can be removed after success.
            activity.loaded = true;

            DownloadTask task = new DownloadTask(activity, sticker.thumbPath,
                    sticker.zipUrl, position);
            task.execute(new Void[0]);
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    "No Internet Connection Found", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
