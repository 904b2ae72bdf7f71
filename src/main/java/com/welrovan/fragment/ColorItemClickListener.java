/*
 * Routes a tap in the color list: position 30 opens the custom color dialog, and any other
 * position applies that preset and refreshes the list.
 */
package com.welrovan.fragment;

import android.view.View;
import android.widget.AdapterView;

class ColorItemClickListener implements AdapterView.OnItemClickListener {
    final ColorFragment fragment;

     ColorItemClickListener(ColorFragment colorFragment) {
        this.fragment = colorFragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        if (position == 30) {
            fragment.showColorDialog();
            return;
        }
        fragment.applyColorAt(position);
        fragment.colorAdapter.notifyDataSetChanged();


    }

}
