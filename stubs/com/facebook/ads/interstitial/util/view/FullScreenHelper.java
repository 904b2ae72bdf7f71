// Stand-in for part of Facebook's Audience Network SDK (not served): puts an ad's window in full screen (setMode) and
// back (reset); setWindow gives it the window.
package com.facebook.ads.interstitial.util.view;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class FullScreenHelper {
    private final View view;
    private Window window;

    public FullScreenHelper(View view) {
        this.view = view;
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    public void setMode(ScreenMode mode) {
        if (mode == ScreenMode.FULL_SCREEN) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public void reset() {
        setMode(ScreenMode.DEFAULT);
    }
}
