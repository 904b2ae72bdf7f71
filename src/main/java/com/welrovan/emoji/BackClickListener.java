package com.welrovan.emoji;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final OnlineEmojiActivity activity;

    BackClickListener(OnlineEmojiActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
