package com.welrovan.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class StickerManager {

    public static int loadCount = 0;
    public static int pendingCount = 0;
    /**
     * Incremented by DownloadTask after each successful download.
     */
    public static int downloadCount = 0;

    public static ArrayList<String> currentFiles = new ArrayList<>();
    /**
     * Null until loadPacks runs. loadPack calls containsKey on it, so loadPacks must come first.
     */
    public static HashMap<String, ArrayList<String>> packFiles;
    public static ArrayList<String> packNames = new ArrayList<>();
    public static ArrayList<String> thumbPaths = new ArrayList<>();
    public static int thumbWidth = 200;
    public static int thumbHeight = 200;
    public static String stickersDir;
    public static String thumbDir;
    public static boolean useApply;

    // Scans the stickers directory and indexes every pack folder.
    public static void loadPacks() {
        packFiles = new HashMap<>();
        try {
            File rootDirectory = new File(stickersDir);
            // listFiles gives null when the folder is missing. Arrays.asList then throws, and the
            // silent catch leaves packFiles empty.
            File[] files = rootDirectory.listFiles();

            List<File> filesAsList = new ArrayList<>(Arrays.asList(files));
            // Sorting by path visits the packs in name order.
            Collections.sort(filesAsList);

            for (int i = 0; i < filesAsList.size(); i++) {
                String fileName = filesAsList.get(i).getName();
                // A new list on each pass, so every pack stored in packFiles has its own list
                // object.
                currentFiles = new ArrayList<>();
                // The "thumb" folder holds thumbnails rather than a pack, and plain files are
                // skipped.
                if (fileName.equals("thumb") || !filesAsList.get(i).isDirectory()) {
                    continue;
                }
                if (!packFiles.containsKey(fileName)) {
                    String packDir = stickersDir + "/" + fileName;
                    File packDirFile = new File(packDir);
                    File[] stickerFiles = packDirFile.listFiles();
                    for (int j = 0; j < stickerFiles.length; j++) {
                        currentFiles.add("file://" + stickerFiles[j]);
                    }
                    packNames.add(fileName);
                    // Re-sorted after each add, so packNames stays in name order.
                    Collections.sort(packNames);
                    thumbPaths.add("file://" + thumbDir + "/" + fileName + ".png");
                    packFiles.put(fileName, currentFiles);
                }
            }
            // by the pack name without ".png", as packNames are sorted
            Collections.sort(thumbPaths, (a, b) -> a.substring(0, a.length() - 4).compareTo(b.substring(0, b.length() - 4)));
        } catch (Exception ex) {

        }
    }

    public static void initPaths(Context context, String state, SharedPreferences prefs) {
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // Example: stickersDir ends in ".../android/data/<package>/.Stickers", and thumbDir is
            // its "thumb" subfolder, which both loaders skip.
            stickersDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/" + context.getPackageName() + "/.Stickers";
            thumbDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/" + context.getPackageName() + "/.Stickers/thumb";
        } else {
            stickersDir = context.getFilesDir().getAbsolutePath() + "/android/data/" + context.getPackageName() + "/.Stickers";
            thumbDir = context.getFilesDir().getAbsolutePath() + "/android/data/" + context.getPackageName() + "/.Stickers/thumb";
        }
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("zippath", stickersDir);
        // apply is used from Honeycomb on and commit before that. Once set, useApply stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            useApply = true;
        }
        if (useApply) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    // Load one pack and add it to global folder structure.
    public static void loadPack(String packName) {

        if (packName.equals("thumb")) {
            return;
        }
        // A name already present is ignored, so repeat calls add no duplicates. The new pack is
        // appended to the end of packNames and thumbPaths without re-sorting.
        if (!packFiles.containsKey(packName)) {
            String packDir = stickersDir + "/" + packName;
            File packDirFile = new File(packDir);
            // The pack folder must exist, since listFiles returns null otherwise.
            File[] files = packDirFile.listFiles();
            currentFiles = new ArrayList<>();
            for (int j = 0; j < files.length; j++) {
                currentFiles.add("file://" + files[j]);
            }
            packNames.add(packName);
            thumbPaths.add("file://" + thumbDir + "/" + packName + ".png");
            packFiles.put(packName, currentFiles);
        }

    }

}
