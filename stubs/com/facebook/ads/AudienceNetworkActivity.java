// Stand-in for part of Facebook's Audience Network SDK (not served): the activity that shows a full-screen ad. It
// creates the presenter for the view type in its intent, shows the views the presenter hands it, relays back presses
// and its lifecycle, and sends the presenter's events as local broadcasts named "<event>:<uniqueId>".
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.facebook.ads.interstitial.core.RewardedVideoData;
import com.facebook.ads.interstitial.env.AdEnvironment;
import com.facebook.ads.interstitial.events.Event;
import com.facebook.ads.interstitial.view.AdEventListener;
import com.facebook.ads.interstitial.view.InterstitialAdPresenter;
import com.facebook.ads.interstitial.view.InterstitialWebViewPresenter;
import com.facebook.ads.interstitial.view.VideoInterstitialLayout;
import com.facebook.ads.interstitial.view.ViewType;
import com.facebook.ads.interstitial.view.WebInterstitialController;
import com.facebook.ads.interstitial.view.rewardedvideo.RewardedVideoEvent;
import com.facebook.ads.interstitial.view.rewardedvideo.RewardedVideoPresenter;
import com.facebook.ads.interstitial.view.video.AdVideoView;

import java.util.ArrayList;
import java.util.List;

public class AudienceNetworkActivity extends Activity implements AdEventListener {
    private final List<OnBackPressedListener> backListeners = new ArrayList<>();
    private InterstitialAdPresenter presenter;
    private String uniqueId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        uniqueId = intent.getStringExtra("uniqueId");
        AdEnvironment environment = new AdEnvironment();
        ViewType viewType = (ViewType) intent.getSerializableExtra("viewType");
        switch (viewType) {
            case INTERSTITIAL_WEB_VIEW:
                presenter = new InterstitialWebViewPresenter(this, environment, this);
                break;
            case INTERSTITIAL_NATIVE_VIDEO:
                presenter = new VideoInterstitialLayout(this, environment, new AdVideoView(this));
                break;
            case REWARDED_VIDEO:
                presenter = new RewardedVideoPresenter(this, environment, new AdVideoView(this), this, RewardedVideoData.fromIntent(intent));
                break;
            case BROWSER:
                presenter = new WebInterstitialController(this);
                break;
            default:
                throw new IllegalArgumentException("No presenter for view type " + viewType);
        }
        presenter.setListener(this);
        presenter.onCreate(intent, savedInstanceState, this);
    }

    // Back presses go to the presenter's listeners first; one that returns true keeps the activity open.
    public void addOnBackPressedListener(OnBackPressedListener listener) {
        backListeners.add(listener);
    }

    @Override
    public void onBackPressed() {
        for (OnBackPressedListener listener : backListeners) {
            if (listener.onBackPressed())
                return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void addView(View view) {
        setContentView(view);
    }

    @Override
    public void sendEvent(String eventName) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(eventName + ":" + uniqueId));
        if (RewardedVideoEvent.REWARDED_VIDEO_END_ACTIVITY.getName().equals(eventName))
            finish();
    }

    @Override
    public void sendEventWithData(String eventName, Event data) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                new Intent(eventName + ":" + uniqueId).putExtra("event", data));
    }
}
