/*
 * Names seven kinds of ad view: web, native video, image and carousel, full-screen video, rewarded
 * video and browser.
 */
package com.facebook.ads.interstitial.view;

public enum ViewType {
    INTERSTITIAL_WEB_VIEW,
    INTERSTITIAL_NATIVE_VIDEO,
    INTERSTITIAL_NATIVE_IMAGE,
    INTERSTITIAL_NATIVE_CAROUSEL,
    FULL_SCREEN_VIDEO,
    REWARDED_VIDEO,
    BROWSER;

    private ViewType() {
    }
}
