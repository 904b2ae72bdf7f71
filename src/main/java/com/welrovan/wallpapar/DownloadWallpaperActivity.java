/*
 * Screen showing a grid of wallpapers built in stages: bundled images under the "Theme" asset
 * folder, then files already in FontProvider.wallpaperDir, then a thumbnail list from the web
 * service for the stored token. onCreate picks and creates the storage directory, then starts
 * LoadAssetTask, which chains to LoadLocalTask and then LoadThumbTask. The fields are shared
 * across the package: the tasks fill wallpapers and set adapter, and DownloadFileTask and
 * WallpaperClickListener use progressDialog, adapter and the bitmap loaders.
 */
package com.welrovan.wallpapar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.welrovan.constants.FontProvider;
import com.welrovan.indianlauncher.AdsHelper;
import com.welrovan.indianlauncher.R;
import com.welrovan.model.WallpaperInfo;
import com.welrovan.online.AppsWebService;
import com.welrovan.theme.ThemeDrawables;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class DownloadWallpaperActivity extends Activity {

	/**
	 * Backing list for the grid; created in onCreate before the first task starts, then appended
	 * to on a background thread by loadAssetWallpapers.
	 */
	ArrayList<WallpaperInfo> wallpapers;

	WallpaperAdapter adapter;

	GridView grid;

	String tokenId;

	AdsHelper adHelper;

	ProgressDialog progressDialog;

	RelativeLayout topLayout;

	/**
	 * Returns null when the asset cannot be opened; a stream that does not decode also gives null
	 * from BitmapFactory.
	 */
	final Bitmap loadAssetBitmap(Context context, String filePath) {
		AssetManager assets = context.getAssets();
		Bitmap bitmap = null;
		try {
			InputStream input = assets.open(filePath);
			bitmap = BitmapFactory.decodeStream(input);
			input.close();
		} catch (IOException e1) {
		}
		return bitmap;
	}

	final Bitmap loadFileBitmap(String filePath) {
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();

			// filePath is appended directly to wallpaperDir, which ends in a separator, so callers
			// pass a bare file name.
			bitmap = BitmapFactory.decodeFile(FontProvider.wallpaperDir
					+ filePath, options);
		} catch (Exception e) {
		}

		return bitmap;
	}

	public static ArrayList<WallpaperInfo> listSdcardWallpapers() {
		ArrayList<WallpaperInfo> files = new ArrayList<WallpaperInfo>();
		try {
			// listFiles returns null for a missing or unreadable directory; the resulting
			// exception is caught and an empty list is returned.
			File[] list = new File(FontProvider.wallpaperDir).listFiles();
			for (int i = 0; i < list.length; i++) {
				// Every file found is entered as already present, with source "SD".
				files.add(new WallpaperInfo(list[i].getAbsolutePath(),
						"file://" + list[i].getAbsolutePath(), list[i]
								.getName(), true, false, "SD"));
			}
		} catch (Exception e) {
		}

		return files;
	}

	final void loadAssetWallpapers() {
		try {
			String[] imgFiles;
			// Each asset name becomes an entry with source "ASSET"; the click handler later
			// prefixes "Theme/" to open it.
			imgFiles = getApplicationContext().getAssets().list("Theme");
			for (String imgFile : imgFiles) {
				WallpaperInfo info = new WallpaperInfo(null, imgFile, imgFile,
						true, true, "ASSET");
				wallpapers.add(info);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public ArrayList<WallpaperInfo> loadThumbWallpapers() {
		AppsWebService service = new AppsWebService();
		ArrayList<WallpaperInfo> thumbs = service.fetchWallpapers(
				getApplicationContext(), tokenId, "Thumb");
		return thumbs;
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper_download);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		FontProvider.init(this);
		tokenId = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).getString("tokenid", "");
		// Without a stored "tokenid" the screen closes at once, before any view or task is set up.
		if (tokenId.equals("")) {
			finish();
			return;
		}
		topLayout = (RelativeLayout) findViewById(R.id.top);
		topLayout.setBackgroundColor(ThemeDrawables.getThemeColor(
				getApplicationContext(), "bgActTopcolor"));
		findViewById(R.id.ivbtn_back).setOnClickListener(new OnBackClickListener(this));

		adHelper = new AdsHelper();
		RelativeLayout testlayout = (RelativeLayout) findViewById(R.id.testcontentview);
		adHelper.loadBanner(getApplicationContext(), testlayout, false);

		wallpapers = new ArrayList<WallpaperInfo>();
		grid = (GridView) findViewById(R.id.grid);
		// External storage is used when mounted, otherwise the same relative path under the app's
		// private files directory; the static value is then read by DownloadFileTask,
		// loadFileBitmap and listSdcardWallpapers.
		if (Environment.MEDIA_MOUNTED
				.equals(Environment.getExternalStorageState())) {
			FontProvider.wallpaperDir = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/Android/data/"
					+ getPackageName()
					+ "/Images/Backgrounds/";
		} else {
			FontProvider.wallpaperDir = getFilesDir()
					.getAbsolutePath()
					+ "/Android/data/"
					+ getPackageName()
					+ "/Images/Backgrounds/";
		}

		File sdCardDirectory = new File(FontProvider.wallpaperDir);
		if (!sdCardDirectory.exists()) {
			sdCardDirectory.mkdirs();
		}

		// From Honeycomb the thread pool executor runs the task in parallel instead of on the
		// default serial executor; older releases only have execute.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new LoadAssetTask(this).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {});
		} else {
			new LoadAssetTask(this).execute();
		}

	}
}
