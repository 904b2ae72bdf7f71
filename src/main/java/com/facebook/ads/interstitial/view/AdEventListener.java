package com.facebook.ads.interstitial.view;

import android.view.View;

import com.facebook.ads.interstitial.events.Event;

/**
 * Receives views and events from an ad presenter.
 */
public interface AdEventListener {
    /**
     * Called by the presenter to add a view.
     * @param view View to add.
     */
    public void addView(View view);

    /**
     * Called by the presenter to send an event back to the listener.
     * @param eventName Event to send.
     */
    public void sendEvent(String eventName);

    /**
     * Called by the presenter to send an event and data back to the listener.
     * @param eventName Event to send.
     * @param data Data contained in the event.
     */
    public void sendEventWithData(String eventName, Event data);
}
