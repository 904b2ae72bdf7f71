/*
 * Downloads one sticker pack in the background in two phases: first the thumbnail into the
 * thumbnail folder, then the zip into the stickers folder while reporting percent progress, after
 * which the activity unzips it. The activity's progress dialog is built in onPreExecute and fed by
 * onProgressUpdate. On failure the dialog is dismissed here; on success LoadDownloadedTask
 * dismisses it. State is shared with the activity through its thumbFile, progressDialog and
 * adapter fields, and with StickerManager through its folder paths and download counter.
 */
package com.welrovan.emoji;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask extends AsyncTask<Void, String, Boolean> {

    /**
     * Row index in the online list; the entry at this index is removed once the download succeeds.
     */
    int position;
    String imageUrl;
    String zipUrl;
    String zipDir;
    String imageDir;
    File zipFile;
    String stickerName;
    /**
     * Set by onCancelled. It is checked after the zip download to skip unzipping, and in
     * handleResult to take the failure path.
     */
    boolean cancelled = false;

    public DownloadTask(OnlineEmojiActivity activity, String image, String zipUrl, int position) {
        this.activity = activity;
        this.position = position;
        this.imageUrl = image;
        this.zipUrl = zipUrl;
        // Both folders are read from StickerManager when the task is built, so initPaths must
        // already have set them.
        zipDir = StickerManager.stickersDir;
        imageDir = StickerManager.thumbDir;
    }

    final OnlineEmojiActivity activity;

    /**
     * A success without cancel counts the download, drops the row and starts LoadDownloadedTask,
     * which dismisses the dialog itself. Any other outcome dismisses the dialog here and deletes a
     * partly written zip.
     */
    protected void handleResult(final Boolean result) {
        super.onPostExecute(result);
        try {

            if (!cancelled && result) {
                StickerManager.downloadCount++;
                activity.adapter.removeEntry(position);
                LoadDownloadedTask loadTask = new LoadDownloadedTask(activity);
                loadTask.execute(new Void[0]);
            } else {
                activity.progressDialog.dismiss();
                if (zipFile != null) {
                    zipFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void updateProgress(String... progress) {
        super.onProgressUpdate(progress);
        // The value is a decimal percent string from 0 to 100, matching the dialog maximum set in
        // onPreExecute.
        int newProg = Integer.parseInt(progress[0]);
        activity.progressDialog.setProgress(newProg);
    }

    @Override
    protected void onCancelled() {

        try {
            // Removes whatever thumbnail and zip were written so far. thumbFile is only set after
            // a complete thumbnail copy.
            if (activity.thumbFile != null) {
                if (activity.thumbFile.exists()) {
                    activity.thumbFile.delete();
                }
            }
            if (zipFile != null) {
                if (zipFile.exists()) {
                    zipFile.delete();
                }
            }
        } catch (Exception e) {

        }
        cancelled = true;

        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        cancelled = false;
        activity.progressDialog = new ProgressDialog(activity,
                ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        activity.progressDialog
                .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        activity.progressDialog.setMessage("Downloading file..");
        activity.progressDialog.setIndeterminate(false);
        // The dialog can't be dismissed with Back, so it stays until handleResult or
        // LoadDownloadedTask closes it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setProgress(0);
        activity.progressDialog.setMax(100);
        activity.progressDialog.show();
        super.onPreExecute();
    }

    /**
     * Phase one copies the thumbnail. Any failure there returns false before the zip is touched.
     */
    protected Boolean downloadInBackground(Void... params) {
        int count, i = 0;
        try {
            URL url = new URL(imageUrl);
            // The File is built from the URL string only to take its last path segment as a file
            // name.
            File file = new File(imageUrl);
            File dir = new File(imageDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name is taken up to the first dot, e.g. "cats.v2.png" gives "cats". A name with
            // no dot makes substring throw, and the download returns false.
            stickerName = file.getName().substring(0, file.getName().indexOf("."));
            InputStream input = new BufferedInputStream(url.openStream());
            OutputStream output = new BufferedOutputStream(new FileOutputStream(dir + "/" + file.getName()));

            try {
                // Copies one byte at a time through buffered streams.
                while ((i = input.read()) != -1) {
                    output.write(i);
                }
            } finally {
                input.close();
                output.close();
            }
            // Set only after a full copy. LoadDownloadedTask later derives the pack name from this
            // file.
            activity.thumbFile = new File(dir + "/" + file.getName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            // The URL is cut at its last dot, and the final segment names the saved zip, e.g.
            // ".../packs/cats.zip" is saved as "cats.zip" under zipDir.
            String path = zipUrl.substring(0, zipUrl.lastIndexOf('.'));

            URL url = new URL(zipUrl);
            URLConnection conection = url.openConnection();
            conection.connect();
            // When the length is unknown this is not positive, so no progress is published and the
            // bar stays at 0.
            int lenghtOfFile = conection.getContentLength();
            Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);
            InputStream input = new BufferedInputStream(url.openStream());
            File dir = new File(zipDir);

            if (!dir.exists()) {
                dir.mkdirs();
            }
            File zFile = new File(path);
            String name = zFile.getName();
            zipFile = new File(dir, name + ".zip");
            OutputStream output = new FileOutputStream(zipFile);

            byte data[] = new byte[1024];
            long total = 0;

            try {
                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lenghtOfFile > 0) {
                        // Example: 51200 of 102400 bytes gives 5120000 / 102400 = 50. total is a
                        // long, so total * 100 does not overflow an int.
                        publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                    }
                    output.write(data, 0, count);
                }
                output.flush();
            } finally {
                output.close();
                input.close();
            }
            if (!cancelled) {
                // Extracts into zipDir, passed with a trailing slash, and then removes the
                // archive.
                activity.unzipFile(zipDir + "/", zFile.getName() + ".zip");
                zipFile.delete();
            }

            // Reached whenever both transfers finish, even if a cancel skipped the unzip.
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return downloadInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        updateProgress(values);
    }
}
