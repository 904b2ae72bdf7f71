/*
 * Turns a long press on an app grid item into an edit-mode toggle and reload on the hosting
 * all-apps activity.
 */
package com.welrovan.fragment;

import android.view.View;
import android.widget.AdapterView;

class AppLongClickListener implements AdapterView.OnItemLongClickListener {
    final AppPageFragment fragment;

    AppLongClickListener(AppPageFragment appPageFragment) {
        this.fragment = appPageFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        IndianAllAppsActivity parentActivity = (IndianAllAppsActivity) fragment.getActivity();
        parentActivity.toggleEditModeAndReload();

        // Returning true consumes the press, so no item click follows.
        return true;
    }
}
