/*
 * Handles the "no" button of ThemeFragment's restore dialog and takes no action, so the dialog
 * just closes.
 */
package com.welrovan.theme;

import android.content.DialogInterface;

class CancelRestoreClickListener implements DialogInterface.OnClickListener {

	final private ThemeFragment fragment;

	CancelRestoreClickListener(ThemeFragment fragment) {
		
		this.fragment = fragment;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// nothing to do here as of yet
		
	}

}
