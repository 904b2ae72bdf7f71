// Stand-in for part of Facebook's Audience Network SDK (not served): view helpers. DENSITY is the screen density;
// removeFromParent takes views out of their parents; setBackgroundColor sets a background colour.
package com.facebook.ads.interstitial.util.view;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void removeFromParent(View... views) {
        for (View view : views) {
            if (view != null)
                removeFromParent(view);
        }
    }

    public static void removeFromParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
            parent.removeView(view);
    }
}
