/*
 * Caches a grid cell's frame and image views so a recycled cell can be rebound without looking
 * them up again.
 */
package com.welrovan.indianlauncher;

import android.widget.FrameLayout;
import android.widget.ImageView;

class ClockThemeViewHolder {
    FrameLayout frame;
    ImageView image;
    final ClockThemeAdapter owner;

    ClockThemeViewHolder(ClockThemeAdapter owner) {
        this.owner = owner;
    }
}
