// Stand-in for part of Facebook's Audience Network SDK (not served): the toolbar over the video ads, in the names ah
// and ak call. InterstitialToolbar, its readable twin, does the rest.
package com.facebook.ads.b.v;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.facebook.ads.b.b.x;
import com.facebook.ads.interstitial.view.InterstitialToolbar;

public class k extends InterstitialToolbar {
    public k(Context context) {
        super(context);
    }

    public void a(x colors, boolean fullScreen) {
        setBackgroundColor(colors.d(fullScreen));
    }

    // The button unlocks after countdownSeconds of video (at once when there are none); the menu opens the ad
    // choices link.
    public void a(String title, String subtitle, String adChoicesText, final String adChoicesUrl, String clientToken,
            int countdownSeconds) {
        this.title.setText(title);
        this.subtitle.setText(subtitle);
        popupMenu.getMenu().add(adChoicesText).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adChoicesUrl))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
        });
        this.countdownSeconds = countdownSeconds;
        setCountdownFinished(countdownSeconds <= 0);
    }

    public boolean a() {
        return countdownFinished;
    }

    public void a(boolean finished) {
        setCountdownFinished(finished);
    }

    // No countdown to show.
    public void b() {
        countdownProgressView.setVisibility(GONE);
    }

    // Hides the title and subtitle.
    public void c() {
        title.setVisibility(GONE);
        subtitle.setVisibility(GONE);
    }

    // d hides an open menu before a configuration change, e opens it again after.
    public void d() {
        if (menuShowing) {
            popupMenu.dismiss();
            menuShowing = true;
        }
    }

    public void e() {
        if (menuShowing)
            popupMenu.show();
    }
}
