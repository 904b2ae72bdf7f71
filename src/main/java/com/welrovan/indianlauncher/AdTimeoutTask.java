/*
 * Posted by showLoadingDialog to run ten seconds later: shows the interstitial if it has loaded,
 * then closes the loading dialog.
 */
package com.welrovan.indianlauncher;

class AdTimeoutTask implements Runnable {
    final AdsHelper adsHelper;

    AdTimeoutTask(AdsHelper adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void run() {
        try {
            if (adsHelper.interstitialAd.isAdLoaded()) {
                adsHelper.interstitialAd.show();
            }
        } catch (Exception e1) {
        }
        // Its own try, so a failed show still lets the dialog close.
        try {
            if (adsHelper.progressDialog != null && adsHelper.progressDialog.isShowing()) {
                adsHelper.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
