/*
 * Applies the color confirmed with the dialog's OK button by storing it in ColorFragment's shared
 * field and running the fragment's full save-and-reload path.
 */
package com.welrovan.fragment;

import android.content.DialogInterface;

class ColorPickerOkListener implements com.flask.colorpicker.builder.ColorPickerClickListener {
    final ColorFragment fragment;

    ColorPickerOkListener(ColorFragment colorFragment) {
        this.fragment = colorFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // The static field must be set before applySelectedColor runs, because that method reads
        // it instead of taking a parameter.
        ColorFragment.selectedColor = selectedColor;
        fragment.applySelectedColor();
        if (allColors != null) {
            StringBuilder colorList = null;
            for (Integer color : allColors) {
                if (color == null)
                    continue;
                if (colorList == null)
                    colorList = new StringBuilder("Color List:");
                colorList.append("\r\n#" + Integer.toHexString(color.intValue()).toUpperCase());
            }

        }
    }

}
