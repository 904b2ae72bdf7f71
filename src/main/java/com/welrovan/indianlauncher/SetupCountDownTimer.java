/*
 * Each tick writes the setup slide's shared static progress and pushes it to progressView;
 * finishing does nothing.
 */
package com.welrovan.indianlauncher;

import android.os.CountDownTimer;

class SetupCountDownTimer extends CountDownTimer {

    SetupCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed ms out of 6000, in 50 ms steps: 3500 left gives 50, and 1000 or less gives 100
        // or more, capped below.
        SetupProgressSlide.progress = (int) ((6000L - millisUntilFinished) / 50);
        if (SetupProgressSlide.progress >= 100) {
            SetupProgressSlide.progress = 100;
        }
        SetupProgressSlide.progressView.setProgress(SetupProgressSlide.progress);
    }

    @Override
    public void onFinish() {
    }
}
