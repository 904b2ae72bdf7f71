// Stand-in for part of Facebook's Audience Network SDK (not served): sets an ad image, cached on the device, as a
// view's background; a blur radius above 0 shrinks the image by it, so that it shows blurred when stretched.
package com.facebook.ads.interstitial.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class BackgroundImageLoader {
    private final View view;
    private final int blurRadius;

    public BackgroundImageLoader(View view, int blurRadius) {
        this.view = view;
        this.blurRadius = blurRadius;
    }

    public void load(String path) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null)
            return;
        if (blurRadius > 0)
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / blurRadius),
                    Math.max(1, bitmap.getHeight() / blurRadius), true);
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }
}
