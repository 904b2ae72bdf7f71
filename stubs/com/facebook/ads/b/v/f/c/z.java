// Stand-in for part of Facebook's Audience Network SDK (not served): a plugin view that the rewarded video places at
// the top right and shows when the video plays full screen; the first commit asks nothing more of it.
package com.facebook.ads.b.v.f.c;

import android.content.Context;
import android.view.View;

import com.facebook.ads.b.v.f.VideoPlugin;

public class z extends View implements VideoPlugin {
    public z(Context context) {
        super(context);
    }
}
