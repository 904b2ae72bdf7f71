// Stand-in for com.b.a.a.a (the colour picker behind com.b.a, not served): the OK button's listener, given the
// picked colour and the list of picked colours.
package com.b.a.a;

import android.content.DialogInterface;

public interface a {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
