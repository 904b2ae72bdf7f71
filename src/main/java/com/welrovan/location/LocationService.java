/*
 * Reads the cached last fix of a named location provider, and returns null without asking the
 * location system when this app lacks fine location permission.
 */
package com.welrovan.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Process;

public class LocationService {

	Context context;

	public LocationService(Context context) {
		this.context = context;
	}

	// Last known location of the provider, or null without the location permission
	public Location requestLastLocation(String provider) {
		// Checking this process's own pid and uid tests this app's grant, and only fine location
		// counts, so holding just coarse location still yields null.
		if (context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,
				Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
			return null;
		}
		LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		return manager.getLastKnownLocation(provider);
	}
}
