package com.welrovan.fragment;

import android.content.DialogInterface;

class ColorPickerOkListener implements com.b.a.a.a {
    final ColorFragment fragment;

    ColorPickerOkListener(ColorFragment colorFragment) {
        this.fragment = colorFragment;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt, Integer[] paramArrayOfInteger) {
        ColorFragment.selectedIndex = paramInt;
        fragment.applySelectedColor();
        if (paramArrayOfInteger != null) {
            StringBuilder localStringBuilder = null;
            for (Integer i : paramArrayOfInteger) {
                if (i == null)
                    continue;
                if (localStringBuilder == null)
                    localStringBuilder = new StringBuilder("Color List:");
                localStringBuilder.append("\r\n#" + Integer.toHexString(i.intValue()).toUpperCase());
            }

        }
    }

}
