/*
 * Previews FontProvider.selectedWallpaper, the bitmap chosen in the wallpaper grid, and lets the
 * user apply it through a click listener on the set button. Applying sets it as the system
 * wallpaper through WallpaperManager, stores a PNG Base64 copy under "bgbmp" in default
 * preferences, shows a result toast and then asks the ad helper for its loading dialog. onCreate
 * must run first, since it creates the preferences editor that saveBitmapToPrefs writes through.
 */
package com.welrovan.wallpapar;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welrovan.constants.FontProvider;
import com.welrovan.indianlauncher.AdsHelper;
import com.welrovan.indianlauncher.R;

import java.io.ByteArrayOutputStream;

public class SetWallActivity extends Activity {

	ImageView previewView;

	ImageView setButton;

	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	AdsHelper adHelper;

	public void setAsWallpaper(Bitmap bmp) {
		try {
			WallpaperManager.getInstance(getApplicationContext())
					.setBitmap(bmp);
			// Reached only when setBitmap did not throw, so the stored copy follows a successful
			// system change.
			saveBitmapToPrefs(bmp, getApplicationContext());
			Toast.makeText(
					getApplicationContext(),
					"Set Wallpaper Successfully...!",
					2).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(
					getApplicationContext(),
					"Set Wallpaper Failed...!",
					2).show();
		}
		// Runs after success or failure; errors from the ad helper are ignored.
		try {
			if (adHelper != null) {
				adHelper.showLoadingDialog(this);
			}
		} catch (Exception e) {
		}
	}

	public void saveBitmapToPrefs(Bitmap bmp, Context context) {
		String imageInString = encodeBitmap(bmp);
		editor.putString("bgbmp",
				imageInString);
		// From Honeycomb apply writes in the background; older releases use the synchronous
		// commit.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			editor.apply();
		} else {
			editor.commit();
		}
	}

	public String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// PNG is lossless so the quality argument has no effect; the bytes are then turned into
		// Base64 text so they fit in a string preference.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
		byte[] byte_arr = bos.toByteArray();
		String imageString = Base64.encodeToString(byte_arr, Base64.DEFAULT);
		Log.d("Image Log:", imageString);
		return imageString;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.set_wall_activity);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor = prefs.edit();

		adHelper = new AdsHelper();
		RelativeLayout testlayout = (RelativeLayout) findViewById(R.id.testcontentview);
		adHelper.loadBanner(getApplicationContext(), testlayout, true);
		adHelper.loadInterstitial(this);
		previewView = (ImageView) findViewById(R.id.ivimg);
		setButton = (ImageView) findViewById(R.id.btnsetwall);
		// The grid opens this screen only after the selected bitmap decoded to a non-null value.
		previewView.setImageBitmap(FontProvider.selectedWallpaper);
		setButton.setOnClickListener(new SetWallClickListener(this));
	}

}
