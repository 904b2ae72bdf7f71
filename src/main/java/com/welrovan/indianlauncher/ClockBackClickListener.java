/*
 * Forwards a click on the clock theme screen's back button to the activity's onBackPressed, so it
 * acts like the system back key.
 */
package com.welrovan.indianlauncher;

import android.view.View;

class ClockBackClickListener implements View.OnClickListener {
    final IndianClockThemeActivity activity;

    ClockBackClickListener(IndianClockThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
