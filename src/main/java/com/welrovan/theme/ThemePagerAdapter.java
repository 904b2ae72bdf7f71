package com.welrovan.theme;

import android.support.v4.a.ai;
import android.support.v4.a.au;
import android.support.v4.a.w;

class ThemePagerAdapter extends au {

	final private IndianChangeThemeActivity activity;

	public ThemePagerAdapter(IndianChangeThemeActivity activity, ai fragmentmanager) {
		super(fragmentmanager);
		this.activity = activity;
		activity.onlineFragment = new OnlineThemeFragment();
		activity.themeFragment = new ThemeFragment();

	}

	@Override
	public w a(int index) {

		w fragment;

		switch (index) {

		case 0:

			fragment = activity.themeFragment;
			break;
		case 1:

			fragment = activity.onlineFragment;
			break;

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

		return activity.tabTitles[position];

	}


}
