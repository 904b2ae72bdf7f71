// Stand-in for com.flask.colorpicker.ColorPickerView (the colour picker library colorpicker, not served): only its
// wheel types, which ColorPickerDialogBuilder takes; FLOWER is the one wheel the stand-in draws.
package com.flask.colorpicker;

public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER
    }
}
