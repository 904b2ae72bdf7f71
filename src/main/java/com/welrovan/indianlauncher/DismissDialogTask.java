/*
 * Posted one second after an interstitial loads: closes the loading dialog, then shows the ad. The
 * show sits outside the try, so its exceptions propagate to the handler.
 */
package com.welrovan.indianlauncher;

class DismissDialogTask implements Runnable {
    final InterstitialLoadListener listener;

    DismissDialogTask(InterstitialLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        try {
            if (listener.adsHelper.progressDialog != null && listener.adsHelper.progressDialog.isShowing()) {
                listener.adsHelper.progressDialog.dismiss();
            }
        } catch (Exception e1) {
        }

        listener.adsHelper.interstitialAd.show();
    }
}
