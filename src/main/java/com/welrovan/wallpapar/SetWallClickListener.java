/*
 * Forwards each click to the held activity, which sets as wallpaper whatever
 * FontProvider.selectedWallpaper holds when the click happens.
 */
package com.welrovan.wallpapar;

import android.view.View;

import com.welrovan.constants.FontProvider;

class SetWallClickListener implements View.OnClickListener {
    final SetWallActivity activity;

    SetWallClickListener(SetWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setAsWallpaper(FontProvider.selectedWallpaper);
    }

}
