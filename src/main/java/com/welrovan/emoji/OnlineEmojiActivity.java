/*
 * onCreate themes the top bar, loads a banner and wires the grid, then starts LoadStickersTask
 * only when FontProvider reports a connection, otherwise it shows a message in infoText.
 * loadStickers turns the server's zip-to-thumb map into StickerInfo items, and unzipFile unpacks a
 * downloaded pack in place. tokenId is read once in onCreate and sent by loadStickers.
 */
package com.welrovan.emoji;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrovan.constants.FontProvider;
import com.welrovan.indianlauncher.AdsHelper;
import com.welrovan.indianlauncher.R;
import com.welrovan.online.AppsWebService;
import com.welrovan.theme.ThemeDrawables;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

// The sticker packs on the content server that are not here yet; a tap downloads one (DownloadTask)
public class OnlineEmojiActivity extends Activity {

    ArrayList<StickerInfo> stickers;
    OnlineEmojiAdapter adapter;
    GridView grid;
    TextView infoText;
    AdsHelper adHelper;
    ProgressDialog progressDialog;
    File thumbFile;
    boolean loaded = false;
    String tokenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_emoji);
        tokenId = PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getString("tokenid", "");

        findViewById(R.id.top).setBackgroundColor(ThemeDrawables.getThemeColor(
                getApplicationContext(), "bgActTopcolor"));
        findViewById(R.id.ivbtn_back).setOnClickListener(new BackClickListener(this));

        adHelper = new AdsHelper();
        adHelper.loadBanner(getApplicationContext(),
                (RelativeLayout) findViewById(R.id.testcontentview), false);

        infoText = (TextView) findViewById(R.id.tvinfo);
        stickers = new ArrayList<StickerInfo>();
        adapter = new OnlineEmojiAdapter(this, stickers);
        grid = (GridView) findViewById(R.id.gvstickers);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new ItemClickListener(this));

        if (hasInternet()) {
            // executeOnExecutor exists only from Honeycomb on, where plain execute runs tasks one
            // at a time, so the thread pool is named to run this task in parallel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                new LoadStickersTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            else
                new LoadStickersTask(this).execute(new Void[0]);
        } else {
            infoText.setText("Please Connect To Internet..!");
        }
    }

    public boolean hasInternet() {
        return FontProvider.isOnline(this);
    }

    // The server's packs not yet in StickerManager.stickersDir
    public ArrayList<StickerInfo> loadStickers() {
        ArrayList<StickerInfo> list = new ArrayList<StickerInfo>();
        // fetchStickerPacks returns an empty map when the server can't be reached, so the list
        // comes back empty rather than null; the LinkedHashMap keeps the server's order.
        LinkedHashMap<String, String> packs = new AppsWebService().fetchStickerPacks(tokenId);
        for (Map.Entry<String, String> pack : packs.entrySet()) {
            // The key is the zip URL and the value the thumb URL, matching StickerInfo's argument
            // order.
            list.add(new StickerInfo(pack.getKey(), pack.getValue()));
        }
        return list;
    }

    // Extracts dir + zipName into dir (the zip holds a folder per pack); fails on an entry outside dir
    public void unzipFile(String dir, String zipName) throws IOException {
        // dir is joined to zipName as plain text, so it must end with a separator: "/sd/stickers/"
        // + "pack.zip".
        ZipInputStream input = new ZipInputStream(new BufferedInputStream(
                new FileInputStream(dir + zipName)));
        try {
            ZipEntry entry;
            byte data[] = new byte[1024];
            // The trailing separator keeps a sibling such as "/sd/stickers2" from passing the
            // prefix check for "/sd/stickers".
            String dirPath = new File(dir).getCanonicalPath() + File.separator;
            while ((entry = input.getNextEntry()) != null) {
                // The canonical path resolves ".." and links, so an entry named "../x.png" lands
                // outside dir and is rejected.
                File file = new File(dir, entry.getName());
                if (!file.getCanonicalPath().startsWith(dirPath)) {
                    throw new IOException("Zip entry outside " + dir + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A zip need not list a folder before its files, so each file's parent folders are
                // created here.
                file.getParentFile().mkdirs();
                OutputStream output = new FileOutputStream(file);
                try {
                    int count;
                    // ZipInputStream.read returns -1 at the end of the current entry, not of the
                    // archive, so this loop copies one file.
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }
                } finally {
                    // Closing in finally releases each file even when a read fails, before the
                    // exception leaves the method.
                    output.close();
                }
            }
        } finally {
            // Closing the zip stream also closes the buffered and file streams under it.
            input.close();
        }
    }
}
