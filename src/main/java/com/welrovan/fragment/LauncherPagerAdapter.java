package com.welrovan.fragment;

import android.support.v4.a.au;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class LauncherPagerAdapter extends au {
    final IndianLauncherActivity activity;

    public LauncherPagerAdapter(IndianLauncherActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        switch (position) {
            case 0:
                return activity.firstFragment;
            case 1:
                return activity.secondFragment;
            case 2:
                return new ToolsFragment();
            case 3:
                return activity.fourthFragment;
            default:
                return null;
        }
    }

    public int getCount() {
        return 4;
    }
}
