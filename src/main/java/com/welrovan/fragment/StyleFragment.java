/*
 * Shows the available fonts in a list. When one is chosen, the fragment saves its position,
 * rebuilds the settings pager with a new adapter and asks the launcher to reload its pages. The
 * FontStyleItemClickListener set in onCreateView calls applyFontAt and then refreshes fontAdapter,
 * so the view must be created before any selection can arrive.
 */
package com.welrovan.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.widget.ListView;

import com.welrovan.constants.LauncherSettings;
import com.welrovan.features.AppPagerAdapter;
import com.welrovan.features.FontAdapter;
import com.welrovan.features.IndianSettingsActivity;
import com.welrovan.indianlauncher.R;

import android.content.Intent;

public class StyleFragment extends android.support.v4.app.Fragment {


    ListView listView;
    FontAdapter fontAdapter;


    public void applyFontAt(int position) {

        LauncherSettings.setFontPosition(position, getActivity());

        // A new AppPagerAdapter is set instead of refreshing the old one, so every settings page
        // is built again after the font position is saved.
        IndianSettingsActivity.appPagerAdapter = new AppPagerAdapter(getActivity().getSupportFragmentManager());
        IndianSettingsActivity.containerPager.setAdapter(IndianSettingsActivity.appPagerAdapter);
        IndianLauncherActivity.reloadPages();

        System.gc();
        // The broadcast is sent after the local reload, so any component listening for
        // reloadAction is told about the change.
        getActivity().sendBroadcast(new Intent(IndianLauncherActivity.reloadAction));

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(
                R.layout.set_fontstyle_fragment, container, false);

        listView = (ListView) v.findViewById(R.id.lvFont);

        String applicationName = getResources().getString(R.string.app_name);
        fontAdapter = new FontAdapter(getActivity().getApplicationContext(), applicationName);
        listView.setAdapter(fontAdapter);

        listView.setOnItemClickListener(new FontStyleItemClickListener(this));
        return v;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
