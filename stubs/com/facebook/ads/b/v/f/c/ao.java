// Stand-in for part of Facebook's Audience Network SDK (not served): a plugin view that the rewarded video attaches
// to its video; the first commit asks nothing more of it.
package com.facebook.ads.b.v.f.c;

import android.content.Context;
import android.view.View;

import com.facebook.ads.b.v.f.VideoPlugin;

public class ao extends View implements VideoPlugin {
    public ao(Context context) {
        super(context);
    }
}
