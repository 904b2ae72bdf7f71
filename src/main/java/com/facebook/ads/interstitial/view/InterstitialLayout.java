package com.facebook.ads.interstitial.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.interstitial.core.AdColors;
import com.facebook.ads.interstitial.core.VideoCard;
import com.facebook.ads.interstitial.core.VideoInterstitialData;
import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.util.view.FullScreenHelper;
import com.facebook.ads.interstitial.util.view.ScreenMode;
import com.facebook.ads.interstitial.util.view.ViewUtils;

public abstract class InterstitialLayout extends RelativeLayout implements InterstitialAdPresenter {
    protected static final int a_3;
    private final FullScreenHelper g;
    protected final InterstitialToolbar c_3;
    protected final AdEnvironment b_3;
    protected AdColors d;
    protected AdColors e;
    private AdEventListener f;

    InterstitialLayout(Context context, AdEnvironment environment) {
        super(context.getApplicationContext());
        this.b_3 = environment;
        this.c_3 = new InterstitialToolbar(this.getContext());
        this.g = new FullScreenHelper(this);
    }

    private void a() {
        this.removeAllViews();
        ViewUtils.b(this);
    }

    // Places the content below the toolbar, or under it when full screen.
    void a(View view, boolean fullScreen, int orientation) {
        int topMargin = 0;
        this.g.a(ScreenMode.DEFAULT);
        this.a();
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, -1);
        if(!fullScreen) {
            topMargin = a_3;
        }

        contentParams.setMargins(0, topMargin, 0, 0);
        this.addView(view, contentParams);
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(-1, a_3);
        toolbarParams.addRule(10);
        int color;
        if(orientation == 1) {
            color = this.d.d(fullScreen);
            this.c_3.applyColors(this.d, fullScreen);
        } else {
            color = this.e.d(fullScreen);
            this.c_3.applyColors(this.e, fullScreen);
        }

        this.addView(this.c_3, toolbarParams);
        ViewUtils.a(this, color);
        if(this.f != null) {
            this.f.addView(this);
            if(fullScreen && Build.VERSION.SDK_INT >= 19) {
                this.g.a(ScreenMode.FULL_SCREEN);
            }
        }

    }

    public void a(AudienceNetworkActivity activity, VideoInterstitialData payload) {
        this.g.a(activity.getWindow());
        this.d = payload.h();
        this.e = payload.i();
        this.c_3.setAdInfo(payload.b(), payload.c(), payload.g(), payload.e(), payload.a(), ((VideoCard) payload.d().get(0)).l());
        this.c_3.setToolbarListener(new ToolbarFinishListener(this, activity));
    }

    @Override
    public void onDestroy() {
        this.g.a();
        this.c_3.setToolbarListener(null);
        this.a();
    }

    AdEventListener getAudienceNetworkListener() {
        return this.f;
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        this.c_3.hideMenu();
        super.onConfigurationChanged(configuration);
        final ViewTreeObserver observer = this.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new MenuRestoreLayoutListener(this, observer));
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.f = listener;
    }

    static {
        a_3 = (int)(0.0F + 56.0F * ViewUtils.b);
    }
}
