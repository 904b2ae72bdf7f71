package com.welrovan.features;

import android.os.Bundle;
import android.support.v4.a.au;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.welrovan.fragment.IndianLauncherActivity;

public final class AppPagerAdapter extends au {
    public AppPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment a(final int position) {
        final Bundle args = new Bundle();
        args.putInt("EXTRA_POSITION", position+1);
        final AppGridFragment fragment = new AppGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return IndianLauncherActivity.appPages.size() > 0 ? IndianLauncherActivity.appPages.size(): 0;
    }

}
