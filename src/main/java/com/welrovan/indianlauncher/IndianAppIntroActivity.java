/*
 * Full-screen intro that walks a first-run user through setup slides before handing over to the
 * splash screen. On Android M and later it adds permission and confirmation slides first. Below M
 * it starts the sticker loader at once and sets legacyFlow, which SetupProgressSlide reads to
 * start its progress timer when its view is created. The static instance points at the live
 * activity and is cleared when that activity is destroyed.
 */
package com.welrovan.indianlauncher;

import agency.tango.materialintroscreen.MaterialIntroActivity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.welrovan.emoji.StickerAssetCopier;

public class IndianAppIntroActivity extends MaterialIntroActivity {

    public static IndianAppIntroActivity instance;
    public static boolean legacyFlow = false;

    public void startIntroLoader() {//Start Intro Loader
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new AppIntroLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new AppIntroLoadTask(this).execute();
        }
    }

    public void loadEmojiPack() {
        // Called from AppIntroLoadTask's background thread; the copier is given the application
        // context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new StickerAssetCopier(getApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new StickerAssetCopier(getApplicationContext()).execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//Create as a full screen activity
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//Create as a full screen activity

        instance = IndianAppIntroActivity.this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            legacyFlow = false;
            addSlide(new PermissionSlide());
            addSlide(new ConfirmSlide());
        } else {
            startIntroLoader();
            // Set before any slide view exists, since the progress slide reads it in onCreateView.
            legacyFlow = true;
        }
        addSlide(new SetupProgressSlide());
        addSlide(new FinishSlide());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if a newer intro has not already replaced it.
        if (instance == this)
            instance = null;
    }

    @Override
    public void onFinish() {
        startActivity(new Intent(getApplicationContext(), IndianSplashActivity.class));
        finish();
    }
}
