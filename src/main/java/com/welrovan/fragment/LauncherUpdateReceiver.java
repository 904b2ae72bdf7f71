/*
 * Broadcast receiver that makes the launcher activity refresh, but only for the activity's update
 * or refresh action strings.
 */
package com.welrovan.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LauncherUpdateReceiver extends BroadcastReceiver {
    final IndianLauncherActivity activity;

    LauncherUpdateReceiver(IndianLauncherActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // Both actions lead to the same refresh, and any other action is ignored.
        if (intent.getAction().equals(IndianLauncherActivity.updateAction) || intent.getAction()
                .equals(IndianLauncherActivity.refreshAction)) {
            activity.refreshLauncher();
        }
    }
}
