/*
 * Copies the theme's default font and color choices into the launcher settings, then opens
 * IndianLauncherActivity and finishes the splash so back does not return to it.
 */
package com.welrovan.indianlauncher;

import android.content.Intent;
import android.view.View;

import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.fragment.IndianLauncherActivity;
import com.welrovan.theme.ThemeDrawables;

class SplashGoClickListener implements View.OnClickListener {
    final IndianSplashActivity activity;

    SplashGoClickListener(IndianSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LauncherSettings.setFontPosition(ThemeDrawables.getThemeInteger(activity.getApplicationContext(), "fontpos"), activity.getApplicationContext());

        // colorpos indexes FontProvider.themeColors, so it must lie between zero and that array's
        // length minus one or the lookup throws.
        int colorPos = ThemeDrawables.getThemeInteger(activity.getApplicationContext(), "colorpos");
        LauncherSettings.setThemeColor(FontProvider.themeColors[colorPos], activity.getApplicationContext());
        activity.startActivity(new Intent(activity, IndianLauncherActivity.class));//Open the launcher
        activity.finish();//finish the old one
    }
}
