/*
 * Handles a tap in an AppPageFragment's list by taking the app at the tapped position from the
 * fragment's apps list and passing it to openApp. openApp is static so other screens can call it,
 * and the edit-mode setting decides whether it uninstalls or launches.
 */
package com.welrovan.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.adapter.UninstallClickListener;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.model.AppInfo;

public class AppItemClickListener implements AdapterView.OnItemClickListener {
    final AppPageFragment fragment;

    AppItemClickListener(AppPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fragment.apps, so that list must be in the same order as the list the
        // tap came from.
        openApp(fragment.getActivity(), fragment.apps.get(position));
    }

    // Opens the app, or asks to uninstall it when the launcher is in edit mode
    public static void openApp(Context context, AppInfo app) {
        if (LauncherSettings.isEditMode(context)) {
            UninstallClickListener.uninstall(context, app);
        } else {
            // Any exception from starting the app is printed, and the tap then does nothing.
            try {
                context.startActivity(context.getPackageManager()
                        .getLaunchIntentForPackage(app.packageName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
