/*
 * When the attached view is clicked, opens the search screen by starting IndianSearchActivity from
 * the all-apps activity passed in at construction.
 */
package com.welrovan.fragment;

import android.content.Intent;
import android.view.View;

import com.welrovan.indianlauncher.IndianSearchActivity;

class AllAppsSearchClickListener implements View.OnClickListener {

    final IndianAllAppsActivity activity;

    AllAppsSearchClickListener(IndianAllAppsActivity indianAllAppsActivity) {
        this.activity = indianAllAppsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, IndianSearchActivity.class);
        activity.startActivity(intent);

    }
}
