/*
 * Two-page adapter for the change-theme activity. The constructor creates the local and online
 * theme fragments and stores them on the activity, and getItem returns them by index.
 */
package com.welrovan.theme;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ThemePagerAdapter extends FragmentPagerAdapter {

	final private IndianChangeThemeActivity activity;

	public ThemePagerAdapter(IndianChangeThemeActivity activity, FragmentManager fragmentmanager) {
		super(fragmentmanager);
		this.activity = activity;
		activity.onlineFragment = new OnlineThemeFragment();
		activity.themeFragment = new ThemeFragment();

	}

	@Override
	public Fragment getItem(int index) {

		Fragment fragment;

		switch (index) {

		case 0:

			fragment = activity.themeFragment;
			break;
		case 1:

			fragment = activity.onlineFragment;
			break;

		// Any index other than 0 or 1 falls back to the local theme page.
		default:

			fragment = activity.themeFragment;
			break;

		}

		return fragment;

	}

	@Override
	public int getCount() {

		return 2;

	}

	@Override
	public CharSequence getPageTitle(int position) {

		// Titles are looked up by page position, so tabTitles needs at least two entries.
		return activity.tabTitles[position];

	}


}
