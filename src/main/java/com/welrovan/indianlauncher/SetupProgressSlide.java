/*
 * Setup slide that blocks moving on until a static progress value reaches exactly 100, and shows
 * it in a circular view. Its state is static, so it outlives the fragment instance. In the legacy
 * flow the slide starts its timer itself on creation. startProgressTimer is public and static, so
 * other code may also call it.
 */
package com.welrovan.indianlauncher;

import agency.tango.materialintroscreen.SlideFragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.lzyzsd.circleprogress.CircleProgress;

public class SetupProgressSlide extends SlideFragment {
    static CircleProgress progressView;
    static int progress = 0;
    static int clickCount = 0;

    @Override
    public int backgroundColor() {
        return R.color.colorPrimary;
    }

    @Override
    public int buttonsColor() {
        return R.color.colorAccent;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean canMoveFurther() {
        if (progress == 100)
            return true;
        else
            return false;
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        return "Please Wait Untill Process Complete...!";
    }

    public static void startProgressTimer() {
        // clickCount is never reset, so once the first timer starts, no later call in the same
        // process starts another, even if the view is recreated.
        clickCount += 1;
        // Only the first call starts the timer
        if (clickCount == 1) {
            new SetupCountDownTimer(6000L, 100L).start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.indian_custom_slide3, container, false);
        progressView = (CircleProgress) view.findViewById(R.id.circle_progress);

        if (IndianAppIntroActivity.legacyFlow)
            startProgressTimer();

        return view;
    }
}
