/*
 * When clicked, switches the all-apps screen from the grid to the paged view with its indicator,
 * shows the grid toggle icon in place of the list one, saves the choice under "liststyle" and
 * closes the popup window.
 */
package com.welrovan.fragment;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

class ListStyleClickListener implements View.OnClickListener {
    final IndianAllAppsActivity activity;
    private final ImageView gridIcon;
    private final ImageView listIcon;

    ListStyleClickListener(IndianAllAppsActivity indianAllAppsActivity, ImageView gridIcon, ImageView listIcon) {
        this.activity = indianAllAppsActivity;
        this.gridIcon = gridIcon;
        this.listIcon = listIcon;
    }


    @Override
    public void onClick(View v) {
        activity.viewPager.setVisibility(View.VISIBLE);
        activity.appsGrid.setVisibility(View.GONE);
        activity.indicator.setVisibility(View.VISIBLE);
        gridIcon.setVisibility(View.VISIBLE);
        listIcon.setVisibility(View.GONE);
        activity.prefsEditor.putInt("liststyle", 1);
        // apply() writes in the background and exists only from Honeycomb on, so older devices use
        // the blocking commit() instead.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            activity.prefsEditor.apply();
        else
            activity.prefsEditor.commit();
        activity.popupWindow.dismiss();
    }
}
