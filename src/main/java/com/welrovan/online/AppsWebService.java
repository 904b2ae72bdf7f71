package com.welrovan.online;

import android.content.Context;
import android.content.pm.PackageManager;

import com.welrovan.constants.FontProvider;
import com.welrovan.emoji.StickerManager;
import com.welrovan.model.WallpaperInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;

// Client of the content server: GET <server>list?folder=X&token=T answers the file names of
// folder X, one a line; each file is at <server>files/X/<name>.
public class AppsWebService {

	// Names of the files of a server folder, or null when the server can't be reached
	public ArrayList<String> fetchFileNames(String tokenId, String folder) {
		ArrayList<String> names = new ArrayList<String>();
		try {
			// Folder and token are URL-encoded so characters like & or spaces can't break the
			// query.
			URL url = new URL(ServiceConfig.getServerUrl() + "list?folder="
					+ URLEncoder.encode(folder, "UTF-8") + "&token="
					+ URLEncoder.encode(tokenId, "UTF-8"));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// Without these, a stalled server would block the calling thread with no limit.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream(), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					// Blank lines are dropped, so an empty reply gives an empty list rather than
					// null.
					if (line.length() > 0)
						names.add(line);
				}
			} finally {
				reader.close();
				connection.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			// null tells callers the server failed, as distinct from an empty folder.
			return null;
		}
		return names;
	}

	// URLs of the theme images <package>.png of the folder whose package is not installed here
	public ArrayList<String> fetchUninstalledAppUrls(Context context, String tokenId, String folder) {
		ArrayList<String> names = fetchFileNames(tokenId, folder);
		if (names == null)
			return null;
		ArrayList<String> urls = new ArrayList<String>();
		PackageManager pm = context.getPackageManager();
		for (String name : names) {
			if (!name.endsWith(".png"))
				continue;
			try {
				// Throws when the package is absent, and only then is the URL kept. For example,
				// "com.a.b.png" is kept when com.a.b is not installed.
				pm.getPackageInfo(name.substring(0, name.length() - ".png".length()), 0);
			} catch (PackageManager.NameNotFoundException e) {
				urls.add(ServiceConfig.getFileUrl(folder, name));
			}
		}
		return urls;
	}

	// Online wallpapers listed by their thumbs in the folder; the full image has the same name in
	// ServiceConfig.wallpaperFolder. Those already saved in FontProvider.wallpaperDir are left out.
	public ArrayList<WallpaperInfo> fetchWallpapers(Context context, String tokenId, String folder) {
		ArrayList<WallpaperInfo> wallpapers = new ArrayList<WallpaperInfo>();
		ArrayList<String> names = fetchFileNames(tokenId, folder);
		// An unreachable server gives an empty list here, not null.
		if (names == null)
			return wallpapers;
		for (String name : names) {
			// A thumb whose name is already saved as a wallpaper is skipped.
			if (new File(FontProvider.wallpaperDir, name).exists())
				continue;
			wallpapers.add(new WallpaperInfo(ServiceConfig.getFileUrl(ServiceConfig.wallpaperFolder, name),
					ServiceConfig.getFileUrl(folder, name), name, false, false, "ONLINE"));
		}
		return wallpapers;
	}

	// Sticker packs not yet in StickerManager.stickersDir: zip URL -> thumb URL (<pack>.zip, <pack>.png)
	public LinkedHashMap<String, String> fetchStickerPacks(String tokenId) {
		LinkedHashMap<String, String> packs = new LinkedHashMap<String, String>();
		ArrayList<String> names = fetchFileNames(tokenId, ServiceConfig.stickerFolder);
		if (names == null)
			return packs;
		for (String name : names) {
			if (!name.endsWith(".zip"))
				continue;
			// For example, "hearts.zip" is skipped when stickersDir/hearts exists. Otherwise it
			// maps to its zip URL and to "hearts.png" in stickerThumbFolder.
			String packName = name.substring(0, name.length() - ".zip".length());
			if (new File(StickerManager.stickersDir, packName).exists())
				continue;
			packs.put(ServiceConfig.getFileUrl(ServiceConfig.stickerFolder, name),
					ServiceConfig.getFileUrl(ServiceConfig.stickerThumbFolder, packName + ".png"));
		}
		return packs;
	}
}
