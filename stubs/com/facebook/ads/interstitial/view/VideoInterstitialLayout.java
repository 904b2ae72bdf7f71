// Stand-in for part of Facebook's Audience Network SDK (not served): the video interstitial
// (INTERSTITIAL_NATIVE_VIDEO). It plays the video of its data (VideoInterstitialData, from the intent) under the
// toolbar, forwards the video's events to its listener as "videoInterstitalEvent" (VideoInterstitialErrorListener,
// ...StartListener, ...PauseListener, ...CompleteListener, ...PrepareListener), logs the impression once the video is
// viewable (VideoInterstitialImpressionListener), keeps back presses while the toolbar's countdown runs
// (CountdownBackListener), and finishes the activity when the video fails (VideoInterstitialErrorListener) or the
// toolbar's button is pressed (ToolbarFinishListener).
package com.facebook.ads.interstitial.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.interstitial.core.TouchDataRecorder;
import com.facebook.ads.interstitial.core.VideoInterstitialData;
import com.facebook.ads.interstitial.core.ViewabilityChecker;
import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.view.video.AdVideoView;
import com.facebook.ads.interstitial.view.video.StartReason;
import com.facebook.ads.interstitial.view.video.VideoState;
import com.facebook.ads.interstitial.view.video.events.VideoCompleteSubscriber;
import com.facebook.ads.interstitial.view.video.events.VideoErrorSubscriber;
import com.facebook.ads.interstitial.view.video.events.VideoPausedSubscriber;
import com.facebook.ads.interstitial.view.video.events.VideoPreparedSubscriber;
import com.facebook.ads.interstitial.view.video.events.VideoStartedSubscriber;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoInterstitialLayout extends InterstitialLayout {
    final AtomicBoolean videoCompleted = new AtomicBoolean(false);
    final AtomicBoolean fullScreen = new AtomicBoolean(false);
    final TouchDataRecorder touchData = new TouchDataRecorder();
    final ViewabilityChecker viewabilityChecker;
    AdVideoView videoView;
    VideoInterstitialData adData;
    AudienceNetworkActivity activity;
    private final VideoErrorSubscriber error = new VideoInterstitialErrorListener(this);
    private final VideoStartedSubscriber started = new VideoInterstitialStartListener(this);
    private final VideoPausedSubscriber paused = new VideoInterstitialPauseListener(this);
    private final VideoCompleteSubscriber completed = new VideoInterstitialCompleteListener(this);
    private final VideoPreparedSubscriber prepared = new VideoInterstitialPrepareListener(this);

    public VideoInterstitialLayout(Context context, AdEnvironment environment, AdVideoView video) {
        super(context, environment);
        this.videoView = video;
        this.viewabilityChecker = new ViewabilityChecker(video, 1, new VideoInterstitialImpressionListener(this));
        video.setIsFullScreen(true);
        video.getEventBus().register(error, started, paused, completed, prepared);
        video.addPlugin(toolbar);
    }

    @Override
    public void onCreate(Intent intent, Bundle bundle, AudienceNetworkActivity activity) {
        this.activity = activity;
        this.adData = VideoInterstitialData.fromIntent(intent);
        setUp(activity, adData);
        activity.addOnBackPressedListener(new CountdownBackListener(this));
        videoView.setVideoURI(adData.getCards().get(0).getVideoUrl());
        showContent(videoView, false, activity.getResources().getConfiguration().orientation);
        videoView.play(StartReason.USER_STARTED);
        viewabilityChecker.start();
    }

    // Once the video is prepared: the toolbar takes the full-screen colours if the video plays full screen.
    void applyToolbarColors() {
        toolbar.applyColors(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? portraitColors : landscapeColors, fullScreen.get());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onPause() {
        if (videoView != null)
            videoView.pause(true);
    }

    @Override
    public void onResume() {
        if (videoView != null && videoView.getState() == VideoState.PAUSED)
            videoView.play(StartReason.USER_STARTED);
    }

    @Override
    public void onDestroy() {
        viewabilityChecker.stop();
        if (videoView != null) {
            videoView.getEventBus().unregister(error, started, paused, completed, prepared);
            videoView.removePlugins();
            videoView.release();
            videoView = null;
        }
        super.onDestroy();
    }
}
