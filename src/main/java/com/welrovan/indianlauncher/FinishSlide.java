/*
 * Defines the last intro slide: its colours and layout, and a canMoveFurther that always returns
 * true, so leaving the slide has no condition and its error message is empty.
 */
package com.welrovan.indianlauncher;

import agency.tango.materialintroscreen.SlideFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FinishSlide extends SlideFragment {

    @Override
    public int backgroundColor() {
        // These return colour resource ids, not colour values.
        return R.color.colorPrimary;
    }

    @Override
    public int buttonsColor() {
        return R.color.colorAccent;
    }

    @Override
    public boolean canMoveFurther() {
        return true;
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.indian_slide_finish, container, false);
    }
}
