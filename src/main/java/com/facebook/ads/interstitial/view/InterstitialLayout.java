/*
 * Abstract full-window container for native interstitial content that stacks a fixed-height
 * toolbar over one content view. setUp must run before showContent, because it stores the window
 * for the full-screen helper and the portrait and landscape color sets that showContent reads.
 * showContent rebuilds the whole child list on each call, picks colors by orientation and, once
 * the listener has attached the layout, can switch the window to full-screen mode. A configuration
 * change hides the toolbar menu and restores it after the next layout pass. onDestroy resets the
 * window mode, drops the toolbar callback and detaches everything.
 */
package com.facebook.ads.interstitial.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.interstitial.core.AdColors;
import com.facebook.ads.interstitial.core.VideoInterstitialData;
import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.util.view.FullScreenHelper;
import com.facebook.ads.interstitial.util.view.ScreenMode;
import com.facebook.ads.interstitial.util.view.ViewUtils;

public abstract class InterstitialLayout extends RelativeLayout implements InterstitialAdPresenter {
    /**
     * Shared by subclasses; the toolbar is always this tall, and non-full-screen content is pushed
     * down by the same amount.
     */
    protected static final int TOOLBAR_HEIGHT;
    private final FullScreenHelper fullScreenHelper;
    protected final InterstitialToolbar toolbar;
    protected final AdEnvironment environment;
    protected AdColors portraitColors;
    protected AdColors landscapeColors;
    private AdEventListener listener;

    InterstitialLayout(Context context, AdEnvironment environment) {
        // Built on the application context, so this view and the toolbar created from getContext
        // are not tied to the calling activity's context.
        super(context.getApplicationContext());
        this.environment = environment;
        this.toolbar = new InterstitialToolbar(this.getContext());
        this.fullScreenHelper = new FullScreenHelper(this);
    }

    /**
     * Clears every child, toolbar included, and removes this layout from its parent, so
     * showContent and onDestroy both start from an empty, unattached view.
     */
    private void detach() {
        this.removeAllViews();
        ViewUtils.removeFromParent(this);
    }

    // Places the content below the toolbar, or under it when full screen.
    void showContent(View view, boolean fullScreen, int orientation) {
        int topMargin = 0;
        // Full-screen mode is dropped first and only re-entered at the end, if the new content is
        // full screen and a listener is set.
        this.fullScreenHelper.setMode(ScreenMode.DEFAULT);
        this.detach();
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // In full-screen mode the content starts at the top edge and the toolbar overlaps it;
        // otherwise the content begins below the toolbar.
        if(!fullScreen) {
            topMargin = TOOLBAR_HEIGHT;
        }

        contentParams.setMargins(0, topMargin, 0, 0);
        this.addView(view, contentParams);
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TOOLBAR_HEIGHT);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        int color;
        // Any orientation other than portrait, including undefined, takes the landscape colors;
        // both sets stay null until setUp has run.
        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            color = this.portraitColors.getBackgroundColor(fullScreen);
            this.toolbar.applyColors(this.portraitColors, fullScreen);
        } else {
            color = this.landscapeColors.getBackgroundColor(fullScreen);
            this.toolbar.applyColors(this.landscapeColors, fullScreen);
        }

        // Added after the content, so the toolbar draws on top of it.
        this.addView(this.toolbar, toolbarParams);
        ViewUtils.setBackgroundColor(this, color);
        // Without a listener the layout is rebuilt but never attached, and full-screen mode is not
        // applied either.
        if(this.listener != null) {
            this.listener.addView(this);
            // Full-screen mode is only requested on KitKat and later.
            if(fullScreen && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.fullScreenHelper.setMode(ScreenMode.FULL_SCREEN);
            }
        }

    }

    public void setUp(AudienceNetworkActivity activity, VideoInterstitialData payload) {
        this.fullScreenHelper.setWindow(activity.getWindow());
        this.portraitColors = payload.getPortraitColors();
        this.landscapeColors = payload.getLandscapeColors();
        // Only the first card's close delay feeds the toolbar countdown, so the card list must
        // hold at least one entry or get(0) throws.
        this.toolbar.setAdInfo(payload.getTitle(), payload.getSubtitle(), payload.getAdChoicesText(), payload.getAdChoicesUrl(), payload.getClientToken(), payload.getCards().get(0).getCloseSeconds());
        // The toolbar button finishes the activity given here.
        this.toolbar.setToolbarListener(new ToolbarFinishListener(this, activity));
    }

    @Override
    public void onDestroy() {
        // Restores the default window mode before detaching, then clears the toolbar callback so
        // it no longer holds the activity.
        this.fullScreenHelper.reset();
        this.toolbar.setToolbarListener(null);
        this.detach();
    }

    AdEventListener getAudienceNetworkListener() {
        return this.listener;
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        // The menu is hidden before the new configuration is applied and restored by a one-shot
        // listener after the next global layout.
        this.toolbar.hideMenu();
        super.onConfigurationChanged(configuration);
        final ViewTreeObserver observer = this.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new MenuRestoreLayoutListener(this, observer));
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    static {
        // 56 dp converted to pixels and truncated: at a density of 2.0 this gives 112 px, at 2.625
        // it gives 147 px.
        TOOLBAR_HEIGHT = (int)(0.0F + 56.0F * ViewUtils.DENSITY);
    }
}
