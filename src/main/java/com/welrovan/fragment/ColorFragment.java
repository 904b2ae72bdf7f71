package com.welrovan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.features.AppPagerAdapter;
import com.welrovan.features.ColorAdapter;
import com.welrovan.features.IndianSettingsActivity;
import com.welrovan.indianlauncher.R;

public class ColorFragment extends android.support.v4.app.Fragment {


    ListView listView;
    int[] colors = new int[0];
    ColorAdapter colorAdapter;


    public static int selectedColor = 0;

    final void showColorDialog() {
        com.b.a.a.b.a(getActivity(), 5).a("Choose color")
                .a(-1)
                .a(com.b.a.f.FLOWER)
                .b(12)
                .a(new ColorPickerListener(this))
                .a("Ok", new ColorPickerOkListener(this))
                .a("Cancel", new ColorPickerCancelListener(this))
                .a(true)
                .c(getResources().getColor(android.R.color.holo_blue_bright))
                .a().show();
    }


    public void applySelectedColor() {
        LauncherSettings.setFontColor(selectedColor, getActivity());
        IndianSettingsActivity.appPagerAdapter = new AppPagerAdapter(getActivity().getSupportFragmentManager());
        IndianSettingsActivity.containerPager.setAdapter(IndianSettingsActivity.appPagerAdapter);
        IndianLauncherActivity.reloadPages();
        System.gc();
        getActivity().sendBroadcast(new Intent(IndianLauncherActivity.reloadAction));
    }

    public void applyColorAt(int position) {
        this.selectedColor = colors[position];
        LauncherSettings.setFontColor(this.colors[position], getActivity());
        IndianSettingsActivity.appPagerAdapter = new AppPagerAdapter(getActivity().getSupportFragmentManager());
        IndianSettingsActivity.containerPager.setAdapter(IndianSettingsActivity.appPagerAdapter);
        IndianLauncherActivity.reloadPages();
        System.gc();
        getActivity().sendBroadcast(new Intent(IndianLauncherActivity.reloadAction));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(
                R.layout.set_fontcolor_fragment, container, false);

        listView = (ListView) v.findViewById(R.id.lvColor);


        if (FontProvider.colors == null) {
            FontProvider.loadColors(getActivity());
            colors = FontProvider.colors;
        } else {
            colors = FontProvider.colors;
        }

        colorAdapter = new ColorAdapter(getActivity().getApplicationContext(), colors);
        listView.setAdapter(colorAdapter);

        listView.setOnItemClickListener(new ColorItemClickListener(this));


        return v;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
