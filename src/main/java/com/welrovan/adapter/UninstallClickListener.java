/*
 * Each listener keeps its row's position and, on click, reads that position from the adapter's
 * apps list, then hands the app to the public static uninstall, which can also be called without a
 * listener.
 */
package com.welrovan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.welrovan.model.AppInfo;

public class UninstallClickListener implements View.OnClickListener {
    final AppSearchAdapter adapter;
    private final int position;

    UninstallClickListener(AppSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        uninstall(adapter.context, adapter.apps.get(position));
    }

    // Asks the system to uninstall the app; system apps can't be uninstalled
    public static void uninstall(Context context, AppInfo app) {
        if (app.isSystemApp) {
            Toast.makeText(context, "System App ", Toast.LENGTH_SHORT)
                    .show();
        } else {
            try {
                // ACTION_DELETE with a "package:" URI asks the system to show its uninstall screen
                // for that package.
                Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, Uri
                        .parse("package:" + app.packageName));
                // Starting an activity from a context that isn't an Activity, such as the
                // application context, needs NEW_TASK.
                uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(uninstallIntent);
            } catch (Exception e) {
                // Any exception from building or starting the intent ends here as a short toast
                // instead of a crash.
                Toast.makeText(context, "App not found ",
                        Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }
}
