/*
 * Forwards every broadcast it receives, with its context and intent unchanged, to a static handler
 * on the launcher activity.
 */
package com.welrovan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.fragment.IndianLauncherActivity;

public class AppInstallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {		
		IndianLauncherActivity.handleInstall(context, intent);
	}
}
