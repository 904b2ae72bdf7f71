package com.welrovan.constants;

import android.content.Context;
import android.os.Handler;

/**
 * Each lookup starts its own thread. The address comes back through the handler.
 */
public class LocationAddress{

	/**
	 * Asynchronous-friendly reverse-geocoding
	 * Sends the address to the handler after a lookup
	 */
	public static void lookupAddress(double latitude, double longitude,
			Context context, Handler handler) {
		     (new ReverseGeocodeThread(context, latitude,
				longitude, handler)).start();
	}

}
