/*
 * Shows a full-screen grid of clock theme thumbnails that keeps the screen on, listed from the
 * app's thumb asset folder. onCreate sets the window flags, inflates the layout and tints the top
 * bar with the theme color. It then reads the asset names into themeFiles and calls populateGrid,
 * which wraps them in a ClockThemeAdapter and attaches ClockItemClickListener. The back button
 * goes through ClockBackClickListener to onBackPressed.
 */
package com.welrovan.indianlauncher;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.welrovan.theme.ThemeDrawables;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class IndianClockThemeActivity extends Activity {

    SharedPreferences preferences;
    /**
     * Editor taken from the default shared preferences in onCreate; it stays null until then.
     */
    SharedPreferences.Editor editor;
    RelativeLayout toolbar;
    GridView gridView;
    /**
     * Names of the files under assets/thumb, filled in onCreate; populateGrid reads it, so it must
     * run after that lookup.
     */
    String[] themeFiles;

    private void populateGrid() {//Fill the grid with the clock thumbnails
        // Copies the names into a mutable ArrayList because the adapter takes an ArrayList and
        // Arrays.asList returns a fixed-size list.
        ArrayList<String> list = new ArrayList<String>(Arrays.asList(themeFiles));
        ClockThemeAdapter clockThemeAdapter = new ClockThemeAdapter(getApplicationContext(), list);
        gridView.setAdapter(clockThemeAdapter);
        gridView.setOnItemClickListener(new ClockItemClickListener(this));
    }

    @Override
    public void onBackPressed() {//Back press
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//Make it as a full screen Act
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//Make it as a full screen Act
        setContentView(R.layout.indian_activity_clock_theme);//Apply our xml for this Activity
        gridView = (GridView) findViewById(R.id.clockgrid);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ThemeDrawables.getThemeColor(getApplicationContext(), "bgActTopcolor"));
        AdsHelper adsHelper = new AdsHelper();
        RelativeLayout testLayout = (RelativeLayout) findViewById(R.id.testcontentview);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();

        try {//Thumbnail file names from the assets
            themeFiles = getAssets().list("thumb");
        } catch (IOException e) {
            e.printStackTrace();
        }
        populateGrid();

        findViewById(R.id.ivbtn_back).setOnClickListener(new ClockBackClickListener(this));
    }
}
