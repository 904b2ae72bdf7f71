/*
 * Broadcast receiver that makes the launcher activity refresh on every intent it receives,
 * whatever its action or extras.
 */
package com.welrovan.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LauncherRefreshReceiver extends BroadcastReceiver {
    final IndianLauncherActivity activity;

    LauncherRefreshReceiver(IndianLauncherActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        activity.refreshLauncher();
    }
}
