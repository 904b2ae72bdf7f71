/*
 * Hosts the theme chooser as a full-screen, two-tab ViewPager with installed themes and online
 * themes, and also shows a banner ad and sometimes an interstitial ad. Static fields expose the
 * running instance and the pending selection, which click listeners such as
 * RecommendedItemClickListener write for other screens to read. onCreate resets that selection
 * state each time the activity is created.
 */
package com.welrovan.theme;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.welrovan.constants.FontProvider;
import com.welrovan.indianlauncher.AdsHelper;
import com.welrovan.indianlauncher.R;

import java.util.Random;

@SuppressLint("NewApi")
public class IndianChangeThemeActivity extends FragmentActivity {
	public static boolean themeSelected = false;
	ViewPager viewPager;
	ThemePagerAdapter pagerAdapter;
	public static IndianChangeThemeActivity instance;
	/**
	 * Set by click listeners to record what kind of selection is pending; 0 means none.
	 */
	public static int pendingMode = 0;
	public static int selectedPosition = -1;
	ThemeFragment themeFragment;
	public OnlineThemeFragment onlineFragment;
	PagerSlidingTabStrip tabStrip;
	String[] tabTitles = { "Theme", "Online" };
	public static String selectedTheme;
	public AdsHelper adHelper;

	@Override
	public void onBackPressed() {
		// Back first returns from the Online tab to the first tab, and leaves the activity only
		// from there.
		if (viewPager.getCurrentItem() == 0)
			super.onBackPressed();
		else
			viewPager.setCurrentItem(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.keypadtheme_selection_layout);
		// Static values outlive the activity, so the selection from an earlier visit is cleared
		// here.
		instance = this;
		themeSelected = false;
		pendingMode = 0;
		selectedPosition = -1;
		adHelper = new AdsHelper();
		RelativeLayout contentView = (RelativeLayout) findViewById(R.id.testcontentview);
		adHelper.loadBanner(this.getApplicationContext(), contentView, false);
		Random random = new Random();
		// nextInt(2) returns 0 or 1, so the interstitial appears on about half of all creations.
		int choice = random.nextInt(2);
		if (choice == 1) {
			adHelper.showInterstitial(this);
		}
		FontProvider.init(this);
		// setElevation needs API 21.
		findViewById(R.id.header).setElevation(
				getResources()
						.getDimension(R.dimen.toolbar_elevation));

		// Initialize the ViewPager and set an adapter
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pagerAdapter = new ThemePagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// ViewPager treats a limit below 1 as 1, so the neighbouring tab is still kept alive.
		viewPager.setOffscreenPageLimit(0);
		// Bind the tabs to the ViewPager
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabStrip.setViewPager(viewPager);
		tabStrip.setTextColor(Color.WHITE);
		// Converts 15 dp to pixels, for example 15 × 2.0 = 30 px on a screen with density 2.
		tabStrip.setTextSize((int) (15 * getResources().getDisplayMetrics().density));
	}
}
