/*
 * Supplies a ViewPager with one AppPageFragment per entry in the launcher's shared pages list,
 * building each page from its index alone.
 */
package com.welrovan.fragment;

import android.support.v4.app.FragmentPagerAdapter;

public class AllAppsPagerAdapter extends FragmentPagerAdapter {
    final IndianAllAppsActivity activity;

    public AllAppsPagerAdapter(IndianAllAppsActivity indianAllAppsActivity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = indianAllAppsActivity;
    }


    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return AppPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // The count is read from IndianLauncherActivity.pages every time it is asked for, so an
        // empty list gives zero pages.
        return IndianLauncherActivity.pages.size() > 0 ? IndianLauncherActivity.pages.size() : 0;
    }


}
