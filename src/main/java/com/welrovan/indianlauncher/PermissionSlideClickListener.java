/*
 * Passes any click on the attached view to the permission slide's handleButtonClick, so the slide
 * decides what the button does.
 */
package com.welrovan.indianlauncher;

import android.view.View;

class PermissionSlideClickListener implements View.OnClickListener {
    final PermissionSlide slide;

    PermissionSlideClickListener(PermissionSlide slide) {
        this.slide = slide;
    }

    public void onClick(View v) {
        slide.handleButtonClick();
    }
}
