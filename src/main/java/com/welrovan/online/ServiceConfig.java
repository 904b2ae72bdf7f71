package com.welrovan.online;

public class ServiceConfig {

	// folders on the content server
	public static final String themeFolder = "Themes";
	public static final String wallpaperFolder = "Wallpapers";
	public static final String wallpaperThumbFolder = "Thumb";
	public static final String stickerFolder = "Stickers";
	public static final String stickerThumbFolder = "StickerThumbs";

	// base URL of the content server, ending with "/"
	public static String getServerUrl() {
		return System.getProperty("indianlauncher.server", "http://127.0.0.1:8099/");
	}

	public static String getFileUrl(String folder, String fileName) {
		return getServerUrl() + "files/" + folder + "/" + fileName;
	}
}
