/*
 * Runs on a background thread and copies the bundled sticker assets to StickerManager's
 * directories. Each asset folder under stickers becomes a directory of the same name, and every
 * thumbnail goes into one thumbnail directory. Files with the same name are overwritten. An
 * IOException is printed and ends the remaining copies.
 */
package com.welrovan.emoji;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Copies the bundled packs assets/stickers/<pack>/<file> into StickerManager.stickersDir/<pack>/
// and their thumbs assets/stickers_thumb/<pack>.png into StickerManager.thumbDir.
public class StickerAssetCopier extends AsyncTask<Void, Void, Void> {

    final Context context;

    public StickerAssetCopier(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        AssetManager assets = context.getAssets();
        try {
            for (String pack : assets.list("stickers")) {
                File packDir = new File(StickerManager.stickersDir, pack);
                // mkdirs also creates missing parents and has no effect when the directory already
                // exists.
                packDir.mkdirs();
                for (String file : assets.list("stickers/" + pack)) {
                    copyAsset(assets, "stickers/" + pack + "/" + file, new File(packDir, file));
                }
            }
            // Thumbnails are copied only after every pack, so an exception while copying a pack
            // also skips all thumbnails.
            File thumbDir = new File(StickerManager.thumbDir);
            thumbDir.mkdirs();
            for (String thumb : assets.list("stickers_thumb")) {
                copyAsset(assets, "stickers_thumb/" + thumb, new File(thumbDir, thumb));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    void copyAsset(AssetManager assets, String path, File target) throws IOException {
        InputStream input = assets.open(path);
        OutputStream output = new FileOutputStream(target);
        // Copies in 1024-byte chunks; read returns -1 at the end of the asset, and only the bytes
        // actually read are written.
        byte data[] = new byte[1024];
        int count;
        while ((count = input.read(data)) != -1) {
            output.write(data, 0, count);
        }
        output.close();
        input.close();
    }
}
