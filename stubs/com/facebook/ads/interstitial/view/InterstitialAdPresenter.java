// Stand-in for part of Facebook's Audience Network SDK (not served): content shown inside an AudienceNetworkActivity,
// in readable names. It is the twin of a_2, which it joins: the activity's a_2 calls reach the on... methods.
package com.facebook.ads.interstitial.view;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.b.v.a_2;
import com.facebook.ads.b.v.b_2;

public interface InterstitialAdPresenter extends a_2 {
    void onCreate(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity activity);

    void onSaveInstanceState(Bundle outState);

    void onDestroy();

    void onPause();

    void onResume();

    void setListener(AdEventListener listener);

    @Override
    default void a(Intent intent, Bundle savedInstanceState, AudienceNetworkActivity activity) {
        onCreate(intent, savedInstanceState, activity);
    }

    @Override
    default void a(Bundle outState) {
        onSaveInstanceState(outState);
    }

    @Override
    default void e() {
        onDestroy();
    }

    @Override
    default void j() {
        onPause();
    }

    @Override
    default void k() {
        onResume();
    }

    @Override
    default void setListener(b_2 listener) {
        setListener((AdEventListener) listener);
    }
}
