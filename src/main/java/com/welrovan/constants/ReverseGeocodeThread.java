/*
 * Reverse-geocodes one coordinate pair on its own thread and posts the address text to a Handler.
 * LocationAddress.lookupAddress builds and starts it, and the handler gets a message with what 1
 * and the text under "address". If no address comes back or the geocoder throws IOException,
 * nothing is sent.
 */
package com.welrovan.constants;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

class ReverseGeocodeThread extends Thread {
	private final double latitude;
	private final double longitude;
	private final Handler handler;
	private final Context context;

	ReverseGeocodeThread(Context context, double latitude, double longitude,
			Handler handler) {
		super();
		this.context = context;
		this.latitude = latitude;
		this.longitude = longitude;
		this.handler = handler;
	}

	@Override
	public void run() {

		try {
			Geocoder coder = new Geocoder(context, Locale.getDefault());
			List<Address> addressList = coder.getFromLocation(latitude,
					longitude, 1);

			if (addressList != null && addressList.size() > 0) {
				Address address = addressList.get(0);
				StringBuilder strAddress = new StringBuilder();
				// The max index is inclusive, and each line is appended with a trailing newline,
				// so two lines give "A\nB\n".
				for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
					strAddress.append(address.getAddressLine(i)).append("\n");

				String actualAddress = strAddress.toString();

				Message message;
				message = Message.obtain();
				// sendToTarget delivers the message on the handler's own thread.
				message.setTarget(handler);
				if (actualAddress != null) {
					message.what = 1;
					Bundle bundle = new Bundle();
					bundle.putString("address", actualAddress);
					message.setData(bundle);
					message.sendToTarget();
				}
			}
		} catch (IOException e) {
			Log.e("LocationAddress", "Unable connect to Geocoder", e);

		}
	}
}
