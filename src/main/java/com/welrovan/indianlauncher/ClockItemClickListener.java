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
            activity.editor.apply();
        } else {
            activity.editor.commit();
        }
        Toast.makeText(activity, "Clock has been set.", Toast.LENGTH_SHORT).show();
        String clocker = parent.getItemAtPosition(position).toString();
        String cid = clocker.substring(clocker.lastIndexOf('_') + 1, clocker.lastIndexOf('.'));// Id between the last '_' and the extension
        // Clock face and hands of the chosen theme
        Bitmap cbg = ThemeDrawables.getDrawableBitmap(activity.getApplicationContext(), "c" + cid);
        Bitmap cHour = ThemeDrawables.getDrawableBitmap(activity.getApplicationContext(), "h" + cid);
        Bitmap cMin = ThemeDrawables.getDrawableBitmap(activity.getApplicationContext(), "m" + cid);
        Bitmap cSec = ThemeDrawables.getDrawableBitmap(activity.getApplicationContext(), "s" + cid);
        LauncherSettings.setClockBackground(cbg, activity);
        LauncherSettings.setClockHourHand(cHour, activity);
        LauncherSettings.setClockMinuteHand(cMin, activity);
        LauncherSettings.setClockSecondHand(cSec, activity);

        activity.onBackPressed();
    }
}
