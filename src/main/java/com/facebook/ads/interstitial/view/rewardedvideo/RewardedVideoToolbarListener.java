/*
 * Two-step toolbar button driven by the presenter's shared videoEnded flag: a press before the end
 * skips the video, and a press after it sends the end-activity event to the presenter's listener.
 */
package com.facebook.ads.interstitial.view.rewardedvideo;

import com.facebook.ads.interstitial.view.ToolbarListener;

class RewardedVideoToolbarListener implements ToolbarListener {
    final RewardedVideoPresenter presenter;

    RewardedVideoToolbarListener(RewardedVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onButtonClicked() {
        if(!this.presenter.videoEnded && this.presenter.videoView != null) {
            // Once videoEnded is true, the next press takes the listener branch; a null listener
            // leaves that press with no effect.
            this.presenter.videoEnded = true;
            this.presenter.videoView.skip();
        } else if(this.presenter.videoEnded && this.presenter.listener != null) {
            this.presenter.listener.sendEvent(RewardedVideoEvent.REWARDED_VIDEO_END_ACTIVITY.getName());
        }

    }
}
