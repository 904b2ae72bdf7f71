/*
 * Builds a settings screen with two pagers: a tabbed settings pager headed by a
 * PagerSlidingTabStrip, and a container pager whose page transition effect is chosen by index.
 * onCreate saves the activity and context in static fields, picks the tab titles from the
 * "liststyle" preference, wires both pagers and then applies the saved transition. The static
 * applyEffect methods map indexes 0 to 10 to page transformers, and the one-argument form also
 * saves the index. That form reads containerPager and appContext, so onCreate must have run first.
 */
package com.welrovan.features;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import com.ToxicBakery.viewpager.transforms.*;
import com.astuetz.PagerSlidingTabStrip;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.fragment.ColorFragment;
import com.welrovan.fragment.StyleFragment;
import com.welrovan.fragment.TransitionFragment;
import com.welrovan.indianlauncher.R;
import com.welrovan.theme.ThemeDrawables;

@SuppressLint("NewApi")
public class IndianSettingsActivity extends FragmentActivity {

    /**
     * Set to this activity in onCreate; the one-argument applyEffect passes it to
     * setTransitionEffect.
     */
    static Context appContext;
    /**
     * Static so the static applyEffect can reach it; null until onCreate assigns it.
     */
    public static ViewPager containerPager;
    public static AppPagerAdapter appPagerAdapter;
    PagerSlidingTabStrip tabStrip;
    SettingsPagerAdapter pagerAdapter;
    ViewPager viewPager;
    /**
     * Default titles; onCreate replaces them before the settings adapter is built.
     */
    String[] tabTitles = new String[]{"Color", "Style", "Transition"};
    StyleFragment styleFragment;
    TransitionFragment transitionFragment;
    ColorFragment colorFragment;
    public static IndianSettingsActivity instance;
    SharedPreferences prefs;
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect with this flag, and these calls exist only from
            // Lollipop on, hence the version check.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(
                    android.R.color.transparent));
        }


        setContentView(R.layout.indian_activity_settings);
        appContext = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // liststyle defaults to 1 when unset, which keeps all three tabs; only an explicit 0 drops
        // the Transition tab.
        if (prefs.getInt("liststyle", 1) == 0) {
            tabTitles = new String[]{"Color", "Style"};
        } else {
            tabTitles = new String[]{"Color", "Style", "Transition"};
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new SettingsPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // ViewPager raises any limit below 1 to 1, so one page on each side is still kept.
        viewPager.setOffscreenPageLimit(0);

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);

        tabStrip.setBackgroundColor(ThemeDrawables.getThemeColor(getApplicationContext(), "bgActTopcolor"));
        // setTabBackground takes a drawable resource, not a colour: clear tabs show the strip's theme colour
        tabStrip.setTabBackground(android.R.color.transparent);
        // The pager already has its adapter here, which the strip needs because it builds its tabs
        // from the adapter's pages.
        tabStrip.setViewPager(viewPager);
        tabStrip.setTextColor(Color.WHITE);
        final float scale = getResources().getDisplayMetrics().density;
        // Scaled by density and truncated by the cast: density 2.0 gives 30, density 1.5 gives 22
        // rather than 22.5.
        tabStrip.setTextSize((int) (15 * scale));

        appPagerAdapter = new AppPagerAdapter(getSupportFragmentManager());
        containerPager = (ViewPager) findViewById(R.id.container);
        containerPager.setAdapter(appPagerAdapter);
        containerPager.setCurrentItem(0);
        // Keeps two pages on each side of the current one alive.
        containerPager.setOffscreenPageLimit(2);
        // Goes through the one-argument form, so the saved index is written back unchanged.
        applyEffect(LauncherSettings.getTransitionEffect(appContext));

    }

    // Sets the page transformer for the given effect index and stores the choice
    public static void applyEffect(int index) {
        // For indexes 0 to 10 this dereferences containerPager, so calling it before onCreate
        // throws a NullPointerException.
        applyEffect(containerPager, index);
        // The index is stored even when it is outside 0 to 10 and no transformer was set.
        LauncherSettings.setTransitionEffect(index, appContext);
    }

    // Sets the page transformer for the given effect index on the given pager (also used by TransitionHelper)
    public static void applyEffect(ViewPager containerPager, int index) {

        // Every transformer is set with reverse drawing order true, so pages are drawn from last
        // to first.
        switch (index) {
            case 0:
                containerPager.setPageTransformer(true, new AccordionTransformer());

                break;
            case 1:
                containerPager.setPageTransformer(true, new CubeInTransformer());
                break;
            case 2:
                containerPager.setPageTransformer(true, new CubeOutTransformer());
                break;
            case 3:
                containerPager.setPageTransformer(true, new DepthPageTransformer());
                break;
            case 4:
                containerPager.setPageTransformer(true, new ForegroundToBackgroundTransformer());
                break;
            case 5:
                containerPager.setPageTransformer(true, new BackgroundToForegroundTransformer());
                break;
            case 6:
                containerPager.setPageTransformer(true, new RotateDownTransformer());
                break;
            case 7:
                containerPager.setPageTransformer(true, new RotateUpTransformer());
                break;
            case 8:
                containerPager.setPageTransformer(true, new ScaleInOutTransformer());
                break;
            case 9:
                containerPager.setPageTransformer(true, new TabletTransformer());
                break;
            case 10:
                containerPager.setPageTransformer(true, new ZoomOutSlideTransformer());
                break;
            // Any other index, such as -1 or 11, leaves the pager's current transformer in place.
            default:
                break;
        }
    }
}
