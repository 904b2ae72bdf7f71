/*
 * Handles the color dialog's Cancel button by doing nothing, so the dialog closes and the saved
 * color stays.
 */
package com.welrovan.fragment;

import android.content.DialogInterface;

class ColorPickerCancelListener implements DialogInterface.OnClickListener {
    final ColorFragment fragment;

     ColorPickerCancelListener(ColorFragment colorFragment) {
        this.fragment = colorFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
