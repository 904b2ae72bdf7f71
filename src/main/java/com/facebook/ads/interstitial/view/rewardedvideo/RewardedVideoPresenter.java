package com.facebook.ads.interstitial.view.rewardedvideo;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Pair;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.OnBackPressedListener;
import com.facebook.ads.interstitial.core.AdColors;
import com.facebook.ads.interstitial.core.RewardedVideoData;
import com.facebook.ads.interstitial.core.TouchDataRecorder;
import com.facebook.ads.interstitial.core.ViewabilityChecker;
import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.util.format.DataFormatter;
import com.facebook.ads.interstitial.util.image.BackgroundImageLoader;
import com.facebook.ads.interstitial.util.view.ViewUtils;
import com.facebook.ads.interstitial.view.AdEventListener;
import com.facebook.ads.interstitial.view.InterstitialAdPresenter;
import com.facebook.ads.interstitial.view.InterstitialToolbar;
import com.facebook.ads.interstitial.view.video.AdVideoView;
import com.facebook.ads.interstitial.view.video.FadeMode;
import com.facebook.ads.interstitial.view.video.FadingOverlayView;
import com.facebook.ads.interstitial.view.video.FullScreenIndicator;
import com.facebook.ads.interstitial.view.video.PlainVideoPlugin;
import com.facebook.ads.interstitial.view.video.SkipButton;
import com.facebook.ads.interstitial.view.video.SkipButtonMode;
import com.facebook.ads.interstitial.view.video.StartReason;
import com.facebook.ads.interstitial.view.video.VideoFader;
import com.facebook.ads.interstitial.view.video.VideoLogger;
import com.facebook.ads.interstitial.view.video.VideoProgressBar;
import com.facebook.ads.interstitial.view.video.VideoState;
import com.facebook.ads.interstitial.view.video.events.VideoCompleteSubscriber;
import com.facebook.ads.interstitial.view.video.events.VideoErrorSubscriber;
import com.facebook.ads.interstitial.view.video.events.VideoPreparedSubscriber;
import com.facebook.ads.interstitial.view.video.events.VideoProgressSubscriber;
import com.facebook.ads.interstitial.view.video.events.VideoTouchSubscriber;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class RewardedVideoPresenter implements InterstitialAdPresenter {
    private static final int b;
    private static final int c;
    private static final int d;
    private static final int e;
    private static final int f_3;
    private static final int g;
    private static final int h;
    private static final int i;
    private static final RelativeLayout.LayoutParams j_3;
    private final OnBackPressedListener k = new RewardedVideoBackListener(this);
    private final VideoCompleteSubscriber l = new RewardedVideoCompleteListener(this);
    private final VideoErrorSubscriber m_3 = new RewardedVideoErrorListener(this);
    private final VideoPreparedSubscriber n = new RewardedVideoPrepareListener(this);
    private final VideoTouchSubscriber o = new RewardedVideoTouchListener(this);
    private final VideoProgressSubscriber p = new RewardedVideoProgressListener(this);
    private final RelativeLayout w_2;
    private final RelativeLayout x;
    private final VideoProgressBar u;
    private final FullScreenIndicator y;
    final AtomicBoolean A = new AtomicBoolean(false);
    private final AdColors z;
    VideoFader F;
    private final VideoLogger v;
    final TouchDataRecorder t = new TouchDataRecorder();
    private Context B;
    final AdEnvironment r;
    final ViewabilityChecker s;
    final RewardedVideoData q;
    AdVideoView C;
    AdEventListener D;
    SkipButton H;
    private InterstitialToolbar I;
    private RewardedVideoInfoCard E;
    private FadingOverlayView G;
    RewardedVideoEndScreen J;
    boolean K = false;

    public RewardedVideoPresenter(Context context, AdEnvironment environment, AdVideoView videoView, AdEventListener listener, RewardedVideoData adData) {
        this.B = context;
        this.D = listener;
        this.C = videoView;
        this.r = environment;
        this.q = adData;
        this.z = this.q.l();
        this.w_2 = new RelativeLayout(context);
        this.x = new RelativeLayout(context);
        this.u = new VideoProgressBar(this.B);
        this.y = new FullScreenIndicator(this.B);
        this.J = new RewardedVideoEndScreen(this.B, this.r, this.q, this.D);
        BackgroundImageLoader loader = new BackgroundImageLoader(this.x, i);
        loader.a(this.q.i());
        this.s = new ViewabilityChecker(this.C, 1, new RewardedVideoImpressionListener(this));
        this.s.a(250);
        this.v = new VideoLogger(this.B, this.r, this.C, this.q.b());
        assert this.C != null;

        this.C.f();
        this.C.setIsFullScreen(true);
        this.C.setBackgroundColor(-16777216);
        this.C.getEventBus().register(this.l, this.m_3, this.n, this.o, this.p);
    }

    private void a(int orientation) {
        this.x.removeAllViews();
        this.x.addView(this.C, j_3);
        RelativeLayout.LayoutParams params;
        if(this.E != null) {
            ViewUtils.a(new View[]{this.E});
            this.E.a(orientation);
            params = new RelativeLayout.LayoutParams(-1, -2);
            params.addRule(12);
            this.E.setPadding(d, d, d, d);
            this.x.addView(this.E, params);
        }

        if(this.H != null) {
            params = new RelativeLayout.LayoutParams(f_3, f_3);
            params.addRule(10);
            params.addRule(11);
            this.H.setPadding(d, d, d, d);
            this.x.addView(this.H, params);
        }

        params = new RelativeLayout.LayoutParams(h, h);
        params.addRule(10);
        params.addRule(11);
        params.setMargins(b, b + g, b, c);
        this.x.addView(this.y, params);
        this.i();
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, -2);
        bottomParams.addRule(12);
        this.x.addView(this.u, bottomParams);
    }

    private void d() {
        if(this.C != null) {
            this.C.b();
            this.C.a(new PlainVideoPlugin(this.B));
            this.C.a(this.y);
            this.C.a(this.u);
            this.G = new FadingOverlayView(this.B, true);
            VideoFader overlayFader = new VideoFader(this.G, FadeMode.FADE_OUT_ON_PLAY, true);
            this.C.a(this.G);
            this.C.a(overlayFader);
            this.E = new RewardedVideoInfoCard(this.B, e, this.z, this.r, this.D, this.J.b() == EndScreenType.INFO, this.J.b() == EndScreenType.INFO);
            this.E.setInfo(this.q);
            this.F = new VideoFader(this.E, FadeMode.FADE_OUT_ON_PLAY, true);
            this.C.a(this.F);
            if(this.J.a() && this.q.j() > 0) {
                this.H = new SkipButton(this.B, this.q.j(), -12286980);
                this.H.setButtonMode(SkipButtonMode.SKIP_BUTTON_MODE);
                this.H.setOnClickListener(new RewardedVideoSkipListener(this));
                this.C.a(this.H);
            } else if(!this.J.a()) {
                this.I = new InterstitialToolbar(this.B);
                this.I.setAdInfo(this.q.d(), this.q.h(), this.q.r(), this.q.p(), this.q.b(), this.q.j());
                if(this.q.j() <= 0) {
                    this.I.hideCountdown();
                }

                if(this.J.b() != EndScreenType.INFO) {
                    this.I.hideTitle();
                }

                this.I.setToolbarListener(new RewardedVideoToolbarListener(this));
                this.C.a(this.I);
            }
        }

    }

    // Replaces the finished video with the end screen.
    final void f() {
        this.K = true;
        this.h();
        this.g();
        if(this.C != null) {
            this.C.b();
            this.C.setVisibility(4);
        }

        if(this.I != null) {
            this.I.setCountdownFinished(true);
            this.I.hideTitle();
        }

        ViewUtils.a(new View[]{this.C, this.H, this.y, this.u});
        Pair pair = this.J.c();
        switch((EndScreenType)pair.first) {
            case INFO:
                ViewUtils.a(new View[]{this.E});
                RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(-1, -2);
                infoParams.addRule(15);
                infoParams.setMargins(d, d, d, d);
                this.x.addView((View)pair.second, infoParams);
                break;
            case MARKUP:
                ViewUtils.a(new View[]{this.E});
                this.x.addView((View)pair.second, j_3);
                break;
            case SCREENSHOTS:
                if(this.E != null) {
                    this.E.setVisibility(0);
                    this.E.a();
                }

                RelativeLayout.LayoutParams screenshotParams = new RelativeLayout.LayoutParams(-1, -1);
                screenshotParams.setMargins(0, g, 0, 0);
                screenshotParams.addRule(2, this.E.getId());
                this.x.addView((View)pair.second, screenshotParams);
                break;
            default:
                break;
        }

    }

    private void g() {
        if(Build.VERSION.SDK_INT > 19) {
            TransitionSet transition = new AutoTransition();
            transition.setDuration(200L);
            transition.setInterpolator(new AccelerateDecelerateInterpolator());
            TransitionManager.beginDelayedTransition(this.x, transition);
        }

    }

    // Dimmed backdrop behind the end screen.
    private void h() {
        if(this.B != null) {
            FrameLayout background = new FrameLayout(this.B);
            background.setLayoutParams(j_3);
            ViewUtils.a(background, -1509949440);
            this.x.addView(background, 0);
        }

    }

    final void i() {
        this.y.setVisibility(this.A.get()?0:8);
    }

    public void a() {
        if(this.C != null) {
            this.C.a(true);
        }

    }

    @Override
    public void onCreate(Intent intent, Bundle bundle, AudienceNetworkActivity activity) {
        if(this.C != null && this.D != null) {
            this.d();
            activity.addOnBackPressedListener(this.k);
            if(!TextUtils.isEmpty(this.q.a())) {
                this.C.setVideoURI(!TextUtils.isEmpty(this.q.q())?this.q.q():this.q.a());
            }

            this.a(activity.getResources().getConfiguration().orientation);
            this.w_2.addView(this.x, j_3);
            if(this.I != null) {
                ViewUtils.a(new View[]{this.I});
                this.I.applyColors(this.z, true);
                RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(-1, g);
                this.w_2.addView(this.I, toolbarParams);
            }

            this.w_2.setLayoutParams(j_3);
            this.D.addView(this.w_2);
            this.C.a(StartReason.USER_STARTED);
        }

    }

    public void a(Configuration configuration) {
        if(this.E != null) {
            this.E.a(configuration.orientation);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    public boolean b() {
        return this.C == null || this.C.getState() == VideoState.PAUSED;
    }

    public void c() {
        if(this.C != null) {
            this.C.d();
            this.C.i();
        }

        if(this.s != null) {
            this.s.b();
        }

    }

    @Override
    public void onDestroy() {
        this.c();
        if(this.C != null) {
            this.C.getEventBus().unregister(this.l, this.m_3, this.n, this.o, this.p);
        }

        if(!TextUtils.isEmpty(this.q.b())) {
            Map<String, String> map = new HashMap<>();
            this.s.addParams(map);
            map.put("touch", DataFormatter.format(this.t.c()));
            this.r.logEvent(this.q.b(), map);
        }

        if(this.I != null) {
            this.I.setToolbarListener(null);
        }

        this.v.a();
        this.C = null;
        this.J.e();
        this.H = null;
        this.E = null;
        this.F = null;
        this.D = null;
        this.B = null;
        this.u.a();
    }

    @Override
    public void onPause() {
        this.a();
    }

    @Override
    public void onResume() {
        if(this.b() && this.C != null && this.D != null) {
            this.C.a(this.C.getCurrentPosition());
            this.C.a(StartReason.USER_STARTED);
        }

    }

    @Override
    public void setListener(AdEventListener listener) {
    }

    static {
        b = (int)(0.0F + 12.0F * ViewUtils.b);
        c = (int)(0.0F + 18.0F * ViewUtils.b);
        d = (int)(0.0F + 16.0F * ViewUtils.b);
        e = (int)(0.0F + 72.0F * ViewUtils.b);
        f_3 = (int)(0.0F + 56.0F * ViewUtils.b);
        g = (int)(0.0F + 56.0F * ViewUtils.b);
        h = (int)(0.0F + 28.0F * ViewUtils.b);
        i = (int)(0.0F + 20.0F * ViewUtils.b);
        j_3 = new RelativeLayout.LayoutParams(-1, -1);
    }
}
