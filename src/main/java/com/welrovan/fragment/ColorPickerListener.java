package com.welrovan.fragment;

class ColorPickerListener implements com.b.a.h {
    final ColorFragment fragment;

     ColorPickerListener(ColorFragment colorFragment) {
        this.fragment = colorFragment;
    }

    @Override
    public void a(int color) {
    }
}
