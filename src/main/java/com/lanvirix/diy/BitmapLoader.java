/*
 * Loads an image from a content URI at reduced size and turned upright. decodeScaledBitmap first
 * reads only the image bounds, then asks the media store for the image's orientation so the size
 * check uses the displayed width and height. It then opens a second stream and decodes with a
 * sample size. Finally it rotates the pixels when the stored orientation is positive.
 */
package com.lanvirix.diy;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {
	/**
	 * Returns the orientation column of the single matching media row, or -1 when the query does
	 * not give exactly one row or the count check throws.
	 */
	public static int getExifOrientation(Context context, Uri selectedImage) {

		String[] orientationColumn = { MediaStore.Images.Media.ORIENTATION };
		Cursor cur = context.getContentResolver().query(selectedImage,
				orientationColumn, null, null, null);
		int orientation = -1;
		try {
			// Anything other than one row is treated as unknown rather than guessing which row
			// applies.
			if (cur.getCount() != 1) {
				cur.close();
				return orientation;
			}
		} catch (Exception e) {
			return orientation;
		}
		cur.moveToFirst();
		orientation = cur.getInt(0);
		cur.close();
		return orientation;
	}

	public static Bitmap decodeScaledBitmap(Context context, Uri selectedImage,
			int requiredSize) throws IOException {

		InputStream input = context.getContentResolver().openInputStream(
				selectedImage);
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Bounds-only decode: fills outWidth and outHeight without allocating pixels. The stream
		// is then spent, which is why a fresh one is opened below.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(input, null, opts);
		input.close();
		int orientation = getExifOrientation(context, selectedImage);

		int origWidth, origHeight;
		// At 90 or 270 degrees the stored width and height trade places on screen, so they are
		// swapped before comparing with requiredSize.
		if (orientation == 90 || orientation == 270) {
			origWidth = opts.outHeight;
			origHeight = opts.outWidth;
		} else {
			origWidth = opts.outWidth;
			origHeight = opts.outHeight;
		}

		input = context.getContentResolver().openInputStream(selectedImage);
		Bitmap bmp;
		if ((origWidth <= requiredSize) && (origHeight <= requiredSize)) {
			bmp = BitmapFactory.decodeStream(input);

		} else {

			// Example: a 3000x4000 image with requiredSize 1920 gives 1.5625 and 2.083. The
			// larger, 2.083, is cast down to an inSampleSize of 2, which yields about 1500x2000.
			float scaleWidth = ((float) origWidth) / requiredSize;
			float scaleHeight = ((float) origHeight) / requiredSize;

			float scaleBy = Math.max(scaleWidth, scaleHeight);
			opts = new BitmapFactory.Options();
			opts.inSampleSize = (int) scaleBy;

			bmp = BitmapFactory.decodeStream(input, null, opts);
		}
		input.close();

		// -1 (unknown) and 0 both skip rotation; the matrix rotates clockwise by the stored
		// degrees.
		if (orientation > 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(orientation);

			bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
					bmp.getHeight(), matrix, true);
		}
		return bmp;
	}
}
