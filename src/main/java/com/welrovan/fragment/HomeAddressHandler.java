/*
 * Handles messages on this handler's thread and writes the address string from a what 1 message
 * into the home fragment's location text.
 */
package com.welrovan.fragment;

import android.os.Handler;
import android.os.Message;

class HomeAddressHandler extends Handler {
    final HomeFragment home;

    HomeAddressHandler(HomeFragment home) {
        this.home = home;
    }

    public void handleMessage(Message msg) {
        String address = null;
        switch (msg.what) {
            case 1:
                address = msg.getData().getString("address");
                break;
        }
        // Any other what value leaves address null.
        home.locationText.setText(address);
    }
}
