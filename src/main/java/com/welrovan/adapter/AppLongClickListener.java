/*
 * Long-pressing an app icon flips the LauncherSettings edit-mode flag and refreshes the search
 * adapter, so every cell shows or hides its uninstall badge. Returning true consumes the long
 * press, so no click is delivered after it.
 */
package com.welrovan.adapter;

import android.view.View;

import com.welrovan.constants.LauncherSettings;

class AppLongClickListener implements View.OnLongClickListener {
    final AppSearchAdapter adapter;

    AppLongClickListener(AppSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {

        boolean uninstallerStatus = LauncherSettings
                .isEditMode(adapter.context);
        if (uninstallerStatus) {
            LauncherSettings.setEditMode(false,
                    adapter.context);
        } else {
            LauncherSettings.setEditMode(true,
                    adapter.context);
        }
        adapter.notifyDataSetChanged();
        return true;
    }
}
