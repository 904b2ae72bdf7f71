/*
 * Receives colors while they are picked in the dialog but takes no action; only OK applies a
 * color.
 */
package com.welrovan.fragment;

class ColorPickerListener implements com.flask.colorpicker.OnColorSelectedListener {
    final ColorFragment fragment;

     ColorPickerListener(ColorFragment colorFragment) {
        this.fragment = colorFragment;
    }

    @Override
    public void onColorSelected(int color) {
    }
}
