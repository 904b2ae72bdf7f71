/*
 * Handles a tap on a watch background. It stores the position as "wb" and sets "isWatch", decodes
 * the tapped item's drawable resource, and saves it as the clock background. It then reads the
 * stored dial image back, decodes it from Base64, sets it on the shared static clock view, and
 * refreshes the adapter.
 */
package com.lanvirix.diy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.constants.LauncherSettings;

class WatchBackgroundClickListener implements AdapterView.OnItemClickListener {
    final DIYActivity activity;
    private final WatchBackgroundAdapter adapter;

    WatchBackgroundClickListener(DIYActivity activity, WatchBackgroundAdapter adapter) {
        super();
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.prefsEditor.putInt("wb", position);
        activity.prefsEditor.putBoolean("isWatch", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.prefsEditor.apply();
        } else {
            activity.prefsEditor.commit();
        }
        // The adapter's items must be Integer resource ids; any other item type makes this cast
        // throw ClassCastException.
        Integer resId = (Integer) parent
                .getItemAtPosition(position);
        Bitmap backgroundBitmap = BitmapFactory.decodeResource(
                activity.getResources(), resId);
        LauncherSettings.setClockBackground(backgroundBitmap, activity.getApplicationContext());
        // The dial preview is decoded from what LauncherSettings stored, not from
        // backgroundBitmap, so it reflects the saved value.
        String encodedImage = LauncherSettings
                .getDialImage(activity.getApplicationContext());
        Bitmap dialBitmap = DIYActivity.decodeBase64Bitmap(encodedImage);
        DIYActivity.clockView.setDialDrawable(new BitmapDrawable(
                activity.getResources(), dialBitmap));
        adapter.notifyDataSetChanged();
    }
}
