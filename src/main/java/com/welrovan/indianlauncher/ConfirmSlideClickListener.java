/*
 * Hands any click on the attached view to the confirm slide's handleButtonClick, so the slide
 * decides what the button does.
 */
package com.welrovan.indianlauncher;

import android.view.View;

class ConfirmSlideClickListener implements View.OnClickListener {
    final ConfirmSlide slide;

    ConfirmSlideClickListener(ConfirmSlide slide){
        this.slide = slide;
    }

    public void onClick(View v) {
        slide.handleButtonClick();

    }
}
