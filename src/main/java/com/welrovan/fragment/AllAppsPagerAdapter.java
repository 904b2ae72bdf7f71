package com.welrovan.fragment;

import android.support.v4.a.au;

public class AllAppsPagerAdapter extends au {
    final IndianAllAppsActivity activity;

    public AllAppsPagerAdapter(IndianAllAppsActivity indianAllAppsActivity, android.support.v4.a.ai fm) {
        super(fm);
        this.activity = indianAllAppsActivity;
    }


    @Override
    public android.support.v4.a.w a(int position) {
        return AppPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return IndianLauncherActivity.pages.size() > 0 ? IndianLauncherActivity.pages.size() : 0;
    }


}
