/*
 * Applies a clock theme picked from a list. It resets the saved watch settings, derives an id from
 * the chosen file name, stores that theme's four clock bitmaps through LauncherSettings and then
 * closes the screen.
 */
package com.welrovan.indianlauncher;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.welrovan.constants.LauncherSettings;
import com.welrovan.theme.ThemeDrawables;

class ClockItemClickListener implements AdapterView.OnItemClickListener {
    final IndianClockThemeActivity activity;

    ClockItemClickListener(IndianClockThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.editor.putBoolean("isWatch", false);
        activity.editor.putInt("wb", -1);
        activity.editor.putInt("wh", -1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // apply writes asynchronously where it exists; older releases fall back to the
            // blocking commit.
            activity.editor.apply();
        } else {
            activity.editor.commit();
        }
        Toast.makeText(activity, "Clock has been set.", Toast.LENGTH_SHORT).show();
        String fileName = parent.getItemAtPosition(position).toString();
        // Example: "clock_7.png" gives "7". A name without a '.' makes lastIndexOf return -1, and
        // substring then throws.
        String clockId = fileName.substring(fileName.lastIndexOf('_') + 1, fileName.lastIndexOf('.'));// Id between the last '_' and the extension
        // Clock face and hands of the chosen theme
        Bitmap dial = ThemeDrawables.getDrawableBitmap(activity.getApplicationContext(), "c" + clockId);
        Bitmap hourHand = ThemeDrawables.getDrawableBitmap(activity.getApplicationContext(), "h" + clockId);
        Bitmap minuteHand = ThemeDrawables.getDrawableBitmap(activity.getApplicationContext(), "m" + clockId);
        Bitmap secondHand = ThemeDrawables.getDrawableBitmap(activity.getApplicationContext(), "s" + clockId);
        // All four names share the id, so "7" reads c7, h7, m7 and s7.
        LauncherSettings.setClockBackground(dial, activity);
        LauncherSettings.setClockHourHand(hourHand, activity);
        LauncherSettings.setClockMinuteHand(minuteHand, activity);
        LauncherSettings.setClockSecondHand(secondHand, activity);

        // Leaves the chooser once the clock is stored.
        activity.onBackPressed();
    }
}
