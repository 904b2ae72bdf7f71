/*
 * Holds two mutable static string values shared across the app.
 */
package com.welrovan.constants;

public class AppConstants {

	public static String defaultValue = "64";
	public static String tokenKey = "-welrovan";
}
