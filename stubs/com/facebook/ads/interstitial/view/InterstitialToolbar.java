// Stand-in for part of Facebook's Audience Network SDK (not served): the toolbar over the video ads: a button with a
// countdown under it, the title and subtitle, and a menu. Attached to a video (a plugin), the countdown follows the
// video (VideoProgressListener, VideoCompletionListener2); once it finished, the button calls the toolbar listener
// (ReplayClickListener). The ad's details fill it (setAdInfo): the button unlocks after countdownSeconds of video (at
// once when there are none); the menu opens the ad choices link.
package com.facebook.ads.interstitial.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.ads.interstitial.core.AdColors;
import com.facebook.ads.interstitial.util.view.ViewUtils;
import com.facebook.ads.interstitial.view.video.AdVideoView;
import com.facebook.ads.interstitial.view.video.VideoPlugin;

public class InterstitialToolbar extends LinearLayout implements VideoPlugin {
    final VideoProgressListener progressListener = new VideoProgressListener(this);
    final VideoCompletionListener completionListener = new VideoCompletionListener(this);
    protected final CountdownProgressView countdownProgressView;
    protected final PopupMenu popupMenu;
    protected final TextView title;
    protected final TextView subtitle;
    private final TextView button;
    AdVideoView videoView;
    ToolbarListener toolbarListener;
    protected int countdownSeconds;
    protected boolean countdownFinished;
    protected boolean menuShowing;

    public InterstitialToolbar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (56 * ViewUtils.DENSITY);
        FrameLayout buttonFrame = new FrameLayout(context);
        button = new TextView(context);
        button.setText("\u2715");
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new ReplayClickListener(this));
        buttonFrame.addView(button, new FrameLayout.LayoutParams(-1, -1));
        countdownProgressView = new CountdownProgressView(context);
        buttonFrame.addView(countdownProgressView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        addView(buttonFrame, new LayoutParams(size, size));
        LinearLayout details = new LinearLayout(context);
        details.setOrientation(VERTICAL);
        title = new TextView(context);
        details.addView(title);
        subtitle = new TextView(context);
        details.addView(subtitle);
        addView(details, new LayoutParams(0, -2, 1));
        TextView menuButton = new TextView(context);
        menuButton.setText("\u22ee");
        menuButton.setGravity(Gravity.CENTER);
        menuButton.setOnClickListener(new MenuShowClickListener(this));
        addView(menuButton, new LayoutParams(size, size));
        popupMenu = new PopupMenu(context, menuButton);
        popupMenu.setOnDismissListener(new MenuDismissListener(this));
        setCountdownFinished(false);
    }

    public void setToolbarListener(ToolbarListener toolbarListener) {
        this.toolbarListener = toolbarListener;
    }

    public void setCountdownFinished(boolean countdownFinished) {
        this.countdownFinished = countdownFinished;
        button.setAlpha(countdownFinished ? 1f : 0.3f);
    }

    public void applyColors(AdColors colors, boolean fullScreen) {
        setBackgroundColor(colors.getBackgroundColor(fullScreen));
    }

    public void setAdInfo(String title, String subtitle, String adChoicesText, final String adChoicesUrl,
            String clientToken, int countdownSeconds) {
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

    public boolean isCountdownFinished() {
        return countdownFinished;
    }

    // No countdown to show.
    public void hideCountdown() {
        countdownProgressView.setVisibility(GONE);
    }

    public void hideTitle() {
        title.setVisibility(GONE);
        subtitle.setVisibility(GONE);
    }

    // hideMenu hides an open menu before a configuration change, restoreMenu opens it again after.
    public void hideMenu() {
        if (menuShowing) {
            popupMenu.dismiss();
            menuShowing = true;
        }
    }

    public void restoreMenu() {
        if (menuShowing)
            popupMenu.show();
    }

    @Override
    public void attach(AdVideoView video) {
        videoView = video;
        video.getEventBus().register(progressListener, completionListener);
    }

    @Override
    public void detach(AdVideoView video) {
        video.getEventBus().unregister(progressListener, completionListener);
        videoView = null;
    }
}
