/*
 * Dialog click handler that applies the theme package at one fixed list position. It broadcasts
 * the apply action with that package name and an APPLY flag, saves the name as the current package
 * in preferences, and refreshes the fragment's adapter so the grid shows the new selection.
 */
package com.welrovan.theme;

import android.content.DialogInterface;
import android.content.Intent;

import com.welrovan.constants.FontProvider;

class ApplyThemeClickListener implements DialogInterface.OnClickListener {
	
	final private ThemeFragment fragment;
	private final int positionIndex;

	ApplyThemeClickListener(ThemeFragment fragment, final int index) {

		this.fragment = fragment;
		positionIndex = index;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		Intent appIntent = new Intent();
		appIntent.putExtra(FontProvider.themeExtraKey,
				fragment.packageList.get(positionIndex));
		appIntent.putExtra("APPLY", true);
		appIntent.putExtra(Intent.EXTRA_TEXT,
				fragment.packageList.get(positionIndex));
		appIntent.setAction(FontProvider.applyAction);
		fragment.getActivity().sendBroadcast(appIntent);

		fragment.editor.putString("PACKAGE",
				fragment.packageList.get(positionIndex)).commit();
		// The current package is read back from preferences after the commit, so it matches the
		// stored value.
		FontProvider.currentPackage = fragment.prefs.getString(
				"PACKAGE", FontProvider.currentPackage);
		fragment.editor.commit();
		fragment.themeAdapter.notifyDataSetChanged();

	}

}
