/*
 * Handles a click by asking the all-apps activity to clear its flag and reload its apps.
 */
package com.welrovan.fragment;

import android.view.View;

class AllAppsRefreshClickListener implements View.OnClickListener {
    final IndianAllAppsActivity activity;

     AllAppsRefreshClickListener(IndianAllAppsActivity indianAllAppsActivity) {
        this.activity = indianAllAppsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.clearFlagAndReload();

    }
}
