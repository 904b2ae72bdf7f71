/*
 * Receives a theme-change broadcast, remembers the theme package it names, and then opens the
 * launcher's splash or intro screen. When the intent asks to apply, the package is saved as
 * "PACKAGE" and added to an indexed list kept in default shared preferences. If the package
 * differs from the current theme, or the intent is flagged internal, it becomes the active theme
 * first. Afterwards the clock bitmaps are reloaded from the theme, and the DIY, watch and icon
 * keys are reset. onReceive must run before the other instance methods, because it is the only
 * place that sets prefs and editor.
 */
package com.welrovan.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.fragment.LauncherFragmentState;
import com.welrovan.indianlauncher.IndianAppIntroActivity;
import com.welrovan.indianlauncher.IndianSplashActivity;
import com.welrovan.theme.ThemeDrawables;
import com.welrovan.theme.ThemeResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndianThemeReciever extends BroadcastReceiver {

	/**
	 * Default shared preferences of the application context; null until onReceive has run.
	 */
	private SharedPreferences prefs;
	/**
	 * One editor shared by every write in this class, so the puts made at the end of onReceive are
	 * saved together by a single apply or commit.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Static, so it keeps the package named by the last received broadcast for any class that
	 * reads it.
	 */
	public static String themePackage;
	public List<String> installedPackages = new ArrayList<String>();
	Context appContext;

	/**
	 * Set from the "INTERNAL" extra; when true, the package is set as the theme even if it is
	 * already current.
	 */
	Boolean internalFlag;

	/**
	 * Method to check whether the request package is installed in this Device or
	 * not
	 * 
	 * @param packagename
	 *            package name to be checked
	 * @return returns true if package is installed otherwise false
	 */
	public static boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			// Only whether the lookup throws matters here; the returned info and the
			// GET_ACTIVITIES detail are discarded.
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Called by onReceive only when "APPLY" is true, so the inner APPLY check always passes on
	 * that path.
	 */
	public void applyTheme(Intent intent, Context context) {
		if (intent.getAction() != null) {
			if (intent.getBooleanExtra("APPLY", false))
				editor.putString("PACKAGE",
						intent.getStringExtra(Intent.EXTRA_TEXT)).commit();
			// Rebuilds the in-memory list from preferences, so entries saved by earlier broadcasts
			// are kept and a package is appended only once.
			installedPackages = new ArrayList<String>(Arrays.asList(loadList(
					FontProvider.themeListKey, context)));
			if (!installedPackages.contains(intent
					.getStringExtra(Intent.EXTRA_TEXT))) {
				installedPackages.add(intent.getStringExtra(Intent.EXTRA_TEXT));
				saveList(installedPackages.toArray(),
						FontProvider.themeListKey, context);
			}
		}
	}

	/**
	 * Returns true only when all four permissions are granted: both storage permissions and both
	 * location permissions. checkSelfPermission needs API 23, which is why onReceive checks the
	 * SDK level before calling this.
	 */
	public boolean hasStoragePermissions(Context context) {
		return (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
				&& context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
				&& context.checkSelfPermission(
						android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && context
				.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
	}

	/**
	 * Stores the count under name_size and each non-null element under name_i. For example,
	 * ["a","b"] saved as "t" gives t_size=2, t_0="a" and t_1="b". A null element leaves its old
	 * key unchanged. Keys at or above a smaller new size stay in place, but loadList stops at the
	 * stored size and never reads them. Returns the result of commit.
	 */
	public boolean saveList(Object[] data, String name, Context context) {
		editor.putInt(name + "_size", data.length);
		for (int i = 0; i < data.length; i++) {
			if (data[i] != null) {
				editor.putString(name + "_" + i, data[i].toString());
			}
		}
		return editor.commit();
	}

	public String[] loadList(String list, Context context) {
		// A list that was never saved has size 0 and gives back an empty array.
		int size = prefs.getInt(list + "_size", 0);
		String listentries[] = new String[size];
		for (int i = 0; i < size; i++) {
			// An index without a stored string gives null in the returned array.
			listentries[i] = prefs.getString(list + "_" + i, null);
			if (!isPackageInstalled(listentries[i], context)) {
				editor.remove(listentries[i]).commit();
			}
		}
		return listentries;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Both the preferences and the editor are rebuilt on every broadcast, because the fields
		// have no value before the first one.
		prefs = PreferenceManager.getDefaultSharedPreferences(context
				.getApplicationContext());
		editor = prefs.edit();
		appContext = context;
		themePackage = intent.getStringExtra(FontProvider.themeExtraKey);
		String currentPck = ThemeResources.getThemePackage(context);
		// Writes a true flag whose key is the package name, but only while a launcher fragment is
		// current.
		if (LauncherFragmentState.currentFragment != null) {
			editor.putBoolean(themePackage, true).commit();
		}

		Boolean toastflag = intent.getBooleanExtra("HIDE_TOAST", false);
		// Must run before the launch branch, so the stored "PACKAGE" and the theme list already
		// include the new package when the next screen starts.
		if (intent.getBooleanExtra("APPLY", false))
			applyTheme(intent, context);
		internalFlag = intent.getBooleanExtra("INTERNAL", false);
		// Equal ignoring case and not internal means the theme is already active, so only a screen
		// is launched; otherwise the else branch sets the package first.
		if (themePackage.equalsIgnoreCase(currentPck) && !internalFlag) {
			// On API 23 and above, missing runtime permissions send the user to the intro
			// activity; below 23 the splash activity is always used.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (hasStoragePermissions(context)) {
					Intent startIntent = new Intent(context, IndianSplashActivity.class);
					// Needed because the context of a receiver is not an activity, so starting an
					// activity requires a new task.
					startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(startIntent);
				} else {
					Intent startIntent = new Intent(context, IndianAppIntroActivity.class);
					startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(startIntent);
				}
			} else {
				Intent startIntent = new Intent(context, IndianSplashActivity.class);
				startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(startIntent);
			}
		} else {
			// Set before the activity starts, so the splash screen reads the new theme.
			ThemeResources.setThemePackage(themePackage, context);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (hasStoragePermissions(context)) {
					Intent startIntent = new Intent(context, IndianSplashActivity.class);
					startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(startIntent);
				} else {
					Intent startIntent = new Intent(context, IndianAppIntroActivity.class);
					startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(startIntent);
				}
			} else {
				Intent startIntent = new Intent(context, IndianSplashActivity.class);
				startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(startIntent);
			}
		}

		// Loads the four clock drawables by name from the theme now active and stores them as the
		// launcher's clock faces.
		LauncherSettings.setClockBackground(
				ThemeDrawables.getDrawableBitmap(context, "c2"), context);
		LauncherSettings.setClockHourHand(
				ThemeDrawables.getDrawableBitmap(context, "h2"), context);
		LauncherSettings.setClockMinuteHand(
				ThemeDrawables.getDrawableBitmap(context, "m2"), context);
		LauncherSettings.setClockSecondHand(
				ThemeDrawables.getDrawableBitmap(context, "s2"), context);
		// Resets these flags and three integer settings to -1, because a full theme replaces them.
		editor.putBoolean("isDiyApply", false);
		editor.putBoolean("isWatch", false);
		editor.putInt("icontheme", -1);
		editor.putInt("wb", -1);
		editor.putInt("wh", -1);
		// apply writes in the background on HONEYCOMB and above; older builds use the synchronous
		// commit.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			editor.apply();
		else
			editor.commit();
	}

}
