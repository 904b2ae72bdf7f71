/*
 * Turns each tap on a list entry into a new ApplyIconThemeTask, given this listener, the tapped
 * position and the adapter.
 */
package com.lanvirix.diy;

import android.view.View;
import android.widget.AdapterView;

class AdapterItemClickListener implements AdapterView.OnItemClickListener {

    final DIYActivity activity;
    private final IconThemeAdapter adapter;

    AdapterItemClickListener(DIYActivity activity, IconThemeAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Only the position is passed on; the tapped view and row id are ignored.
        new ApplyIconThemeTask(this, position, adapter).execute();
    }
}
