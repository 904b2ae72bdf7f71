/*
 * Plays a rewarded video ad and swaps in an end screen when it finishes. The constructor builds
 * the layouts, progress bar, indicator, end screen, viewability checker and logger, then registers
 * five subscriber objects on the video's event bus. onCreate attaches plugins, sets the video
 * source, arranges the views under a root layout, hands that layout to the listener and starts
 * playback. The subscribers share package-visible fields with this class, such as videoView,
 * listener, fullScreen, touchData and videoEnded. onDestroy stops playback, unregisters the
 * subscribers, logs viewability and touch data, and clears references so later events find nothing
 * to act on.
 */
package com.facebook.ads.interstitial.view.rewardedvideo;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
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
    /**
     * These sizes are pixels computed from dp values in the static block at the end of the class.
     */
    private static final int INDICATOR_MARGIN;
    private static final int INDICATOR_BOTTOM_MARGIN;
    private static final int PADDING;
    private static final int ICON_SIZE;
    private static final int SKIP_BUTTON_SIZE;
    /**
     * Same 56 dp as the interstitial layout's toolbar; the indicator's top margin adds it so the
     * indicator sits below the toolbar.
     */
    private static final int TOOLBAR_HEIGHT;
    private static final int INDICATOR_SIZE;
    private static final int BLUR_RADIUS;
    /**
     * One params object reused for the video, root layout, backdrop and markup end screen, each of
     * which fills its parent.
     */
    private static final RelativeLayout.LayoutParams MATCH_PARENT_PARAMS;
    /**
     * Added to the activity in onCreate; it answers true until videoEnded is set.
     */
    private final OnBackPressedListener backListener = new RewardedVideoBackListener(this);
    private final VideoCompleteSubscriber completeListener = new RewardedVideoCompleteListener(this);
    private final VideoErrorSubscriber errorListener = new RewardedVideoErrorListener(this);
    private final VideoPreparedSubscriber prepareListener = new RewardedVideoPrepareListener(this);
    private final VideoTouchSubscriber touchListener = new RewardedVideoTouchListener(this);
    private final VideoProgressSubscriber progressListener = new RewardedVideoProgressListener(this);
    private final RelativeLayout rootLayout;
    private final RelativeLayout videoLayout;
    private final VideoProgressBar progressBar;
    private final FullScreenIndicator fullScreenIndicator;
    /**
     * Mirrors the video view's full-screen state; written by the prepare subscriber and read by
     * updateFullScreenIndicator.
     */
    final AtomicBoolean fullScreen = new AtomicBoolean(false);
    private final AdColors colors;
    VideoFader infoCardFader;
    private final VideoLogger videoLogger;
    /**
     * Its impression flag limits the impression report to one, and its touch data is also reported
     * in onDestroy.
     */
    final TouchDataRecorder touchData = new TouchDataRecorder();
    private Context context;
    final AdEnvironment environment;
    final ViewabilityChecker viewabilityChecker;
    final RewardedVideoData adData;
    AdVideoView videoView;
    AdEventListener listener;
    SkipButton skipButton;
    private InterstitialToolbar toolbar;
    private RewardedVideoInfoCard infoCard;
    private FadingOverlayView overlay;
    RewardedVideoEndScreen endScreen;
    /**
     * Set only by showEndScreen and read by the back listener.
     */
    boolean videoEnded = false;

    /**
     * Builds every long-lived view and helper; the video is not placed in any layout yet and only
     * starts playing in onCreate.
     */
    public RewardedVideoPresenter(Context context, AdEnvironment environment, AdVideoView videoView, AdEventListener listener, RewardedVideoData adData) {
        this.context = context;
        this.listener = listener;
        this.videoView = videoView;
        this.environment = environment;
        this.adData = adData;
        this.colors = this.adData.getColors();
        this.rootLayout = new RelativeLayout(context);
        this.videoLayout = new RelativeLayout(context);
        this.progressBar = new VideoProgressBar(this.context);
        this.fullScreenIndicator = new FullScreenIndicator(this.context);
        this.endScreen = new RewardedVideoEndScreen(this.context, this.environment, this.adData, this.listener);
        // The loader gets the video layout and BLUR_RADIUS and is not kept after this call.
        BackgroundImageLoader loader = new BackgroundImageLoader(this.videoLayout, BLUR_RADIUS);
        loader.load(this.adData.getImagePath());
        // The checker watches the video view and calls the impression subscriber; its duration is
        // set to 250 here.
        this.viewabilityChecker = new ViewabilityChecker(this.videoView, 1, new RewardedVideoImpressionListener(this));
        this.viewabilityChecker.setDuration(250);
        this.videoLogger = new VideoLogger(this.context, this.environment, this.videoView, this.adData.getClientToken());
        assert this.videoView != null;

        this.videoView.keepScreenOn();
        this.videoView.setIsFullScreen(true);
        this.videoView.setBackgroundColor(Color.BLACK);
        // The same five objects are unregistered in onDestroy, which is why they are final fields
        // rather than created inline.
        this.videoView.getEventBus().register(this.completeListener, this.errorListener, this.prepareListener, this.touchListener, this.progressListener);
    }

    /**
     * Rebuilds the video layout's children from scratch; drawing order follows add order, so the
     * video is at the bottom, then the info card, skip button, indicator and, on top, the progress
     * bar.
     */
    private void arrangeViews(int orientation) {
        this.videoLayout.removeAllViews();
        this.videoLayout.addView(this.videoView, MATCH_PARENT_PARAMS);
        RelativeLayout.LayoutParams params;
        if(this.infoCard != null) {
            // The card is detached first because a view that already has a parent cannot be added
            // again.
            ViewUtils.removeFromParent(new View[]{this.infoCard});
            this.infoCard.updateOrientation(orientation);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.infoCard.setPadding(PADDING, PADDING, PADDING, PADDING);
            this.videoLayout.addView(this.infoCard, params);
        }

        if(this.skipButton != null) {
            params = new RelativeLayout.LayoutParams(SKIP_BUTTON_SIZE, SKIP_BUTTON_SIZE);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            this.skipButton.setPadding(PADDING, PADDING, PADDING, PADDING);
            this.videoLayout.addView(this.skipButton, params);
        }

        params = new RelativeLayout.LayoutParams(INDICATOR_SIZE, INDICATOR_SIZE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The top margin includes the toolbar height: at density 2.0 the indicator sits 24 + 112 =
        // 136 px from the top, with a 36 px bottom margin.
        params.setMargins(INDICATOR_MARGIN, INDICATOR_MARGIN + TOOLBAR_HEIGHT, INDICATOR_MARGIN, INDICATOR_BOTTOM_MARGIN);
        this.videoLayout.addView(this.fullScreenIndicator, params);
        this.updateFullScreenIndicator();
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.videoLayout.addView(this.progressBar, bottomParams);
    }

    /**
     * Replaces every video plugin and creates the overlay, info card and either a skip button or a
     * toolbar; it must run before arrangeViews, which lays out the card and button made here.
     */
    private void attachPlugins() {
        if(this.videoView != null) {
            this.videoView.removePlugins();
            this.videoView.addPlugin(new PlainVideoPlugin(this.context));
            this.videoView.addPlugin(this.fullScreenIndicator);
            this.videoView.addPlugin(this.progressBar);
            this.overlay = new FadingOverlayView(this.context, true);
            VideoFader overlayFader = new VideoFader(this.overlay, FadeMode.FADE_OUT_ON_PLAY, true);
            this.videoView.addPlugin(this.overlay);
            this.videoView.addPlugin(overlayFader);
            // Both boolean arguments are true only when the end screen is the INFO type.
            this.infoCard = new RewardedVideoInfoCard(this.context, ICON_SIZE, this.colors, this.environment, this.listener, this.endScreen.getType() == EndScreenType.INFO, this.endScreen.getType() == EndScreenType.INFO);
            this.infoCard.setInfo(this.adData);
            this.infoCardFader = new VideoFader(this.infoCard, FadeMode.FADE_OUT_ON_PLAY, true);
            this.videoView.addPlugin(this.infoCardFader);
            // A markup end screen with a positive skip delay gets a skip button, a non-markup one
            // gets a toolbar, and a markup end screen with no skip delay gets neither.
            if(this.endScreen.isMarkup() && this.adData.getSkipAfterSeconds() > 0) {
                this.skipButton = new SkipButton(this.context, this.adData.getSkipAfterSeconds(), -12286980);
                this.skipButton.setButtonMode(SkipButtonMode.SKIP_BUTTON_MODE);
                this.skipButton.setOnClickListener(new RewardedVideoSkipListener(this));
                this.videoView.addPlugin(this.skipButton);
            } else if(!this.endScreen.isMarkup()) {
                this.toolbar = new InterstitialToolbar(this.context);
                this.toolbar.setAdInfo(this.adData.getTitle(), this.adData.getSubtitle(), this.adData.getAdChoicesText(), this.adData.getAdChoicesUrl(), this.adData.getClientToken(), this.adData.getSkipAfterSeconds());
                // With a zero or negative delay the toolbar shows no countdown.
                if(this.adData.getSkipAfterSeconds() <= 0) {
                    this.toolbar.hideCountdown();
                }

                // The title is kept only for the INFO end-screen type.
                if(this.endScreen.getType() != EndScreenType.INFO) {
                    this.toolbar.hideTitle();
                }

                this.toolbar.setToolbarListener(new RewardedVideoToolbarListener(this));
                this.videoView.addPlugin(this.toolbar);
            }
        }

    }

    // Replaces the finished video with the end screen.
    final void showEndScreen() {
        // Set first, so the back listener stops answering true as soon as the end screen begins.
        this.videoEnded = true;
        // The backdrop goes in at index 0, beneath everything, and before beginTransition, so it
        // appears at once while the changes below are animated.
        this.addBackdrop();
        this.beginTransition();
        if(this.videoView != null) {
            this.videoView.removePlugins();
            this.videoView.setVisibility(View.INVISIBLE);
        }

        if(this.toolbar != null) {
            this.toolbar.setCountdownFinished(true);
            this.toolbar.hideTitle();
        }

        // Video, skip button, indicator and progress bar leave the layout; the toolbar lives in
        // the root layout and stays.
        ViewUtils.removeFromParent(new View[]{this.videoView, this.skipButton, this.fullScreenIndicator, this.progressBar});
        // The end-screen view comes paired with its type, and the type decides where the view is
        // placed.
        Pair pair = this.endScreen.getTypeAndView();
        switch((EndScreenType)pair.first) {
            case INFO:
                ViewUtils.removeFromParent(new View[]{this.infoCard});
                RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                infoParams.addRule(RelativeLayout.CENTER_VERTICAL);
                infoParams.setMargins(PADDING, PADDING, PADDING, PADDING);
                this.videoLayout.addView((View)pair.second, infoParams);
                break;
            case MARKUP:
                ViewUtils.removeFromParent(new View[]{this.infoCard});
                this.videoLayout.addView((View)pair.second, MATCH_PARENT_PARAMS);
                break;
            // The info card stays and shows its icon and button, and the screenshots fill the
            // space from the toolbar height down to the top of the card.
            case SCREENSHOTS:
                if(this.infoCard != null) {
                    this.infoCard.setVisibility(View.VISIBLE);
                    this.infoCard.showIconAndButton();
                }

                RelativeLayout.LayoutParams screenshotParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                screenshotParams.setMargins(0, TOOLBAR_HEIGHT, 0, 0);
                screenshotParams.addRule(RelativeLayout.ABOVE, this.infoCard.getId());
                this.videoLayout.addView((View)pair.second, screenshotParams);
                break;
            default:
                break;
        }

    }

    /**
     * Animates the following layout changes over 200 ms, only on releases above KitKat; older ones
     * switch at once.
     */
    private void beginTransition() {
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            TransitionSet transition = new AutoTransition();
            transition.setDuration(200L);
            transition.setInterpolator(new AccelerateDecelerateInterpolator());
            TransitionManager.beginDelayedTransition(this.videoLayout, transition);
        }

    }

    // Dimmed backdrop behind the end screen.
    private void addBackdrop() {
        if(this.context != null) {
            FrameLayout background = new FrameLayout(this.context);
            background.setLayoutParams(MATCH_PARENT_PARAMS);
            ViewUtils.setBackgroundColor(background, -1509949440);
            this.videoLayout.addView(background, 0);
        }

    }

    final void updateFullScreenIndicator() {
        this.fullScreenIndicator.setVisibility(this.fullScreen.get()?View.VISIBLE:View.GONE);
    }

    public void pauseVideo() {
        if(this.videoView != null) {
            this.videoView.pause(true);
        }

    }

    /**
     * Does nothing unless a video view and a listener both exist, so after onDestroy it is a
     * no-op; plugins come first because arrangeViews places the card and button they create.
     */
    @Override
    public void onCreate(Intent intent, Bundle bundle, AudienceNetworkActivity activity) {
        if(this.videoView != null && this.listener != null) {
            this.attachPlugins();
            activity.addOnBackPressedListener(this.backListener);
            // With a video URL set, a non-empty cached path is preferred over the URL; with no URL
            // no source is set at all.
            if(!TextUtils.isEmpty(this.adData.getVideoUrl())) {
                this.videoView.setVideoURI(!TextUtils.isEmpty(this.adData.getCachedVideoPath())?this.adData.getCachedVideoPath():this.adData.getVideoUrl());
            }

            this.arrangeViews(activity.getResources().getConfiguration().orientation);
            this.rootLayout.addView(this.videoLayout, MATCH_PARENT_PARAMS);
            // The toolbar exists only for non-markup end screens; it sits in the root layout above
            // the video layout, so end-screen changes to the video layout leave it in place.
            if(this.toolbar != null) {
                ViewUtils.removeFromParent(new View[]{this.toolbar});
                // Toolbar colors are always applied in their full-screen variant here.
                this.toolbar.applyColors(this.colors, true);
                RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TOOLBAR_HEIGHT);
                this.rootLayout.addView(this.toolbar, toolbarParams);
            }

            this.rootLayout.setLayoutParams(MATCH_PARENT_PARAMS);
            this.listener.addView(this.rootLayout);
            // Playback is started here and again by the prepare subscriber once the video is
            // prepared.
            this.videoView.play(StartReason.USER_STARTED);
        }

    }

    /**
     * Only the info card reacts; the other views keep the layout arrangeViews gave them.
     */
    public void onConfigurationChanged(Configuration configuration) {
        if(this.infoCard != null) {
            this.infoCard.updateOrientation(configuration.orientation);
        }

    }

    /**
     * Nothing is saved, so a recreated activity gets no playback position from this presenter.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * A missing video view counts as paused; onResume's own null check then keeps it from calling
     * play.
     */
    public boolean isVideoPaused() {
        return this.videoView == null || this.videoView.getState() == VideoState.PAUSED;
    }

    /**
     * Stops and releases the player but keeps the reference; only onDestroy clears videoView.
     */
    public void stopVideo() {
        if(this.videoView != null) {
            this.videoView.stop();
            this.videoView.release();
        }

        if(this.viewabilityChecker != null) {
            this.viewabilityChecker.stop();
        }

    }

    @Override
    public void onDestroy() {
        // Playback stops while videoView is still set, before the subscribers are removed.
        this.stopVideo();
        if(this.videoView != null) {
            this.videoView.getEventBus().unregister(this.completeListener, this.errorListener, this.prepareListener, this.touchListener, this.progressListener);
        }

        // Viewability and touch data are reported only when the client token is non-empty.
        if(!TextUtils.isEmpty(this.adData.getClientToken())) {
            Map<String, String> map = new HashMap<>();
            this.viewabilityChecker.addParams(map);
            map.put("touch", DataFormatter.format(this.touchData.getTouchData()));
            this.environment.logEvent(this.adData.getClientToken(), map);
        }

        if(this.toolbar != null) {
            this.toolbar.setToolbarListener(null);
        }

        // References are cleared after the report; subscriber callbacks that arrive later check
        // listener or videoView and do nothing.
        this.videoLogger.stop();
        this.videoView = null;
        this.endScreen.destroy();
        this.skipButton = null;
        this.infoCard = null;
        this.infoCardFader = null;
        this.listener = null;
        this.context = null;
        this.progressBar.stopFollowing();
    }

    @Override
    public void onPause() {
        this.pauseVideo();
    }

    /**
     * Restarts only a paused video, seeking to its current position first, and never after
     * onDestroy has cleared listener and videoView.
     */
    @Override
    public void onResume() {
        if(this.isVideoPaused() && this.videoView != null && this.listener != null) {
            this.videoView.seekTo(this.videoView.getCurrentPosition());
            this.videoView.play(StartReason.USER_STARTED);
        }

    }

    /**
     * Does nothing; the listener passed to the constructor is kept.
     */
    @Override
    public void setListener(AdEventListener listener) {
    }

    static {
        // Each dp size times the screen density, truncated; at density 3.0 these give 36, 54, 48,
        // 216, 168, 168, 84 and 60 px.
        INDICATOR_MARGIN = (int)(0.0F + 12.0F * ViewUtils.DENSITY);
        INDICATOR_BOTTOM_MARGIN = (int)(0.0F + 18.0F * ViewUtils.DENSITY);
        PADDING = (int)(0.0F + 16.0F * ViewUtils.DENSITY);
        ICON_SIZE = (int)(0.0F + 72.0F * ViewUtils.DENSITY);
        SKIP_BUTTON_SIZE = (int)(0.0F + 56.0F * ViewUtils.DENSITY);
        TOOLBAR_HEIGHT = (int)(0.0F + 56.0F * ViewUtils.DENSITY);
        INDICATOR_SIZE = (int)(0.0F + 28.0F * ViewUtils.DENSITY);
        BLUR_RADIUS = (int)(0.0F + 20.0F * ViewUtils.DENSITY);
        MATCH_PARENT_PARAMS = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }
}
