/*
 * Lists preset font colors and applies the tapped one, or opens a color-wheel dialog for a custom
 * color. Either path saves the color through LauncherSettings, gives the settings pager a new
 * AppPagerAdapter, reloads the launcher pages and broadcasts reloadAction. The static
 * selectedColor is shared with the dialog's OK listener, which sets it before calling
 * applySelectedColor.
 */
package com.welrovan.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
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


    /**
     * Static, so it holds the last applied color across instances of this fragment.
     */
    public static int selectedColor = 0;

    final void showColorDialog() {
        // Starts at white with a flower-style wheel of density 12 and an editable hex field; only
        // the OK button applies the choice.
        com.flask.colorpicker.builder.ColorPickerDialogBuilder.with(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("Choose color")
                .initialColor(Color.WHITE)
                .wheelType(com.flask.colorpicker.ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new ColorPickerListener(this))
                .setPositiveButton("Ok", new ColorPickerOkListener(this))
                .setNegativeButton("Cancel", new ColorPickerCancelListener(this))
                .showColorEdit(true)
                .setColorEditTextColor(getResources().getColor(android.R.color.holo_blue_bright))
                .build().show();
    }


    /**
     * Reads the static selectedColor, so callers must set it first, as ColorPickerOkListener does.
     */
    public void applySelectedColor() {
        LauncherSettings.setFontColor(selectedColor, getActivity());
        // Replacing the pager adapter makes the settings pager rebuild its pages after the color
        // is saved.
        IndianSettingsActivity.appPagerAdapter = new AppPagerAdapter(getActivity().getSupportFragmentManager());
        IndianSettingsActivity.containerPager.setAdapter(IndianSettingsActivity.appPagerAdapter);
        IndianLauncherActivity.reloadPages();
        System.gc();
        getActivity().sendBroadcast(new Intent(IndianLauncherActivity.reloadAction));
    }

    /**
     * The position indexes the preset array directly, so position 2 saves colors[2]; the caller
     * reserves position 30 for the custom dialog.
     */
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


        // The preset list is loaded into FontProvider only once and is reused by later fragments.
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
