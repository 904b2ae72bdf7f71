/*
 * Fragment that inflates one fixed home screen layout and keeps its root view in a public field
 * for outside access. The create and destroy overrides only call through to the superclass.
 */
package com.welrovan.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.indianlauncher.R;

public class HomeThreeFragment extends Fragment {	

	public ViewGroup rootView;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false leaves attaching to the fragment manager, while the container still
		// supplies layout parameters for the inflated root.
		rootView = (ViewGroup) inflater.inflate(R.layout.indian_home_layout_three,container, false);
		return rootView;
	}
	

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}

	

}
