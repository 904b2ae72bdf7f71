/*
 * Crops the image whose URI DIYActivity placed in FontProvider.selectedImageUri. The crop frame is
 * fixed to the screen's aspect ratio, and the user can rotate in quarter turns. Cropping encodes
 * the result as PNG Base64, commits it under "bgbmp" in the default preferences and returns
 * RESULT_OK. Back finishes with no result set, so the caller sees a cancel.
 */
package com.lanvirix.diy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.welrovan.constants.FontProvider;
import com.welrovan.indianlauncher.R;

import java.io.ByteArrayOutputStream;

public class MyCropActivity extends Activity implements View.OnClickListener {

    ImageButton leftButton, rightButton, cropButton;
    ImageView backView;
    int screenWidth, screenHeight;
    /**
     * Read from the "isFromMain" extra; false when the extra is absent.
     */
    Boolean fromMain = false;
    Uri sourceUri;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    CropImageView cropImageView;
    Bitmap sourceBitmap;

    /**
     * PNG is lossless, so the quality argument has no effect. The DEFAULT flag matches the decoder
     * in DIYActivity.decodeBase64Bitmap.
     */
    public static String encodeToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(bytes, Base64.DEFAULT);
        Log.d("Image Log:", imageEncoded);
        return imageEncoded;
    }

    /**
     * initViews needs screenWidth and screenHeight already set; a 1080x1920 screen gives a 9:16
     * crop frame.
     */
    private void initViews() {
        leftButton = (ImageButton) findViewById(R.id.Button_left);
        rightButton = (ImageButton) findViewById(R.id.Button_right);
        cropButton = (ImageButton) findViewById(R.id.Button_crop);
        backView = (ImageView) findViewById(R.id.imgback);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setAspectRatio(screenWidth, screenHeight);
    }

    /**
     * commit() writes synchronously, so the value is stored before setResult and finish hand
     * control back to DIYActivity.
     */
    public static void saveBitmapToPrefs(Bitmap bmp, Context c) {
        String encodedBitmap = MyCropActivity.encodeToBase64(bmp);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("bgbmp", encodedBitmap);//No I18N
        prefsEditor.commit();
    }

    /**
     * preRotate turns about the origin, and createBitmap enlarges the output to fit; a 90-degree
     * turn of 400x300 gives 300x400.
     */
    public Bitmap rotateBitmap(Bitmap bmp, float angle) {
        Matrix matrix = new Matrix();
        matrix.preRotate(angle);
        Bitmap result = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(),
                matrix, true);
        return result;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgback:
                onBackPressed();
                break;

            case R.id.Button_left:
                // Rotation happens inside the crop view, so getCroppedImage returns pixels in the
                // current orientation.
                cropImageView.rotateImage(-90);
                break;

            case R.id.Button_right:
                cropImageView.rotateImage(90);
                break;

            case R.id.Button_crop:
                Bitmap result = cropImageView.getCroppedImage();
                saveBitmapToPrefs(result, getApplicationContext());
                setResult(RESULT_OK);
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_crop);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DisplayMetrics displayMetrics = getApplicationContext().getResources()
                .getDisplayMetrics();

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        initViews();
        // A separate "mypref" store, distinct from the default preferences that saveBitmapToPrefs
        // writes.
        prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        fromMain = getIntent().getBooleanExtra("isFromMain", false);

        if (FontProvider.selectedImageUri != null) {
            sourceUri = FontProvider.selectedImageUri;
            try {
                // The screen height caps the decode size; on a 1920-pixel-tall screen a 3000x4000
                // photo decodes at sample size 2. The copy gives a mutable ARGB_8888 bitmap. If
                // decoding returns null, copy throws, the catch runs and sourceBitmap stays null.
                sourceBitmap = BitmapLoader.decodeScaledBitmap(getApplicationContext(), sourceUri, screenHeight);
                sourceBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Covers a missing URI, a failed open and a failed decode; the activity finishes before
        // any listener is attached.
        if (sourceBitmap == null) {
            Toast.makeText(this, "Unable to Load Image...!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cropImageView.setImageBitmap(sourceBitmap);


        backView.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // Clears the keep-screen-on flag that onCreate set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

}
