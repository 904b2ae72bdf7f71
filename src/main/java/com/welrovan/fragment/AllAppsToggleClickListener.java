package com.welrovan.fragment;

import android.view.View;

class AllAppsToggleClickListener implements View.OnClickListener {
    final IndianAllAppsActivity activity;

    AllAppsToggleClickListener(IndianAllAppsActivity iaa) {
        this.activity = iaa;
    }

    @Override
    public void onClick(View v) {
        activity.clearFlagAndReload();
    }

}
