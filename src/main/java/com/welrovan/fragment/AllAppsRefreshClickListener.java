package com.welrovan.fragment;

import android.view.View;

class AllAppsRefreshClickListener implements View.OnClickListener {
    final IndianAllAppsActivity activity;

     AllAppsRefreshClickListener(IndianAllAppsActivity iaa) {
        this.activity = iaa;
    }

    @Override
    public void onClick(View v) {
        activity.clearFlagAndReload();

    }
}
