/*
 * Caches the label and icon views of one online-list cell, so getView can skip repeated lookups.
 */
package com.welrovan.emoji;

import android.widget.ImageView;
import android.widget.TextView;

class EmojiViewHolder {
    final OnlineEmojiAdapter adapter;
    TextView label;
    ImageView icon;

    EmojiViewHolder(OnlineEmojiAdapter adapter) {
        this.adapter = adapter;
    }
}
