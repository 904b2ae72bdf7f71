/*
 * Loads banner and interstitial ads and manages the dialog shown while an interstitial loads. The
 * interstitialAd and progressDialog fields are state shared with AdTimeoutTask, DismissDialogTask
 * and InterstitialLoadListener. An interstitial is shown in one of two ways. One is
 * loadInterstitial then showLoadingDialog, whose posted task shows it after ten seconds if it is
 * ready. The other is showInterstitial alone, whose listener shows it soon after it loads. Most
 * steps swallow their exceptions.
 */
package com.welrovan.indianlauncher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class AdsHelper
{
    InterstitialAd interstitialAd;
    ProgressDialog progressDialog;

    public void loadInterstitial(Activity activity) {

        try {
            // No listener is attached on this path; the timeout task checks isAdLoaded later
            // instead.
            this.interstitialAd = new InterstitialAd(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID");
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }


    public void loadBanner(Context context, RelativeLayout relativeLayout, boolean aboveKeyboard) {

        try {
            AdView adView = new AdView(context, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adView.loadAd();
            adView.setAdListener(new BannerAdListener(this,relativeLayout));
            // addView gives the banner RelativeLayout params, which the cast below relies on; the
            // flag then pins it to the top or the bottom of the layout.
            relativeLayout.addView(adView);
            RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams) adView.getLayoutParams();
            if (aboveKeyboard)
                adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            else
                adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adView.setLayoutParams(adParams);
        } catch (Exception e) {
        }
    }

    public void showLoadingDialog(Activity activity) {
        this.progressDialog = new ProgressDialog(activity, AlertDialog.THEME_HOLO_LIGHT);
        this.progressDialog.setMessage("Loading Ads");
        this.progressDialog.setCancelable(false);

        // interstitialAd must already be set by loadInterstitial or showInterstitial; this check
        // sits outside any try, so a null field throws here.
        if(this.interstitialAd.isAdLoaded())
        {
            if (this.progressDialog != null && !this.progressDialog.isShowing()) {
                this.progressDialog.show();
            } else {

                try {
                    if (this.progressDialog != null && this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        }

        // The Handler is bound to the calling thread's looper, so the timeout runs there even if
        // the dialog was never shown.
        new Handler().postDelayed(new AdTimeoutTask(this), 10000L);
    }

    public void showInterstitial(Activity activity) {

        try {
            progressDialog = new ProgressDialog(activity, AlertDialog.THEME_HOLO_LIGHT);
            progressDialog.setMessage("Loading Ads");
            progressDialog.setCancelable(false);

            try {
                if (this.progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            }

            // The dialog is shown only while a network is connected; offline, the ad is still
            // requested but no dialog covers the screen.
            if (!progressDialog.isShowing()) {
                if (ConnectivityChecker.getInstance(activity).isConnected(activity)) {
                    progressDialog.show();
                }
            }

            interstitialAd = new InterstitialAd(activity, "YOUR_INTERSTITIAL_PLACEMENT_ID");
            interstitialAd.setAdListener(new InterstitialLoadListener(this));
            interstitialAd.loadAd();
        } catch (Exception e1) {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }
    }
}
