package com.welrovan.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

// Draws an app icon into a Bitmap at the icon's own size; the theme's back and top layers are
// the backgrounds of the layouts around the icon's ImageView.
public class IconRenderer {

    public Bitmap renderIcon(Context context, String label, Drawable icon) {
        return renderLabeledIcon(context, label, icon, false, false);
    }

    // round: corners cut to a quarter of the size
    public Bitmap renderLabeledIcon(Context context, String label, Drawable icon,
                                    boolean round, boolean isSystemApp) {
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            width = height = (int) (48 * context.getResources().getDisplayMetrics().density);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        if (!round) {
            return bitmap;
        }
        Bitmap rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = Math.min(width, height) / 4f;
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        bitmap.recycle();
        return rounded;
    }
}
