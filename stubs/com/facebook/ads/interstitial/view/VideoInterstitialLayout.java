// Stand-in for part of Facebook's Audience Network SDK (not served): the video interstitial
// (INTERSTITIAL_NATIVE_VIDEO). It plays the video of its data (bb, from the intent) under the toolbar, forwards the
// video's events to its listener as "videoInterstitalEvent" (ab to af), logs the impression once the video is
// viewable (VideoInterstitialImpressionListener), keeps back presses while the toolbar's countdown runs (CountdownBackListener), and finishes the activity when the video
// fails (VideoInterstitialErrorListener) or the toolbar's button is pressed (ToolbarFinishListener).
package com.facebook.ads.interstitial.view;

import android.content.Context;
import android.content.Intent;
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
    final AtomicBoolean s = new AtomicBoolean(false);
    final AtomicBoolean t = new AtomicBoolean(false);
    final TouchDataRecorder q = new TouchDataRecorder();
    final ViewabilityChecker p;
    AdVideoView w_2;
    VideoInterstitialData n;
    AudienceNetworkActivity v;
    private final VideoErrorSubscriber error = new VideoInterstitialErrorListener(this);
    private final VideoStartedSubscriber started = new VideoInterstitialStartListener(this);
    private final VideoPausedSubscriber paused = new VideoInterstitialPauseListener(this);
    private final VideoCompleteSubscriber completed = new VideoInterstitialCompleteListener(this);
    private final VideoPreparedSubscriber prepared = new VideoInterstitialPrepareListener(this);

    public VideoInterstitialLayout(Context context, AdEnvironment environment, AdVideoView video) {
        super(context, environment);
        this.w_2 = video;
        this.p = new ViewabilityChecker(video, 1, new VideoInterstitialImpressionListener(this));
        video.setIsFullScreen(true);
        video.getEventBus().register(error, started, paused, completed, prepared);
        video.a(c_3);
    }

    @Override
    public void onCreate(Intent intent, Bundle bundle, AudienceNetworkActivity activity) {
        this.v = activity;
        this.n = VideoInterstitialData.fromIntent(intent);
        a(activity, n);
        activity.addOnBackPressedListener(new CountdownBackListener(this));
        w_2.setVideoURI(n.d().get(0).getVideoUrl());
        a(w_2, false, activity.getResources().getConfiguration().orientation);
        w_2.a(StartReason.USER_STARTED);
        p.a();
    }

    // Once the video is prepared: the toolbar takes the full-screen colours if the video plays full screen.
    void a() {
        c_3.applyColors(getResources().getConfiguration().orientation == 1 ? d : e, t.get());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onPause() {
        if (w_2 != null)
            w_2.a(true);
    }

    @Override
    public void onResume() {
        if (w_2 != null && w_2.getState() == VideoState.PAUSED)
            w_2.a(StartReason.USER_STARTED);
    }

    @Override
    public void onDestroy() {
        p.b();
        if (w_2 != null) {
            w_2.getEventBus().unregister(error, started, paused, completed, prepared);
            w_2.b();
            w_2.i();
            w_2 = null;
        }
        super.onDestroy();
    }
}
