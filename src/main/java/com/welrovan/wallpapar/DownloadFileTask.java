/*
 * Downloads one wallpaper URL into FontProvider.wallpaperDir under a given file name while a
 * horizontal progress dialog held on the activity shows the percent done. onPreExecute builds and
 * shows the dialog on the UI thread, doInBackground streams the file, onProgressUpdate feeds
 * percentages to the dialog, and onPostExecute dismisses it and, on success, asks the activity's
 * adapter to mark the item at position as stored. A failure or a cancellation deletes any partly
 * written file.
 */
package com.welrovan.wallpapar;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.welrovan.constants.FontProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFileTask extends AsyncTask<Void, String, Boolean> {

	String fileName;

	String saveDir;

	File outputFile;

	int position;

	String url;

	/**
	 * Set by onCancelled so a late finish leaves the dialog and adapter alone.
	 */
	boolean cancelled = false;

	final DownloadWallpaperActivity activity;

	public DownloadFileTask(final DownloadWallpaperActivity activity,
			String url, String fileName, int position) {
		this.activity = activity;
		// Read at construction, so the activity's onCreate must already have set the directory.
		saveDir = FontProvider.wallpaperDir;
		this.url = url;
		this.fileName = fileName;
		this.position = position;
	}

	protected Boolean downloadFile(Void... params) {
		try {
			URL downloadUrl = new URL(url);
			File fileDir = new File(saveDir);
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			URLConnection connection = downloadUrl.openConnection();
			connection.connect();
			// -1 when the server sends no length, which turns off progress updates below.
			int fileLength = connection.getContentLength();
			Log.d("ANDRO_ASYNC", "Lenght of file: " + fileLength);
			InputStream input = new BufferedInputStream(downloadUrl.openStream());
			File dir = new File(saveDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File target = new File(dir, fileName);
			// The canonical directory path gets a trailing separator so a sibling such as
			// "Backgrounds2" fails the prefix test; a file name that resolves outside the
			// directory, like "../x", returns false before anything is written.
			String dirPath = dir.getCanonicalPath();
			if (!dirPath.endsWith(File.separator)) {
				dirPath = dirPath + File.separator;
			}
			if (!target.getCanonicalPath().startsWith(dirPath)) {
				input.close();
				return false;
			}
			outputFile = target;
			OutputStream output = new FileOutputStream(outputFile);

			byte data[] = new byte[1024];
			long total = 0;
			int count;
			try {
				while ((count = input.read(data)) != -1) {
					// total is a long so total * 100 does not overflow on large files; e.g. 512 of
					// 2048 bytes publishes "25".
					total += count;
					if (fileLength > 0)
						publishProgress("" + (int) ((total * 100) / fileLength));
					output.write(data, 0, count);
				}
				output.flush();
			} finally {
				// Both streams are closed even when a read or write throws; the outer catch then
				// removes the partial file.
				output.close();
				input.close();
			}
		} catch (Exception e) {
			if (outputFile != null)
				outputFile.delete();
			return false;
		}
		return true;
	}

	protected void onDownloadFinished(Boolean success) {
		super.onPostExecute(success);
		try {
			if (!cancelled) {
				activity.progressDialog.dismiss();
				if (success)
					activity.adapter.markAsSdCard(position);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void updateProgress(String... progress) {
		super.onProgressUpdate(progress);
		// Progress arrives as a string and is parsed back to an int from 0 to 100 for the dialog.
		activity.progressDialog.setProgress(Integer.parseInt(progress[0]));
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return downloadFile(params);
	}

	// Removes the partially written file
	@Override
	protected void onCancelled() {
		// Deletion errors are ignored so the flag below is always set.
		try {
			if (outputFile != null && outputFile.exists()) {
				outputFile.delete();
			}
		} catch (Exception e) {
		}
		cancelled = true;
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Boolean success) {
		onDownloadFinished(success);
	}

	@Override
	protected void onPreExecute() {

		cancelled = false;
		// The dialog is held on the activity so onDownloadFinished and updateProgress reach the
		// same instance; back and outside touches cannot dismiss it.
		activity.progressDialog = new ProgressDialog(activity,
				ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		activity.progressDialog
				.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		activity.progressDialog.setMessage("Downloading file..");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setProgress(0);
		activity.progressDialog.setMax(100);
		activity.progressDialog.show();

		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(String... progress) {
		updateProgress(progress);
	}
}
