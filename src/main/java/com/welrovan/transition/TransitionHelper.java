package com.welrovan.transition;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.welrovan.constants.LauncherSettings;
import com.welrovan.features.IndianSettingsActivity;

public class TransitionHelper {

    // Sets the page transformer of the transition saved by TransitionFragment
    public static void applyTransition(Context context, ViewPager viewPager) {
        IndianSettingsActivity.applyEffect(viewPager, LauncherSettings.getTransitionEffect(context));
    }
}
