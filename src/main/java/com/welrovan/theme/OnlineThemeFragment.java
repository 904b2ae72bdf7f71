/*
 * Fragment that shows a grid of downloadable themes. When its view is created it loads preferences
 * and the saved token. If FontProvider reports a connection, it starts a LoadThemesTask that is
 * handed this fragment. Otherwise it writes a connect prompt into the status text.
 */
package com.welrovan.theme;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.welrovan.constants.FontProvider;
import com.welrovan.indianlauncher.R;

import java.util.ArrayList;

public class OnlineThemeFragment extends Fragment {

	View rootView;
	public ArrayList<String> themeList = new ArrayList<String>();
	GridView onlineGrid;
	RecommendedThemeAdapter onlineAdapter;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String tokenId;
	ArrayList<String> loadedThemes = null;
	TextView statusText;

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the pager attaches the returned view itself.
		rootView = inflater.inflate(R.layout.keypadthemeonline_theme,
				container, false);
		onlineGrid = (GridView) rootView.findViewById(R.id.gvonline);
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		editor = prefs.edit();
		tokenId = prefs.getString("tokenid", "");
		statusText = (TextView) rootView.findViewById(R.id.pleasewait);
		
		if(FontProvider.isOnline(getActivity())) {
			// From Honeycomb on, the task runs on the shared thread pool, so it is not queued
			// behind other AsyncTasks on the serial default executor.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				new LoadThemesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			else
				new LoadThemesTask(this).execute(new Void[0]);
		} else {
			statusText.setText("Please Connect To Internet..!");
		}
		
		return rootView;
	}

	
}
