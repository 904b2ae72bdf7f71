// Stand-in for com.flask.colorpicker.OnColorSelectedListener (the colour picker library colorpicker, not served):
// told each colour the person picks on the wheel.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
