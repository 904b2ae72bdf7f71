/*
 * Lists installed themes in a grid: the app itself first, then every package with a LAUNCHER
 * activity for themeAction. A tap goes to ThemeItemClickListener, which reads prefs and
 * packageList from here and calls confirmRestore or confirmApply. Those methods show a yes/no
 * dialog whose "yes" listener receives the grid index. onCreateView sets the static themeAction
 * and prefs before anything uses them.
 */
package com.welrovan.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;

import com.welrovan.constants.FontProvider;
import com.welrovan.indianlauncher.R;

import java.util.ArrayList;
import java.util.List;

public class ThemeFragment extends Fragment {
	int sdkVersion;
	GridView themeGrid;
	ThemeAdapter themeAdapter;
	/**
	 * Static and assigned in onCreateView; ThemeItemClickListener reads it through the fragment.
	 */
	public static SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	public ArrayList<String> packageList = new ArrayList<String>();
	/**
	 * Static action used by getInstalledLauncherPackages; onCreateView assigns it before building
	 * the list.
	 */
	public static String themeAction = null;
	Activity activity;

	/**
	 * Index 0 is always the app's own package, which stands for the default theme. If the app also
	 * answers the intent, its package appears twice. Order follows what queryIntentActivities
	 * returns.
	 */
	public static ArrayList<String> getInstalledLauncherPackages(Context context) {
		ArrayList<String> packageList = new ArrayList<String>();
		packageList.add(context.getPackageName());
		Intent i = new Intent(themeAction);
		i.addCategory(Intent.CATEGORY_LAUNCHER);
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfos = pm.queryIntentActivities(i, 0);
		for (int index = 0; index < resolveInfos.size(); index++) {
			ResolveInfo info = resolveInfos.get(index);
			String pkgName = info.activityInfo.packageName;
			packageList.add(pkgName);
		}
		return packageList;
	}

	public void confirmRestore(final int index) {
		AlertDialog.Builder builder = null;

		// The Material alert style exists only from LOLLIPOP; older builds use the default dialog
		// theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder = new AlertDialog.Builder(getActivity(),
					android.R.style.Theme_Material_Dialog_Alert);
		} else {
			builder = new AlertDialog.Builder(getActivity());
		}

		builder.setMessage("Do you want to restore Launcher to default theme?")
				.setPositiveButton(android.R.string.yes,
						new RestoreDefaultClickListener(this, index))
				.setNegativeButton(android.R.string.no,
						new CancelRestoreClickListener(this))
				.setIcon(android.R.drawable.ic_dialog_alert).show();

	}

	/**
	 * Same dialog pattern as confirmRestore; the index goes to ApplyThemeClickListener for the
	 * "yes" button.
	 */
	public void confirmApply(final int index) {
		AlertDialog.Builder builder = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder = new AlertDialog.Builder(getActivity(),
					android.R.style.Theme_Material_Dialog_Alert);
		} else {
			builder = new AlertDialog.Builder(getActivity());
		}

		builder.setMessage("Do you want to apply this theme?")
				.setPositiveButton(android.R.string.yes,
						new ApplyThemeClickListener(this, index))
				.setNegativeButton(android.R.string.no,
						new CancelApplyClickListener(this))
				.setIcon(android.R.drawable.ic_dialog_alert).show();

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getActivity().getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getActivity()
				.getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		View rootView = inflater.inflate(R.layout.indian_activity_theme,
				container, false);
		activity = getActivity();
		// FontProvider must be initialised before launcherAction is read on the next line.
		FontProvider.init(activity);
		themeAction = FontProvider.launcherAction;
		sdkVersion = Build.VERSION.SDK_INT;
		themeGrid = (GridView) rootView.findViewById(R.id.gvtheme);
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		editor = prefs.edit();
		// Must come after themeAction is set above, or the query would run with an unset action.
		packageList = getInstalledLauncherPackages(getActivity());
		themeAdapter = new ThemeAdapter(getActivity(), packageList);
		themeGrid.setAdapter(themeAdapter);
		themeGrid.setOnItemClickListener(new ThemeItemClickListener(this));
		return rootView;
	}
	
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	
}
