package com.welrovan.model;

// Revision of the app's data, a part of the token sent to the content server
public class AppDataManager {

	public static int revision = 1;
}
