/*
 * Drives a launcher home panel that combines shortcut icons opening wallpaper, clock, theme,
 * settings, emoji and DIY screens with quick toggles for Wi-Fi, Bluetooth, ringer mode and
 * brightness, plus an analog clock. onCreateView inflates the layout, binds every view, and
 * registers a StatusReceiver for system state broadcasts; it then paints the toggle icons.
 * onResume repaints the themed icons, label colors, typeface and clock images from saved settings.
 * onDestroyView unregisters the receiver. The static clock and currentFragment fields let other
 * code reach whichever instance created its view last.
 */
package com.welrovan.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvirix.diy.DIYActivity;
import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.customview.AnalogClock;
import com.welrovan.emoji.EmojiActivity;
import com.welrovan.features.IndianSettingsActivity;
import com.welrovan.indianlauncher.IndianClockThemeActivity;
import com.welrovan.indianlauncher.R;
import com.welrovan.theme.IndianChangeThemeActivity;
import com.welrovan.theme.ThemeDrawables;
import com.welrovan.wallpapar.DownloadWallpaperActivity;

@SuppressLint("NewApi")
public class LauncherFragmentState extends Fragment implements View.OnClickListener

{
	/**
	 * Clock of the most recently created view. It is set in onCreateView and cleared in
	 * onDestroyView only while this instance still owns it.
	 */
	public static AnalogClock clock;
	/**
	 * Instance whose view was created last. A replaced fragment tearing down after a newer one was
	 * created leaves the newer one's references in place.
	 */
	public static LauncherFragmentState currentFragment;

	ImageView wallpaperIcon, clockIcon, themeIcon, themeSettingsIcon,
			emojiIcon, diyIcon, wifiIcon, bluetoothIcon, soundIcon,
			brightnessIcon;

	private LinearLayout topLayout;
	public ViewGroup rootView;

	RelativeLayout backgroundLayout, clockLayout, themeLayout,
			themeSettingsLayout, emojiLayout, diyLayout;
	AudioManager audioManager;
	SharedPreferences prefs;
	TextView wallpaperText,clockText, themeText, settingsText, emojiText, diyText;

	/**
	 * Turns a Base64 string into a Bitmap. onResume uses it to turn the clock dial and hand images
	 * stored by LauncherSettings back into bitmaps. Base64.decode throws IllegalArgumentException
	 * on malformed input, and BitmapFactory.decodeByteArray returns null when the bytes are not an
	 * image.
	 */
	public static Bitmap decodeBitmap(String encoded) {
		byte[] decodedByte = Base64.decode(encoded, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedByte, 0,
				decodedByte.length);
	}

	/**
	 * Reports true if Wi-Fi is connected, otherwise if mobile data is connected. A device without
	 * a cellular radio can return no mobile NetworkInfo, so mobile is null-checked before use.
	 */
	public static boolean isNetworkAvailable(Context context) {

		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// mobile
		NetworkInfo mobile = manager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// wifi
		NetworkInfo wifi = manager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);        

		if (wifi.isAvailable() && wifi.isConnected()) {        		
			// wifi is available
			return true;
		} else if (mobile != null && mobile.isAvailable()
				&& mobile.isConnected()) {
			// mobile is available
			return true;
		}

		return false;

	}

	/**
	 * Handed this fragment so broadcasts can reach its update methods. It is registered in
	 * onCreateView and unregistered in onDestroyView, so the two calls must stay paired.
	 */
	private BroadcastReceiver statusReceiver = new StatusReceiver(this);

	/**
	 * getDefaultAdapter returns null on hardware without Bluetooth. The resulting exception, like
	 * any other failure here, lands in the catch block and shows the off icon.
	 */
	final void updateBluetoothIcon() {
		try {
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter
					.getDefaultAdapter();
			if (bluetoothAdapter.isEnabled()) {
				bluetoothIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
						"bluetooth_on"));
			} else {
				bluetoothIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
						"bluetooth_off"));
			}
		} catch (Exception e) {
			bluetoothIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
					"bluetooth_off"));
		}
	}

	/**
	 * Sets the auto-brightness icon without reading the current brightness mode. Failures are
	 * swallowed, leaving the previous image.
	 */
	private void updateBrightnessIcon() {
		try {
			brightnessIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
					"auto_brightness_on"));
		} catch (Exception e) {
		}
	}

	/**
	 * Any failure reading the Wi-Fi state falls back to the off icon rather than leaving a stale
	 * one.
	 */
	public void updateWifiIcon() {
		try {
			if (!((WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
				wifiIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
						"wifi_off"));
			} else {
				wifiIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
						"wifi_on"));
			}
		} catch (Exception e) {
			wifiIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
					"wifi_off"));
		}
	}

	/**
	 * Accepts only 0 to 255, the range of SCREEN_BRIGHTNESS. For example, 300 or -1 writes
	 * nothing.
	 */
	public void setScreenBrightness(int brightnessValue) {
		if (brightnessValue >= 0 && brightnessValue <= 255) {
			android.provider.Settings.System.putInt(getActivity()
					.getApplicationContext().getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS,
					brightnessValue);
		}
	}

	/**
	 * Maps the current ringer mode to a themed icon. A mode outside the three handled constants
	 * leaves the icon as it was, and errors are only logged. It also caches the AudioManager in
	 * the shared field.
	 */
	@SuppressLint("WrongConstant")
	public void updateSoundIcon() {
		int mode = 0;
		try {
			audioManager = (AudioManager) getActivity().getSystemService(
					Context.AUDIO_SERVICE);
			mode = audioManager.getRingerMode();

			if (mode == AudioManager.RINGER_MODE_NORMAL) {
				soundIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
						"sound_normal"));
			} else if (mode == AudioManager.RINGER_MODE_SILENT) {
				soundIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
						"sound_silent"));
			} else if (mode == AudioManager.RINGER_MODE_VIBRATE) {
				soundIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
						"sound_vibrate"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gives all six shortcut labels the same typeface. onResume calls it inside its try block.
	 */
	public void applyTypeface() {
		wallpaperText.setTypeface(FontProvider.getTypeface(getActivity()));
		clockText.setTypeface(FontProvider.getTypeface(getActivity()));
		themeText.setTypeface(FontProvider.getTypeface(getActivity()));
		settingsText.setTypeface(FontProvider.getTypeface(getActivity()));
		emojiText.setTypeface(FontProvider.getTypeface(getActivity()));
		diyText.setTypeface(FontProvider.getTypeface(getActivity()));
	}

	/**
	 * Cycles the ringer mode one step. With a vibrator the order is Normal to Silent to Vibrate to
	 * Normal; without one it is Normal to Silent to Normal. If the mode is Vibrate on a device
	 * reporting no vibrator, no branch matches and nothing changes. The icons here come from
	 * bundled resources rather than ThemeDrawables, so the themed image returns on the next
	 * updateSoundIcon.
	 */
	public void toggleRingerMode() {
		audioManager = (AudioManager) getActivity().getSystemService(
				Context.AUDIO_SERVICE);
		int mode = audioManager.getRingerMode();
		boolean hasVibrator = false;

		Vibrator vibrator = (Vibrator) getActivity().getSystemService(
				Context.VIBRATOR_SERVICE);
		// hasVibrator only exists from Honeycomb on, so older devices are treated as having no
		// vibrator.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			hasVibrator = vibrator.hasVibrator();
		} else {
			hasVibrator = false;
		}

		if (hasVibrator) {
			if (mode == AudioManager.RINGER_MODE_NORMAL) {
				audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
				soundIcon.setImageResource(R.drawable.sound_silent);
				Toast.makeText(getActivity(), "Now in Silent Mode",
						Toast.LENGTH_SHORT).show();
			} else if (mode == AudioManager.RINGER_MODE_SILENT) {
				audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
				soundIcon.setImageResource(R.drawable.sound_vibrate);
				Toast.makeText(getActivity(), "Now in Vibrate Mode",
						Toast.LENGTH_SHORT).show();
			} else if (mode == AudioManager.RINGER_MODE_VIBRATE) {
				audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
				soundIcon.setImageResource(R.drawable.sound_normal);
				Toast.makeText(getActivity(), "Now in Ringing Mode",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			if (mode == AudioManager.RINGER_MODE_NORMAL) {
				audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
				soundIcon.setImageResource(R.drawable.sound_silent);
				Toast.makeText(getActivity(), "Now in Silent Mode",
						Toast.LENGTH_SHORT).show();
			} else if (mode == AudioManager.RINGER_MODE_SILENT) {
				audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
				soundIcon.setImageResource(R.drawable.sound_normal);
				Toast.makeText(getActivity(), "Now in Ringing Mode",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * The stored value -1 selects the default icon names. Any other number becomes a suffix, so
	 * icontheme 3 loads "background_t3", "ic_clock_t3" and so on through getBitmapOrNull.
	 */
	public void updateThemeIcons() {

		// prefs is assigned in onCreateView, so this must run after the view exists.
		int iconTheme = prefs.getInt("icontheme", -1);

		if (iconTheme == -1) {
			wallpaperIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
					"background"));
			clockIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
					"ic_clock"));
			this.themeIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
					"theme"));
			themeSettingsIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
					"theme_settings"));
			emojiIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(), "emoji"));
			diyIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(), "diy"));

		} else {
			wallpaperIcon.setImageBitmap(ThemeDrawables.getBitmapOrNull(getActivity(),
					"background_t" + iconTheme));
			clockIcon.setImageBitmap(ThemeDrawables.getBitmapOrNull(getActivity(),
					"ic_clock_t" + iconTheme));
			this.themeIcon.setImageBitmap(ThemeDrawables.getBitmapOrNull(getActivity(),
					"theme_t" + iconTheme));
			themeSettingsIcon.setImageBitmap(ThemeDrawables.getBitmapOrNull(getActivity(),
					"theme_settings_t" + iconTheme));
			emojiIcon.setImageBitmap(ThemeDrawables.getBitmapOrNull(getActivity(), "emoji_t"
					+ iconTheme));
			diyIcon.setImageBitmap(ThemeDrawables.getBitmapOrNull(getActivity(), "diy_t"
					+ iconTheme));
		}
	}

	/**
	 * Returns 0 when the setting is absent. The brightness dialog uses this value as the seek
	 * bar's starting position.
	 */
	protected int getScreenBrightness() {
		return android.provider.Settings.System.getInt(
				getActivity().getApplicationContext().getContentResolver(),
				android.provider.Settings.System.SCREEN_BRIGHTNESS, 0);
	}

	/**
	 * Dispatches on view id. The shortcut icons start activities, four of them with
	 * FLAG_ACTIVITY_CLEAR_TOP. The toggle icons change system state and repaint their icon right
	 * away instead of waiting for a broadcast.
	 */
	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.imageViewWallpapar:
			startActivity(new Intent(getActivity(), DownloadWallpaperActivity.class));
			break;

		case R.id.imageViewclock:
			startActivity(new Intent(getActivity(), IndianClockThemeActivity.class));
			break;

		case R.id.imageViewTheme:
			Intent themeIntent = new Intent(rootView.getContext(),
					IndianChangeThemeActivity.class);
			themeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(themeIntent);
			break;

		case R.id.imageViewThemeSetting:
			Intent settingsIntent = new Intent(rootView.getContext(),
					IndianSettingsActivity.class);
			settingsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(settingsIntent);
			break;

		case R.id.imageViewEmoji:
			Intent emojiIntent = new Intent(rootView.getContext(), EmojiActivity.class);
			emojiIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(emojiIntent);
			break;

		case R.id.imageViewDiy:
			Intent diyIntent = new Intent(rootView.getContext(), DIYActivity.class);
			diyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(diyIntent);
			break;

		case R.id.imageViewWifi:
			WifiManager wifiManager = (WifiManager) getActivity()
					.getSystemService(Context.WIFI_SERVICE);
			// The icon shows the requested state at once. updateWifiIcon, run from onResume, reads
			// the actual state back.
			if (wifiManager.isWifiEnabled()) {
				wifiManager.setWifiEnabled(false);
				wifiIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
						"wifi_off"));
			} else {
				wifiManager.setWifiEnabled(true);
				wifiIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
						"wifi_on"));
			}
			break;
		case R.id.imageViewBlutooth:
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter
					.getDefaultAdapter();
			// Without Bluetooth hardware the click does nothing.
			if (bluetoothAdapter == null)
				break;
			if (bluetoothAdapter.isEnabled()) {
				bluetoothAdapter.disable();
				bluetoothIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
						"bluetooth_off"));
			} else {
				bluetoothAdapter.enable();
				bluetoothIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(),
						"bluetooth_on"));
			}
			break;
		case R.id.imageViewSound:
			// From API 23 on, changing the ringer mode can require Do Not Disturb access. Without
			// that access the user is sent to the grant screen. If that screen cannot be opened,
			// the toggle is attempted anyway.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)

			{
				NotificationManager notificationManager = (NotificationManager) getActivity()
						.getSystemService(Context.NOTIFICATION_SERVICE);

				if (notificationManager.isNotificationPolicyAccessGranted()) {
					toggleRingerMode();
				} else {
					try {

						Intent intentNotification = new Intent(
								Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
						startActivity(intentNotification);
					} catch (Exception e) {

						toggleRingerMode();
					}

				}
			} else {
				toggleRingerMode();
			}

			break;
		case R.id.imageViewBrightness:
			// Opens a brightness dialog that can be dismissed by tapping outside. Its seek bar
			// starts at the current system brightness, and the listener receives both this
			// fragment and the dialog.
			Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
			dialog.setContentView(R.layout.indian_brightness_layout);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			SeekBar bar = (SeekBar) dialog.findViewById(R.id.seek_bright);
			bar.setProgress(getScreenBrightness());
			bar.setOnSeekBarChangeListener(new BrightnessSeekListener(this,dialog));
			dialog.show();
			break;

		}

	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		rootView = (ViewGroup) inflater.inflate(
				R.layout.indian_home_layout_one, container, false);

		// Must be set before onResume, which reads "icontheme" from it through updateThemeIcons.
		prefs = PreferenceManager
				.getDefaultSharedPreferences(getActivity().getApplicationContext());

		backgroundLayout = (RelativeLayout) rootView.findViewById(R.id.rvbackground);
		clockLayout = (RelativeLayout) rootView.findViewById(R.id.rvclock);
		themeLayout = (RelativeLayout) rootView.findViewById(R.id.rvtheme);
		themeSettingsLayout = (RelativeLayout) rootView
				.findViewById(R.id.rvthemesetting);
		emojiLayout = (RelativeLayout) rootView.findViewById(R.id.rvemoji);
		diyLayout = (RelativeLayout) rootView.findViewById(R.id.rvdiy);

		
		
		topLayout=(LinearLayout)rootView.findViewById(R.id.layoutTop);
		wallpaperIcon = (ImageView) rootView.findViewById(R.id.imageViewWallpapar);
		clockIcon = (ImageView) rootView.findViewById(R.id.imageViewclock);
		themeIcon = (ImageView) rootView.findViewById(R.id.imageViewTheme);
		themeSettingsIcon = (ImageView) rootView
				.findViewById(R.id.imageViewThemeSetting);
		emojiIcon = (ImageView) rootView.findViewById(R.id.imageViewEmoji);
		diyIcon = (ImageView) rootView.findViewById(R.id.imageViewDiy);

		wifiIcon = (ImageView) rootView.findViewById(R.id.imageViewWifi);
		bluetoothIcon = (ImageView) rootView.findViewById(R.id.imageViewBlutooth);
		soundIcon = (ImageView) rootView.findViewById(R.id.imageViewSound);
		brightnessIcon = (ImageView) rootView
				.findViewById(R.id.imageViewBrightness);

		// All ten icons share this listener, and onClick tells them apart by the view ids bound
		// above.
		wallpaperIcon.setOnClickListener(this);
		clockIcon.setOnClickListener(this);
		themeIcon.setOnClickListener(this);
		emojiIcon.setOnClickListener(this);
		diyIcon.setOnClickListener(this);
		themeSettingsIcon.setOnClickListener(this);
		wifiIcon.setOnClickListener(this);
		bluetoothIcon.setOnClickListener(this);
		soundIcon.setOnClickListener(this);
		brightnessIcon.setOnClickListener(this);

		wallpaperText = (TextView) rootView.findViewById(R.id.textViewOne);
		// clockText and themeText bind to two different ids, textViewtwo and textViewTwo, which
		// differ only in case.
		clockText = (TextView) rootView.findViewById(R.id.textViewtwo);
		themeText = (TextView) rootView.findViewById(R.id.textViewTwo);
		settingsText = (TextView) rootView.findViewById(R.id.textViewThree);
		emojiText = (TextView) rootView.findViewById(R.id.textViewFour);
		diyText = (TextView) rootView.findViewById(R.id.textViewFive);
		// Publishes this instance's clock and the instance itself through the static fields that
		// onDestroyView conditionally clears.
		clock = (AnalogClock) rootView.findViewById(R.id.Analogclock);
		currentFragment = this;

		// The receiver hears battery, airplane mode, configuration, location provider, Wi-Fi
		// network, Bluetooth state and ringer mode changes.
		IntentFilter statusFilter = new IntentFilter();
		statusFilter.addAction(android.content.Intent.ACTION_BATTERY_CHANGED);
		statusFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		statusFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
		statusFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
		statusFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		statusFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		statusFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
		getActivity().registerReceiver(statusReceiver, statusFilter);

		// Paints the toggles once so they are correct before the first broadcast arrives.
		updateWifiIcon();
		updateBrightnessIcon();
		updateBluetoothIcon();
		updateSoundIcon();

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes the registration made in onCreateView. A second unregister of the same receiver
		// would throw IllegalArgumentException.
		getActivity().unregisterReceiver(statusReceiver);
		// Clears the statics only if no newer instance has replaced them.
		if (currentFragment == this) {
			currentFragment = null;
			clock = null;
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		// The icons are bound in onCreateView. The check skips theme repainting if they are not
		// yet set.
		if (wallpaperIcon != null && clockIcon != null && themeIcon != null
				&& themeSettingsIcon != null && emojiIcon != null
				&& diyIcon != null) {
			updateThemeIcons();
		}
		updateWifiIcon();
		updateBrightnessIcon();
		updateBluetoothIcon();
		updateSoundIcon();

		// -1 marks the default, which the branch below turns into the white color resource. -1 is
		// also the int for opaque white (0xFFFFFFFF), so a stored opaque white takes the same
		// branch.
		int textColor = LauncherSettings.getFontColor(getActivity());	
		
		// The panel's background box also comes from the current theme.
		topLayout.setBackground(ThemeDrawables.getThemeDrawable(getActivity(), "transparent_box"));		
		
		if(textColor==-1){
			wallpaperText.setTextColor(getResources().getColor(R.color.white));
			clockText.setTextColor(getResources().getColor(R.color.white));
			themeText.setTextColor(getResources().getColor(R.color.white));
			settingsText.setTextColor(getResources().getColor(R.color.white));
			emojiText.setTextColor(getResources().getColor(R.color.white));
			diyText.setTextColor(getResources().getColor(R.color.white));
			
		}
		else{
			wallpaperText.setTextColor(textColor);
			clockText.setTextColor(textColor);
			themeText.setTextColor(textColor);
			settingsText.setTextColor(textColor);
			emojiText.setTextColor(textColor);
			diyText.setTextColor(textColor);
		}
		
	

		// A single try covers the typeface and all four clock images. The first failure, such as
		// malformed Base64 for the dial, skips every later setter and clock.start(), and nothing
		// is reported.
		try {
			applyTypeface();
			Bitmap clockDial = LauncherFragmentState
					.decodeBitmap(LauncherSettings
							.getDialImage(getActivity().getApplicationContext()));

			// If decodeBitmap returned null, the BitmapDrawable simply wraps no bitmap.
			BitmapDrawable clockDialDraw = new BitmapDrawable(getResources(),
					clockDial);

			clock.setDialDrawable(clockDialDraw);
			Bitmap clockHour = LauncherFragmentState
					.decodeBitmap(LauncherSettings.getHourHandImage(getActivity()
							.getApplicationContext()));

			BitmapDrawable clockHourDraw = new BitmapDrawable(getResources(),
					clockHour);

			clock.setHourDrawable(clockHourDraw);
			Bitmap clockMinute = LauncherFragmentState
					.decodeBitmap(LauncherSettings.getMinuteHandImage(getActivity()
							.getApplicationContext()));

			BitmapDrawable clockMinuteDraw = new BitmapDrawable(getResources(),
					clockMinute);

			clock.setMinuteDrawable(clockMinuteDraw);
			Bitmap clockSecond = LauncherFragmentState
					.decodeBitmap(LauncherSettings.getSecondHandImage(getActivity()
							.getApplicationContext()));

			BitmapDrawable clockSecondDraw = new BitmapDrawable(getResources(),
					clockSecond);

			clock.setSecondDrawable(clockSecondDraw);

			// Started only after the dial and all three hands have been set.
			clock.start();
		} catch (Exception e) {
		}

	}

}
