// Stand-in for com.flask.colorpicker.builder.ColorPickerClickListener (the colour picker library colorpicker, not
// served): the OK button's listener, given the picked colour and the list of picked colours.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
