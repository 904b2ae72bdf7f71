package com.welrovan.indianlauncher;

import android.os.CountDownTimer;

class WallpaperCountDownTimer extends CountDownTimer {

    WallpaperCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        WallpaperProgressSlide.progress = (int) ((6000L - millisUntilFinished) / 50);
        if (WallpaperProgressSlide.progress >= 100) {
            WallpaperProgressSlide.progress = 100;
        }
        WallpaperProgressSlide.progressView.setProgress(WallpaperProgressSlide.progress);
    }

    @Override
    public void onFinish() {
    }
}
