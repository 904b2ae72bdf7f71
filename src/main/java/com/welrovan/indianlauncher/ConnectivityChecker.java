/*
 * Eager singleton that reports whether the active network is connected. The last answer is kept in
 * a field and returned again if the lookup throws, starting from false.
 */
package com.welrovan.indianlauncher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectivityChecker{
	ConnectivityManager connectivityManager;
	boolean connected = false;
	private static ConnectivityChecker instance = new ConnectivityChecker();
	   static Context appContext;
	    public static ConnectivityChecker getInstance(Context ctx) {
	        // Only the application context is stored here; isConnected uses the context passed to
	        // it instead.
	        appContext = ctx.getApplicationContext();
	        return instance;
	    }
   public boolean isConnected(Context context){
	  try{
		  connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		  NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		  if(networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected())
		  {
			  connected = true;
		  }
		  else
		  {
			  connected = false;
		  }
	  }
	  catch(Exception e){
	    System.out.println("CheckConnectivity Exception: " + e.getMessage());
	    Log.v("connectivity", e.toString());
	  }

	  return connected;
	}
	}
