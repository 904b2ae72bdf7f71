/*
 * Handles a tap on one app icon in the search grid, with behaviour chosen by the edit-mode flag in
 * LauncherSettings. Outside edit mode it starts the app at the stored position; in edit mode it
 * requests an uninstall, unless the app is flagged as a system app. Exceptions from starting an
 * activity are caught and shown as an "App not found" toast.
 */
package com.welrovan.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.welrovan.constants.LauncherSettings;

class AppClickListener implements View.OnClickListener {
    final AppSearchAdapter adapter;
    /**
     * The position is fixed at creation; AppSearchAdapter creates a new listener each time it
     * binds a row, so it matches the row currently shown.
     */
    private final int position;

    AppClickListener(AppSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean isEditModeOn = LauncherSettings
                .isEditMode(adapter.context);
        if (!isEditModeOn) {
            try {
                // The match ignores case, so an app labelled "phone" or "PHONE" opens the dialer
                // through ACTION_DIAL; if that throws, the package's own launch intent is tried
                // next.
                if (adapter.apps.get(position).label.toString()
                        .equalsIgnoreCase("Phone")) {
                    try {
                        Intent dialerIntent = new Intent(
                                Intent.ACTION_DIAL);
                        adapter.context.startActivity(dialerIntent);
                    } catch (Exception e) {
                        try {
                            adapter.context
                                    .startActivity(adapter.context.getPackageManager()
                                            .getLaunchIntentForPackage(
                                                    adapter.apps
                                                            .get(position).packageName
                                                            .toString()));
                        } catch (Exception e1) {
                            Toast.makeText(adapter.context, "App not found ",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // getLaunchIntentForPackage returns null for a package with no launch
                    // activity; any exception raised while starting the app here is caught below
                    // and shown as the toast.
                    adapter.context.startActivity(adapter.context.getPackageManager()
                            .getLaunchIntentForPackage(
                                    adapter.apps
                                            .get(position).packageName
                                            .toString()));
                }
            } catch (Exception e) {
                Toast.makeText(adapter.context, "App not found ",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // System apps are never sent to the uninstaller; the user only sees a toast.
            if (adapter.apps.get(position).isSystemApp) {
                Toast.makeText(adapter.context, "System App ", Toast.LENGTH_SHORT)
                        .show();
            } else {
                try {
                    // The data URI has the form "package:" plus the package name.
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when adapter.context is not an
                    // Activity.
                    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, Uri
                            .parse("package:"
                                    + adapter.apps.get(position).packageName));
                    uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adapter.context.startActivity(uninstallIntent);

                } catch (Exception e) {
                    Toast.makeText(adapter.context, "App not found ",
                            Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
    }
}
