/*
 * Lifecycle contract for ad presenters that mirrors activity callbacks: create from an intent and
 * optional saved bundle, pause, resume, save state and destroy, plus a listener setter.
 */
package com.facebook.ads.interstitial.view;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.ads.AudienceNetworkActivity;

// Content shown inside an AudienceNetworkActivity.
public interface InterstitialAdPresenter {
    void setListener(AdEventListener listener);

    void onSaveInstanceState(Bundle bundle);

    void onCreate(Intent intent, Bundle bundle, AudienceNetworkActivity activity);

    void onDestroy();

    void onPause();

    void onResume();
}
