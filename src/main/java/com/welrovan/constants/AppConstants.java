package com.welrovan.constants;

public class AppConstants {

	public static String defaultValue = "64";
}
