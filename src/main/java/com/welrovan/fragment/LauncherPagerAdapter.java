/*
 * Supplies the launcher pager's four pages: positions 0, 1 and 3 return fragments the activity
 * already holds, while position 2 builds a new fragment each time it is asked.
 */
package com.welrovan.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class LauncherPagerAdapter extends FragmentPagerAdapter {
    final IndianLauncherActivity activity;

    public LauncherPagerAdapter(IndianLauncherActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return activity.firstFragment;
            case 1:
                return activity.secondFragment;
            case 2:
                // FragmentPagerAdapter calls getItem only when that page's fragment is not already
                // in the manager.
                return new HomeThreeFragment();
            case 3:
                return activity.fourthFragment;
            default:
                return null;
        }
    }

    public int getCount() {
        // Must match the cases in getItem, which returns null past 3.
        return 4;
    }
}
