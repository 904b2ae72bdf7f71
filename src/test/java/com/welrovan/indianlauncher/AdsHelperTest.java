/*
 * Robolectric tests check AdsHelper when no ad arrives in the test environment. The banner test
 * expects an AdView added as the layout's first child, pinned to the parent's top, with the red
 * background turned transparent once the main looper drains. The interstitial test expects a
 * progress dialog that closes after the load error, and no dialog at all without a network.
 */
package com.welrovan.indianlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {

    @Test
    public void bannerIsAddedAndItsLayoutClearedWhenNoAdLoads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout layout = new RelativeLayout(activity);
        layout.setBackgroundColor(Color.RED);

        new AdsHelper().loadBanner(activity.getApplicationContext(), layout, true);

        AdView adView = (AdView) layout.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        // Drains the main looper so the no-ad callback can run and clear the background.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) layout.getBackground()).getColor());
    }

    @Test
    public void interstitialShowsProgressOnlineAndDismissesItOnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsHelper helper = new AdsHelper();

        helper.showInterstitial(activity);
        assertTrue(helper.progressDialog.isShowing());
        // The dialog is shown at once and must be gone after the looper drains, once the load has
        // failed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(helper.progressDialog.isShowing());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for being offline, so the dialog must not be shown this
        // time.
        shadowOf(cm).setActiveNetworkInfo(null);
        helper.showInterstitial(activity);
        assertFalse(helper.progressDialog.isShowing());
    }
}
