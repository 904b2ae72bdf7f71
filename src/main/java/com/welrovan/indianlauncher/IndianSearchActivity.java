/*
 * Lets the user search the launcher's app list. A themed text box passes each change through
 * SearchTextWatcher into the filter of an AppSearchAdapter built over
 * IndianLauncherActivity.appList and shown in a grid. The back key first leaves the launcher's
 * edit mode if it is on, and closes the screen only when it is off.
 */
package com.welrovan.indianlauncher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.welrovan.adapter.AppSearchAdapter;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.fragment.IndianLauncherActivity;
import com.welrovan.theme.ThemeDrawables;

@SuppressLint("NewApi")
public class IndianSearchActivity extends Activity {
	
	EditText searchBox;
	GridView appGrid;
	AppSearchAdapter adapter;
	
	@Override
	public void onBackPressed() {
        // A back press while edit mode is set clears it and redraws the grid from the adapter. A
        // later press then closes the activity.
        if (LauncherSettings.isEditMode(getApplicationContext())) {
        LauncherSettings.setEditMode(false, getApplicationContext());
        adapter.notifyDataSetChanged();
        } else {
		super.onBackPressed();
        }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.indian_activity_search);
        AdsHelper adsHelper = new AdsHelper();
        RelativeLayout testLayout = (RelativeLayout) findViewById(R.id.testcontentview);
		appGrid = (GridView) findViewById(R.id.gvApps);
		searchBox = (EditText) findViewById(R.id.tvsearch);
		searchBox.setBackground(ThemeDrawables.getThemeDrawable(getApplicationContext(), "searchbar"));
		searchBox.setTextColor(ThemeDrawables.getThemeColor(getApplicationContext(), "search_app_text_color"));
		searchBox.setHintTextColor(ThemeDrawables.getThemeColor(getApplicationContext(), "search_app_text_color"));
		// The adapter is kept in a field because SearchTextWatcher filters it directly through
		// activity.adapter.
		adapter = new AppSearchAdapter(getApplicationContext(), IndianLauncherActivity.appList, false, false);
		appGrid.setAdapter(adapter);
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
	}

}
