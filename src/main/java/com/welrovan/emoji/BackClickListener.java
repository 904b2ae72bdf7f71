/*
 * Forwards any click on its view to the activity's back handling, as if the Back key had been
 * pressed.
 */
package com.welrovan.emoji;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final OnlineEmojiActivity activity;

    BackClickListener(OnlineEmojiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
