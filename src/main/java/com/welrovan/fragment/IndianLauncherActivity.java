/*
 * Runs the home screen: a pager of launcher pages above a row of five dock buttons, backed by
 * static app lists that other screens read. onCreate loads the apps, wires the dock and the pager,
 * and registers two receivers. onResume applies the background, dock icons and page transition
 * again each time the screen returns, and onDestroy unregisters the receivers. loadApps rebuilds
 * the lists from the PackageManager, and handleInstall turns a package change into one of this
 * screen's own broadcast actions.
 */
package com.welrovan.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welrovan.indianlauncher.AdsHelper;
import com.welrovan.indianlauncher.R;
import com.welrovan.model.AppInfo;
import com.welrovan.theme.ThemeDrawables;
import com.welrovan.transition.TransitionHelper;

import java.util.ArrayList;
import java.util.List;

// The home screen: the launcher pages in a pager over the dock, and the lists of the launchable apps
@SuppressLint("NewApi")
public class IndianLauncherActivity extends FragmentActivity implements View.OnClickListener {

    // apps on one page of the apps grids (4 columns by 5 rows)
    public static final int pageSize = 20;

    /**
     * reloadAction reaches refreshReceiver, while updateAction and refreshAction both reach
     * updateReceiver, as registered in onCreate.
     */
    public static final String reloadAction = "com.welrovan.indianlauncher.RELOAD";
    public static final String updateAction = "com.welrovan.indianlauncher.UPDATE";
    public static final String refreshAction = "com.welrovan.indianlauncher.REFRESH";

    /**
     * Only onCreate assigns it, so it points to the most recently created launcher activity.
     */
    public static IndianLauncherActivity instance;
    /**
     * loadApps and reloadPages assign new list objects instead of editing these, so a reference
     * kept elsewhere still holds the old contents.
     */
    public static ArrayList<AppInfo> appList = new ArrayList<AppInfo>();
    public static ArrayList<AppInfo> allApps = new ArrayList<AppInfo>();
    public static ArrayList<ArrayList<AppInfo>> pages = new ArrayList<ArrayList<AppInfo>>();

    public AdsHelper helper;
    public boolean isAdLoaded = false;

    LauncherFragmentState firstFragment;
    HomeFragment secondFragment;
    HomeThreeFragment fourthFragment;

    ViewPager viewPager;
    RelativeLayout rootLayout;
    ImageView phoneView, contactView, messageView, internetView, appsView;
    SharedPreferences prefs;

    private BroadcastReceiver refreshReceiver = new LauncherRefreshReceiver(this);
    private BroadcastReceiver updateReceiver = new LauncherUpdateReceiver(this);

    // Reads the launchable apps from the PackageManager into appList and allApps, and splits them into pages
    public static void loadApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Each activity with MAIN and LAUNCHER is one entry, so an app with two launcher
        // activities is added twice.
        List<ResolveInfo> activities = pm.queryIntentActivities(mainIntent, 0);

        appList = new ArrayList<AppInfo>();
        for (ResolveInfo info : activities) {
            boolean isSystemApp = (info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            appList.add(new AppInfo(info.activityInfo.packageName, info.loadIcon(pm),
                    info.loadLabel(pm).toString(), isSystemApp));
        }
        // allApps is a separate copy, so later changes to appList do not change the pages.
        allApps = new ArrayList<AppInfo>(appList);
        reloadPages();
    }

    // Splits allApps into pages of pageSize apps
    public static void reloadPages() {
        pages = new ArrayList<ArrayList<AppInfo>>();
        // With 45 apps this gives three pages: 0 to 19, 20 to 39 and 40 to 44, because the end of
        // subList is capped at the list size. Each page is copied so it does not depend on
        // allApps.
        for (int i = 0; i < allApps.size(); i += pageSize) {
            pages.add(new ArrayList<AppInfo>(allApps.subList(i, Math.min(i + pageSize, allApps.size()))));
        }
    }

    // An app was installed or removed: the running launcher reloads its apps
    public static void handleInstall(Context context, Intent intent) {
        // A removed package sends refreshAction, and any other action sends updateAction; both
        // reach updateReceiver.
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()))
            context.sendBroadcast(new Intent(refreshAction));
        else
            context.sendBroadcast(new Intent(updateAction));
    }

    public void refreshLauncher() {
        // Rebuilds only the static lists; no view is updated here.
        loadApps(getApplicationContext());
    }

    // The saved launcher background, else the wallpaper (shown through the window)
    void applyBackground() {
        // An empty string means no background has been saved.
        String bmpString = prefs.getString("bgbmp", "");
        if (!bmpString.equals("")) {
            rootLayout.setBackground(new BitmapDrawable(getResources(), LauncherFragmentState.decodeBitmap(bmpString)));
        } else {
            rootLayout.setBackground(null);
        }
    }

    void applyDockIcons() {
        // -1 means no DIY icon theme is set. Otherwise the value is appended to each dock image
        // name, so theme 3 loads phone_t3.
        int theme = prefs.getInt("icontheme", -1);
        if (theme == -1) {
            phoneView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "phone"));
            contactView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "contact"));
            messageView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "message"));
            internetView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "internet"));
            appsView.setImageBitmap(ThemeDrawables.getDrawableBitmap(getApplicationContext(), "apps"));
        } else {
            phoneView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "phone_t" + theme));
            contactView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "contact_t" + theme));
            messageView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "message_t" + theme));
            internetView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "internet_t" + theme));
            appsView.setImageBitmap(ThemeDrawables.getBitmapOrNull(getApplicationContext(), "apps_t" + theme));
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.taskbar_1:
                intent = new Intent(Intent.ACTION_DIAL);
                break;
            case R.id.taskbar_2:
                intent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
                break;
            case R.id.taskbar_3:
                // Opens the default messaging app through a selector intent.
                intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING);
                break;
            case R.id.taskbar_4:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"));
                break;
            case R.id.taskbar_5:
                intent = new Intent(this, IndianAllAppsActivity.class);
                break;
        }
        // When no app handles the intent, a toast is shown.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No App Found...!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // the wallpaper shows through where no launcher background is saved
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.indian_activity_launcher);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        helper = new AdsHelper();
        // The apps are loaded before the pager is built so the static lists are filled for its
        // pages.
        loadApps(getApplicationContext());

        rootLayout = (RelativeLayout) findViewById(R.id.launcher_root);
        phoneView = (ImageView) findViewById(R.id.taskbar_1);
        contactView = (ImageView) findViewById(R.id.taskbar_2);
        messageView = (ImageView) findViewById(R.id.taskbar_3);
        internetView = (ImageView) findViewById(R.id.taskbar_4);
        appsView = (ImageView) findViewById(R.id.taskbar_5);
        phoneView.setOnClickListener(this);
        contactView.setOnClickListener(this);
        messageView.setOnClickListener(this);
        internetView.setOnClickListener(this);
        appsView.setOnClickListener(this);

        firstFragment = new LauncherFragmentState();
        secondFragment = new HomeFragment();
        fourthFragment = new HomeThreeFragment();
        viewPager = (ViewPager) findViewById(R.id.launcher_pager);
        // The adapter gets this activity along with the fragment manager.
        viewPager.setAdapter(new LauncherPagerAdapter(this, getSupportFragmentManager()));

        // Registered here and unregistered in onDestroy, so the receivers live exactly as long as
        // the activity.
        registerReceiver(refreshReceiver, new IntentFilter(reloadAction));
        IntentFilter updateFilter = new IntentFilter(updateAction);
        updateFilter.addAction(refreshAction);
        registerReceiver(updateReceiver, updateFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the background, the icon theme and the transition may have been changed elsewhere
        applyBackground();
        applyDockIcons();
        TransitionHelper.applyTransition(this, viewPager);
    }

    @Override
    protected void onDestroy() {
        // Unregisters both receivers from onCreate before the activity is torn down.
        unregisterReceiver(refreshReceiver);
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }
}
