/*
 * Handles taps in the font list by applying the font at the tapped position, then notifying the
 * fragment's font adapter so the list rows are rebuilt.
 */
package com.welrovan.fragment;

import android.view.View;
import android.widget.AdapterView;

class FontStyleItemClickListener implements AdapterView.OnItemClickListener {

    final StyleFragment fragment;

     FontStyleItemClickListener(StyleFragment styleFragment) {
        fragment = styleFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        fragment.applyFontAt(position);
        fragment.fontAdapter.notifyDataSetChanged();

    }
}
