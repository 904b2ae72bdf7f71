// Stand-in for part of Facebook's Audience Network SDK (not served): view helpers. b is the screen density; a(views)
// and b(view) take views out of their parents; a(view, color) sets a background colour.
package com.facebook.ads.interstitial.util.view;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static final float b = Resources.getSystem().getDisplayMetrics().density;

    public static void a(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void a(View... views) {
        for (View view : views) {
            if (view != null)
                b(view);
        }
    }

    public static void b(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
            parent.removeView(view);
    }
}
