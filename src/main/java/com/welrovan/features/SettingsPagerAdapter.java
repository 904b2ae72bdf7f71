/*
 * Feeds the settings activity's tab pager. The constructor creates the colour, style and
 * transition fragments and stores them on the activity. getItem then returns those same instances
 * by tab position, and the tab count and titles come from the activity's tabTitles.
 */
package com.welrovan.features;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welrovan.fragment.ColorFragment;
import com.welrovan.fragment.StyleFragment;
import com.welrovan.fragment.TransitionFragment;

class SettingsPagerAdapter extends FragmentPagerAdapter {
    public SettingsPagerAdapter(final IndianSettingsActivity activity, final FragmentManager fm) {
        super(fm);
        this.activity = activity;
        // Each new adapter replaces the activity's three fragment fields with fresh instances.
        activity.colorFragment = new ColorFragment();
        activity.styleFragment = new StyleFragment();
        activity.transitionFragment = new TransitionFragment();
    }

    final IndianSettingsActivity activity;

    @Override
    public Fragment getItem(final int position) {
        switch (position) {
            case 0:
                return activity.colorFragment;
            case 1:
                return activity.styleFragment;
            case 2:
                return activity.transitionFragment;
            // Positions past 2 fall back to the colour fragment. If tabTitles has more than three
            // entries, the extra tabs repeat that fragment.
            default:
                return activity.colorFragment;
        }
    }

    @Override
    public int getCount() {
        return activity.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return activity.tabTitles[position];
    }
}
