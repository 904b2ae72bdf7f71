/*
 * Broadcast receiver that turns Wi-Fi network state, Bluetooth adapter state and ringer mode
 * broadcasts into the matching status icon refresh on the fragment state. Any other action reaches
 * none of the branches and is ignored.
 */
package com.welrovan.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;

class StatusReceiver extends BroadcastReceiver {
    final LauncherFragmentState fragment;

    StatusReceiver(LauncherFragmentState fragment) {
        this.fragment = fragment;
    }

    @Override public void onReceive(Context context, Intent intent) {
        // matches treats the constant as a regular expression, so each dot matches any character;
        // the full action string still has to match.
        if (intent.getAction().matches(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            fragment.updateWifiIcon();
        }
        // The checks are separate ifs, but an intent carries one action, so at most one icon
        // refresh runs.
        if (intent.getAction().matches(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            fragment.updateBluetoothIcon();
        }
        if (intent.getAction().matches(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
            fragment.updateSoundIcon();
        }
    }
}
