// Stand-in for part of Facebook's Audience Network SDK (not served): the toolbar over the video ads: a button with a
// countdown under it, the title and subtitle, and a menu. Attached to a video (a plugin), the countdown follows the
// video (VideoProgressListener, VideoCompletionListener2); once it finished, the button calls the toolbar listener
// (ReplayClickListener). k is its obfuscated twin, with the calls ah and ak make.
package com.facebook.ads.interstitial.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.ads.b.v.f.VideoPlugin;
import com.facebook.ads.b.v.f.b_2;

public class InterstitialToolbar extends LinearLayout implements VideoPlugin {
    final VideoProgressListener progressListener = new VideoProgressListener(this);
    final VideoCompletionListener2 completionListener = new VideoCompletionListener2(this);
    protected final CountdownProgressView countdownProgressView;
    protected final PopupMenu popupMenu;
    protected final TextView title;
    protected final TextView subtitle;
    private final TextView button;
    b_2 videoView;
    ToolbarListener toolbarListener;
    protected int countdownSeconds;
    protected boolean countdownFinished;
    protected boolean menuShowing;

    public InterstitialToolbar(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (56 * com.facebook.ads.b.s.a.aa.b);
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

    protected void setCountdownFinished(boolean countdownFinished) {
        this.countdownFinished = countdownFinished;
        button.setAlpha(countdownFinished ? 1f : 0.3f);
    }

    @Override
    public void attach(b_2 video) {
        videoView = video;
        video.getEventBus().register(progressListener, completionListener);
    }

    @Override
    public void detach(b_2 video) {
        video.getEventBus().unregister(progressListener, completionListener);
        videoView = null;
    }
}
