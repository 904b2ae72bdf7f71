/*
 * Builds one AppGridFragment per entry of IndianLauncherActivity.pages. Each fragment is told
 * which page it shows through the "EXTRA_POSITION" argument.
 */
package com.welrovan.features;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welrovan.fragment.IndianLauncherActivity;

public final class AppPagerAdapter extends FragmentPagerAdapter {
    public AppPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
        final Bundle args = new Bundle();
        // Adding one pairs with the fragment subtracting one, so pager position 0 still maps to
        // pages index 0.
        args.putInt("EXTRA_POSITION", position+1);
        final AppGridFragment fragment = new AppGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Reads the shared list on every call, so the page count follows the current size of
        // pages.
        return IndianLauncherActivity.pages.size() > 0 ? IndianLauncherActivity.pages.size(): 0;
    }

}
