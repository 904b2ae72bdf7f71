/*
 * Intro slide that blocks moving on until its button is tapped: canMoveFurther reports the
 * confirmed flag and handleButtonClick sets it. The flag is static, so it stays set for later
 * instances in the same process.
 */
package com.welrovan.indianlauncher;

import agency.tango.materialintroscreen.SlideFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ConfirmSlide extends SlideFragment {
    static boolean confirmed = false;

    @Override
    public int backgroundColor() {
        // Both colour methods return resource ids, not colour values.
        return R.color.colorPrimary;
    }

    @Override
    public int buttonsColor() {
        return R.color.colorAccent;
    }

    @Override
    public boolean canMoveFurther() {
        return confirmed;
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        return "Please Tap Set Up First...!";
    }

    // Starts copying the bundled sticker packs and the progress shown on the next slide
    public void handleButtonClick() {
        // Only the first tap starts the loader; later taps skip it and just call
        // startProgressTimer again.
        if (!confirmed) {
            confirmed = true;
            // Needs IndianAppIntroActivity.instance to be set by the time the button is pressed.
            IndianAppIntroActivity.instance.startIntroLoader();
        }
        SetupProgressSlide.startProgressTimer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.indian_slide_confirm, container, false);
        view.findViewById(R.id.confirm_button).setOnClickListener(new ConfirmSlideClickListener(this));
        return view;
    }
}
