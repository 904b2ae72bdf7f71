/*
 * Robolectric test follows the clock theme flow end to end. The launcher's tools page opens the
 * clock theme screen, whose grid fills thumbnails from assets, and tapping one saves dial and hand
 * images. After the launcher resumes, its clock must show those images. Preferences are seeded
 * with values the pick must overwrite, and static fields on the fragment class give access to the
 * current page and the clock. assertSameCentre compares saved images by their centre pixel only.
 */
package com.welrovan.indianlauncher;

import com.welrovan.TestDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.welrovan.constants.LauncherSettings;
import com.welrovan.customview.AnalogClock;
import com.welrovan.fragment.IndianLauncherActivity;
import com.welrovan.fragment.LauncherFragmentState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndianClockThemeActivityTest {

    @Test
    public void tappingAClockSavesItsDialAndHandsAndTheLauncherClockShowsThem() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // isWatch, wb and wh are seeded to values the pick must replace (false, -1, -1), so the
        // later asserts prove the pick wrote them.
        prefs.edit().putBoolean("isWatch", true).putInt("wb", 4).putInt("wh", 2).commit();
        ActivityController<IndianLauncherActivity> home = Robolectric.buildActivity(IndianLauncherActivity.class).setup();
        // Right after setup, currentFragment must be the page holding the clock icon.
        LauncherFragmentState.currentFragment.getView().findViewById(R.id.imageViewclock).performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(IndianClockThemeActivity.class.getName(), open.getComponent().getClassName());

        IndianClockThemeActivity activity = Robolectric.buildActivity(IndianClockThemeActivity.class, open).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.clockgrid);
        // The grid must offer exactly three clock themes.
        assertEquals(3, grid.getAdapter().getCount());
        ImageView thumb = (ImageView) grid.getChildAt(0).findViewById(R.id.grid_item);
        Bitmap asset = BitmapFactory.decodeStream(activity.getAssets().open("thumb/clock_1.png"));
        Bitmap shown = null;
        // Polls in real time for about 3 seconds at most, while the thumbnail has no bitmap yet or
        // one 48 pixels wide, and stops once a bitmap of another width is shown.
        for (int i = 0; i < 30 && (shown == null || shown.getWidth() == 48); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        }
        // clock_1.png scaled to the cell: its white inside below the centre
        assertEquals(asset.getPixel(24, 36), shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 3 / 4));
        TestDevice.screenshot(activity, "clock_themes.png");

        // Picking item 2 (the third thumbnail) must show a toast, finish the screen and write the
        // preferences.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals("Clock has been set.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertFalse(prefs.getBoolean("isWatch", true));
        assertEquals(-1, prefs.getInt("wb", 0));
        assertEquals(-1, prefs.getInt("wh", 0));
        // clock_3.png: dial c3 and hands h3, m3, s3
        assertSameCentre(R.drawable.c3, LauncherSettings.getDialImage(activity));
        assertSameCentre(R.drawable.h3, LauncherSettings.getHourHandImage(activity));
        assertSameCentre(R.drawable.m3, LauncherSettings.getMinuteHandImage(activity));
        assertSameCentre(R.drawable.s3, LauncherSettings.getSecondHandImage(activity));

        // Resuming the launcher must reload its clock from the saved images, which are decoded
        // again here for the pixel comparison.
        home.pause().resume();
        AnalogClock clock = LauncherFragmentState.clock;
        assertTrue(((BitmapDrawable) clock.getBackground()).getBitmap().sameAs(AnalogClock.decodeBitmap(LauncherSettings.getDialImage(activity))));
        assertTrue(((BitmapDrawable) ((ImageView) clock.getChildAt(0)).getDrawable()).getBitmap()
                .sameAs(AnalogClock.decodeBitmap(LauncherSettings.getHourHandImage(activity))));
    }

    /**
     * Compares only the centre pixels. For example, a 100x100 resource is read at (50,50), while a
     * 300x300 saved image is read at (150,150), so a rescaled save still matches.
     */
    static void assertSameCentre(int resId, String saved) {
        Bitmap expected = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resId);
        // decodeBitmap turns the saved string back into a bitmap.
        Bitmap actual = AnalogClock.decodeBitmap(saved);
        assertEquals(expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2),
                actual.getPixel(actual.getWidth() / 2, actual.getHeight() / 2));
    }
}
