package com.welrovan.model;

// A wallpaper of the wallpaper screen
public class WallpaperInfo {

	// Where the full image is: a path on the SD card, or for an ONLINE wallpaper the URL it is downloaded from
	public String localPath;
	// What the grid shows: the image URL (the thumbnail URL for an ONLINE wallpaper)
	public String url;
	// File name in assets/Theme/ or in FontProvider.wallpaperDir
	public String fileName;
	public boolean isDownloaded;
	public boolean isAsset;
	// "ASSET", "SD" or "ONLINE"
	public String source;

	public WallpaperInfo(String localPath, String url, String fileName, boolean isDownloaded, boolean isAsset,
			String source) {
		this.localPath = localPath;
		this.url = url;
		this.fileName = fileName;
		this.isDownloaded = isDownloaded;
		this.isAsset = isAsset;
		this.source = source;
	}
}
