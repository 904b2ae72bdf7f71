/*
 * Handles the "no" button of ThemeFragment's apply dialog and takes no action, so the dialog just
 * closes.
 */
package com.welrovan.theme;

import android.content.DialogInterface;

class CancelApplyClickListener implements DialogInterface.OnClickListener {
	
	final private ThemeFragment fragment;

	CancelApplyClickListener(ThemeFragment fragment) {
		
		this.fragment = fragment;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// nothing to do here as of yet
		
	}

}
