// Stand-in for part of Facebook's Audience Network SDK (not served): puts an ad's window in full screen (a(v)) and
// back (a()); a(Window) gives it the window.
package com.facebook.ads.b.s.a;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class s {
    private final View view;
    private Window window;

    public s(View view) {
        this.view = view;
    }

    public void a(Window window) {
        this.window = window;
    }

    public void a(v mode) {
        if (mode == v.FULL_SCREEN) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public void a() {
        a(v.DEFAULT);
    }
}
