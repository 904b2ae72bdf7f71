/*
 * Refreshes an AnalogClock once per second: each message updates the clock and queues the next
 * message while the clock's running flag is set.
 */
package com.welrovan.customview;

import android.os.Handler;
import android.os.Message;

class ClockTickHandler extends Handler {
    final AnalogClock clock;
    ClockTickHandler(AnalogClock clock)
    { this.clock = clock; }
    @Override
    public void handleMessage(Message message) {
        // When running is false, no further message is queued, so the loop stops.
        if (clock.running) {

            clock.updateTime();

            // schedule the next tick in one second
            clock.tickHandler.sendEmptyMessageDelayed(0,1000);
        }
    }
}
