/*
 * Forwards every seek bar position to the fragment state as the screen brightness, so the screen
 * follows the drag live. It closes the hosting dialog when the user lifts their finger.
 */
package com.welrovan.fragment;

import android.app.Dialog;
import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final LauncherFragmentState fragment;
    private final Dialog dialog;

    BrightnessSeekListener(LauncherFragmentState fragment,Dialog dialog) {
        this.fragment = fragment;
        this.dialog=dialog;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs whatever fromUser is, so a programmatic setProgress also changes the
        // brightness.
        fragment.setScreenBrightness(progress);
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        dialog.dismiss();
    }
}
