/*
 * Dialog click handler that stores the package at its list position as the current one and
 * refreshes the theme adapter. It then broadcasts the apply action carrying the package read back
 * from preferences.
 */
package com.welrovan.theme;

import android.content.DialogInterface;
import android.content.Intent;

import com.welrovan.constants.FontProvider;

class RestoreDefaultClickListener implements DialogInterface.OnClickListener {

	final private ThemeFragment fragment;
	private final int positionIndex;

	RestoreDefaultClickListener(ThemeFragment fragment, final int index) {

		this.fragment = fragment;
		positionIndex = index;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		fragment.editor.putString("PACKAGE", fragment.packageList.get(positionIndex))
				.commit();
		FontProvider.currentPackage = fragment.prefs.getString("PACKAGE",
				FontProvider.currentPackage);

		fragment.editor.commit();
		fragment.themeAdapter.notifyDataSetChanged();
		// Unlike the apply listener, this broadcast carries only the theme extra, with no APPLY
		// flag or EXTRA_TEXT.
		Intent i = new Intent(FontProvider.applyAction);
		i.putExtra(FontProvider.themeExtraKey,
				FontProvider.currentPackage);
		fragment.getActivity().sendBroadcast(i);
	}

}
