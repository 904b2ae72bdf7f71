/*
 * Handles a tap on a clock-hand style. It stores the tapped position as "wh" and sets "isWatch",
 * loads the hour, minute and second bitmaps named after that position, and saves them through
 * LauncherSettings. It then reads them back, decodes them from Base64 into the shared static clock
 * view, and refreshes the adapter so its selection overlay moves to the tapped item.
 */
package com.lanvirix.diy;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.constants.LauncherSettings;
import com.welrovan.theme.ThemeDrawables;

class ClockStyleClickListener implements AdapterView.OnItemClickListener {
	final DIYActivity activity;
	private final HandStyleAdapter adapter;

	ClockStyleClickListener(DIYActivity activity, HandStyleAdapter adapter) {
		super();
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

		activity.prefsEditor.putInt("wh", position);
		activity.prefsEditor.putBoolean("isWatch", true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			activity.prefsEditor.apply();
		} else {
			activity.prefsEditor.commit();
		}

		// Names are built from the position; for example, position 2 gives "h_t2", "m_t2" and
		// "s_t2".
		Bitmap hourBmp = ThemeDrawables.getBitmapOrNull(activity.getApplicationContext(), "h_t" + position);
		Bitmap minuteBmp = ThemeDrawables.getBitmapOrNull(activity.getApplicationContext(), "m_t" + position);
		Bitmap secondBmp = ThemeDrawables.getBitmapOrNull(activity.getApplicationContext(), "s_t" + position);

		LauncherSettings.setClockHourHand(hourBmp, activity.getApplicationContext());
		LauncherSettings.setClockMinuteHand(minuteBmp, activity.getApplicationContext());
		LauncherSettings.setClockSecondHand(secondBmp, activity.getApplicationContext());

		// The preview decodes the Base64 images that LauncherSettings now holds rather than
		// reusing the bitmaps just loaded, so it shows what was actually stored.
		Bitmap hourHandBitmap = DIYActivity.decodeBase64Bitmap(LauncherSettings
				.getHourHandImage(activity.getApplicationContext()));
		DIYActivity.clockView.setHourDrawable(new BitmapDrawable(
				activity.getResources(), hourHandBitmap));

		Bitmap minuteHandBitmap = DIYActivity.decodeBase64Bitmap(LauncherSettings
				.getMinuteHandImage(activity.getApplicationContext()));
		DIYActivity.clockView.setMinuteDrawable(new BitmapDrawable(
				activity.getResources(), minuteHandBitmap));

		Bitmap secondHandBitmap = DIYActivity.decodeBase64Bitmap(LauncherSettings
				.getSecondHandImage(activity.getApplicationContext()));
		DIYActivity.clockView.setSecondDrawable(new BitmapDrawable(
				activity.getResources(), secondHandBitmap));

		// On redraw, HandStyleAdapter marks only the cell whose position equals the "wh" value
		// just saved.
		adapter.notifyDataSetChanged();
	}
}
