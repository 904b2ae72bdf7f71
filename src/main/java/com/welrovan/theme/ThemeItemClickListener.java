/*
 * Chooses what a tap on an installed theme does. Your own package always asks to restore the
 * default theme. Otherwise, outside DIY mode, the theme stored as "PACKAGE" only shows "Already
 * Applied", and any other theme asks for confirmation to apply.
 */
package com.welrovan.theme;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.welrovan.constants.FontProvider;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {

	final private ThemeFragment fragment;

	ThemeItemClickListener(ThemeFragment fragment) {
	
		this.fragment = fragment;
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {

		// With a DIY theme applied, there is no "already applied" check, so even the stored
		// package can be applied again.
		if (fragment.prefs.getBoolean("isDiyApply", false)) {

			if (fragment.packageList.get(index).equals(
					fragment.getActivity().getPackageName())) {
				fragment.confirmRestore(index);
				return;
			}

		} else {

			// When nothing is stored yet, the current package from FontProvider is used as the
			// comparison value.
			if (fragment.packageList.get(index).equals(
					fragment.prefs.getString("PACKAGE",
							FontProvider.currentPackage))) {
				Toast.makeText(fragment.getActivity(), "Already Applied...!",
						2).show();
				return;
			}

			if (fragment.packageList.get(index).equals(
					fragment.getActivity().getPackageName())) {
				fragment.confirmRestore(index);
				return;
			}

		}

		// Reached only when neither the restore case nor the already-applied case returned
		// earlier.
		fragment.confirmApply(index);

	}

}
