/*
 * Tests the DIY screen, where a user picks an icon theme, a clock dial, clock hands or a gallery
 * background and sees a home-screen preview; it also tests the MyCropActivity cropper that the
 * screen opens for backgrounds. Tests either set SharedPreferences up front or tap views, then
 * check what DIYActivity shows and saves. Images are compared against the drawable resources by
 * the colour of their centre pixel, not by identity. Tab tests open a tab with openTab, which
 * reveals the shared HorizontalListView, and press items with touch events built here. Icon-theme
 * taps are awaited by polling, with real sleeps and looper idling, until the loading view hides.
 * NATIVE graphics mode lets bitmaps be decoded, drawn and read pixel by pixel, and screenshot()
 * writes PNGs into target/.
 */
package com.lanvirix.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meetme.android.horizontallistview.HorizontalListView;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.customview.AnalogClock;
import com.welrovan.fragment.IndianLauncherActivity;
import com.welrovan.fragment.LauncherFragmentState;
import com.welrovan.indianlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DIYActivityTest {

    /**
     * The application's default preferences, the same store whose keys ("icontheme", "wb", "wh",
     * "bgbmp" and so on) DIYActivity writes and the tests read.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void toolsPageOpensAPreviewOfTheHomeScreenInTheCurrentChoices() throws Exception {
        // The clock background is saved before the launcher starts, so the preview has to pick it
        // up from settings rather than from a tap.
        LauncherSettings.setClockBackground(resource(R.drawable.c3), RuntimeEnvironment.getApplication());
        IndianLauncherActivity home = Robolectric.buildActivity(IndianLauncherActivity.class).setup().get();
        // The DIY icon lives on the launcher's current fragment, and tapping it only records the
        // intent to start DIYActivity, which the test then launches itself.
        LauncherFragmentState.currentFragment.getView().findViewById(R.id.imageViewDiy).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DIYActivity.class.getName(), open.getComponent().getClassName());

        DIYActivity activity = Robolectric.buildActivity(DIYActivity.class, open).setup().get();
        // At first neither the loading indicator nor the item list is showing.
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlhlv).getVisibility());
        // With nothing chosen yet, the preview shows the default background, the c3 clock and the
        // default dock icon.
        assertSameCentre(resource(R.drawable.bg), activity.findViewById(R.id.rlmain).getBackground());
        assertSameCentre(resource(R.drawable.c3), DIYActivity.clockView.getBackground());
        assertSameCentre(resource(R.drawable.phone), ((ImageView) activity.findViewById(R.id.taskbar_1)).getDrawable());
        // the default theme puts the icon plate behind the dock icons
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivback1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivtop1).getVisibility());
        screenshot(activity, "diy.png");
    }

    @Test
    public void iconTabTapAppliesTheIconThemeWallpaperAndPreviewWhileTheIndicatorShows() throws Exception {
        DIYActivity activity = Robolectric.buildActivity(DIYActivity.class).setup().get();
        HorizontalListView list = openTab(activity, R.id.ivicon);
        // The icon tab offers three themes.
        assertEquals(3, list.getAdapter().getCount());

        // touch() is used instead of tap() so the looper is not idled, which leaves the loading
        // view still visible and checkable before the theme work finishes.
        touch(list, 1);
        View loading = activity.findViewById(R.id.loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Waits up to 50 rounds of 100 ms real sleep plus 100 ms of looper time for the theme work
        // to finish and hide the indicator.
        for (int i = 0; i < 50 && loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, loading.getVisibility());
        // Applying theme 1 stores its index under both "icontheme" and "iconthemevalue" and sets
        // the "isDiyApply" flag.
        assertEquals(1, prefs.getInt("icontheme", -1));
        assertTrue(prefs.getBoolean("isDiyApply", false));
        assertEquals(1, prefs.getInt("iconthemevalue", -1));
        // The system wallpaper and the preview background both become theme 1's bg_t1.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertSameCentre(resource(R.drawable.bg_t1), new BitmapDrawable(activity.getResources(), wallpaper));
        assertSameCentre(resource(R.drawable.bg_t1), activity.findViewById(R.id.rlmain).getBackground());
        assertSameCentre(resource(R.drawable.phone_t1), ((ImageView) activity.findViewById(R.id.taskbar_1)).getDrawable());
        // theme 1 lays its plate over the icons
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivtop1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivback1).getVisibility());
        // Only item 1 carries the selection mark.
        assertMarked(list, 1);
        screenshot(activity, "diy_icon_theme.png");
    }

    @Test
    public void watchTabTapSetsTheDial() throws Exception {
        DIYActivity activity = Robolectric.buildActivity(DIYActivity.class).setup().get();
        HorizontalListView list = openTab(activity, R.id.ivwb);
        // The watch tab lists ten dials.
        assertEquals(10, list.getAdapter().getCount());

        // tap() idles the looper, so the dial change is already applied when it returns.
        tap(list, 2);
        assertEquals(2, prefs.getInt("wb", -1));
        assertTrue(prefs.getBoolean("isWatch", false));
        // The dial is saved as an encoded string, which decoded() turns back into a bitmap so it
        // can be compared with the c_t2 resource.
        assertSameCentre(resource(R.drawable.c_t2), decoded(LauncherSettings.getDialImage(activity)));
        assertSameCentre(resource(R.drawable.c_t2), DIYActivity.clockView.getBackground());
        assertMarked(list, 2);
    }

    @Test
    public void handsTabTapSetsTheHands() throws Exception {
        DIYActivity activity = Robolectric.buildActivity(DIYActivity.class).setup().get();
        HorizontalListView list = openTab(activity, R.id.ivwh);
        // The hands tab lists three sets, each made of hour, minute and second images.
        assertEquals(3, list.getAdapter().getCount());

        tap(list, 2);
        assertEquals(2, prefs.getInt("wh", -1));
        assertTrue(prefs.getBoolean("isWatch", false));
        assertSameCentre(resource(R.drawable.h_t2), decoded(LauncherSettings.getHourHandImage(activity)));
        assertSameCentre(resource(R.drawable.m_t2), decoded(LauncherSettings.getMinuteHandImage(activity)));
        assertSameCentre(resource(R.drawable.s_t2), decoded(LauncherSettings.getSecondHandImage(activity)));
        // The clock view's first child shows the hour hand.
        assertSameCentre(resource(R.drawable.h_t2), ((ImageView) DIYActivity.clockView.getChildAt(0)).getDrawable());
        assertMarked(list, 2);
    }

    @Test
    public void backgroundTabPicksAGalleryImageWhichTheCropperTurnsAndSavesAsBackgroundAndWallpaper() throws Exception {
        DIYActivity activity = Robolectric.buildActivity(DIYActivity.class).setup().get();
        MyCropActivity crop = pickAndOpenCropper(activity);
        // Renders the cropper showing the red and blue photo from pickAndOpenCropper.
        screenshot(crop, "diy_crop.png");

        crop.findViewById(R.id.Button_right).performClick();
        crop.findViewById(R.id.Button_crop).performClick();
        // Cropping ends the cropper with RESULT_OK, and the result is stored in "bgbmp" as an
        // encoded string.
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap saved = decoded(prefs.getString("bgbmp", "")).getBitmap();
        // turned right: the image's left (red) half is now on top
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 4));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() * 3 / 4));

        // Hands the cropper's result back to DIYActivity, which then reads "bgbmp" to set its
        // background and the wallpaper.
        shadowOf(activity).receiveResult(new Intent(activity, MyCropActivity.class), Activity.RESULT_OK, null);
        assertSameCentre(saved, activity.findViewById(R.id.rlmain).getBackground());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // sameAs compares every pixel, so the wallpaper must be exactly the saved bitmap and not
        // merely one with the same centre.
        assertTrue(wallpaper.sameAs(saved));
    }

    @Test
    public void cropperRotatesBothWaysAndBackOrACancelledPickLeavesTheBackground() throws Exception {
        DIYActivity activity = Robolectric.buildActivity(DIYActivity.class).setup().get();
        activity.findViewById(R.id.ivbg).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // A cancelled pick must not open the cropper.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        MyCropActivity crop = pickAndOpenCropper(activity);
        // Turning left moves the red half to the bottom instead, the reverse of the right turn in
        // the previous test.
        crop.findViewById(R.id.Button_left).performClick();
        crop.findViewById(R.id.Button_crop).performClick();
        Bitmap saved = decoded(prefs.getString("bgbmp", "")).getBitmap();
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 4));
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() * 3 / 4));

        // "bgbmp" is emptied here so that, after the back button, the check below proves the
        // cropper wrote nothing.
        prefs.edit().putString("bgbmp", "").commit();
        crop = pickAndOpenCropper(activity);
        crop.findViewById(R.id.imgback).performClick();
        assertTrue(crop.isFinishing());
        // Back ends the cropper with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertEquals("", prefs.getString("bgbmp", ""));
    }

    @Test
    public void anImageThatCannotBeReadClosesTheCropperAndLeavesTheBackground() throws Exception {
        DIYActivity activity = Robolectric.buildActivity(DIYActivity.class).setup().get();
        File empty = new File(activity.getCacheDir(), "empty.png");
        // A zero-byte file that decodes to no image; the second file in the loop does not exist at
        // all.
        new FileOutputStream(empty).close();
        for (File file : new File[]{empty, new File(activity.getCacheDir(), "gone.png")}) {
            activity.findViewById(R.id.ivbg).performClick();
            Intent pick = shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            // The cropper still opens for an unreadable image; the failure shows only when crop is
            // pressed.
            MyCropActivity crop = Robolectric.buildActivity(MyCropActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            crop.findViewById(R.id.Button_crop).performClick();
            assertTrue(crop.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
            // Both cases end with the same toast, a cancelled result and an empty "bgbmp".
            assertEquals("Unable to Load Image...!", ShadowToast.getTextOfLatestToast());
            assertEquals("", prefs.getString("bgbmp", ""));
        }
    }

    @Test
    public void aCroppedBackgroundWinsOverTheIconThemeUntilAThemeIsApplied() throws Exception {
        // A plain green 20x20 bitmap, saved through the cropper's own helper as the custom
        // background before the DIY screen starts.
        Bitmap custom = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        custom.eraseColor(Color.GREEN);
        MyCropActivity.saveBitmapToPrefs(custom, RuntimeEnvironment.getApplication());
        prefs.edit().putInt("icontheme", 2).putBoolean("isDiyApply", true).commit();
        DIYActivity activity = Robolectric.buildActivity(DIYActivity.class).setup().get();
        // The stored custom background is shown instead of theme 2's background.
        assertSameCentre(custom, activity.findViewById(R.id.rlmain).getBackground());
        // the icons stay those of theme 2, whose plate is behind them
        assertSameCentre(resource(R.drawable.phone_t2), ((ImageView) activity.findViewById(R.id.taskbar_1)).getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivback1).getVisibility());

        HorizontalListView list = openTab(activity, R.id.ivicon);
        assertMarked(list, 2);
        // Choosing theme 0 must clear the custom background.
        tap(list, 0);
        for (int i = 0; i < 50 && activity.findViewById(R.id.loading).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The default here is null, so the test passes only if the key is kept with an empty value
        // rather than removed.
        assertEquals("", prefs.getString("bgbmp", null));
        assertSameCentre(resource(R.drawable.bg_t0), activity.findViewById(R.id.rlmain).getBackground());
        // The mark moves from theme 2 to theme 0.
        assertMarked(list, 0);
    }

    @Test
    public void aClockFaceSetElsewhereClearsTheWatchAndHandsMarks() throws Exception {
        // "isWatch" is false while "wb" and "wh" hold indexes, which is the state where a clock
        // face was set from somewhere other than these tabs.
        prefs.edit().putBoolean("isWatch", false).putInt("wb", 3).putInt("wh", 1).commit();
        DIYActivity activity = Robolectric.buildActivity(DIYActivity.class).setup().get();
        // Neither tab marks any item, even though indexes 3 and 1 are stored.
        assertMarked(openTab(activity, R.id.ivwb), -1);
        assertMarked(openTab(activity, R.id.ivwh), -1);
    }

    private MyCropActivity pickAndOpenCropper(DIYActivity activity) throws Exception {
        activity.findViewById(R.id.ivbg).performClick();
        // The background tab opens the gallery directly and never shows the item list.
        assertEquals(View.GONE, activity.findViewById(R.id.rlhlv).getVisibility());
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick must be ACTION_PICK on the external images URI.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        // a 200x100 photo: left half red, right half blue
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // Paints columns 100 to 199 blue, so the left half stays red and the right half becomes
        // blue.
        for (int x = 100; x < 200; x++)
            for (int y = 0; y < 100; y++)
                photo.setPixel(x, y, Color.BLUE);
        File file = new File(activity.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Returns the PNG's file URI as the gallery's pick result.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MyCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper is started for a result with request code 102.
        assertEquals(102, crop.requestCode);
        return Robolectric.buildActivity(MyCropActivity.class, crop.intent).setup().get();
    }

    private static HorizontalListView openTab(DIYActivity activity, int tab) {
        // Tapping a tab refills the list; 100 ms of looper time lets that settle before the list
        // is checked.
        activity.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlhlv).getVisibility());
        return (HorizontalListView) activity.findViewById(R.id.hlvList);
    }

    // a finger tap in the middle of the item
    private static void tap(HorizontalListView list, int position) {
        // Idling after the touch runs the click handling that the touch posts.
        touch(list, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a DOWN at the centre of the child at that position and an UP 50 ms later at the same
     * point, which the list treats as a tap. x is the child's centre less the list's scroll; for
     * example left 200, width 100 and scrollX 0 give x = 250. y assumes the child's top is at 0.
     * The position is a child index, so the item must already be laid out.
     */
    private static void touch(HorizontalListView list, int position) {
        View child = list.getChildAt(position);
        float x = child.getLeft() + child.getWidth() / 2f - list.getScrollX();
        float y = child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    // the selection mark shows on that item only (-1: on none)
    private static void assertMarked(HorizontalListView list, int position) {
        // Lets a pending adapter refresh lay out the marks before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < list.getChildCount(); i++) {
            View mark = ((ViewGroup) list.getChildAt(i)).findViewById(R.id.rlselimg);
            // The message names the child whose mark is wrong.
            assertEquals("item " + i, i == position ? View.VISIBLE : View.GONE, mark.getVisibility());
        }
        // A positive width shows that the mark was actually laid out, not only set to VISIBLE.
        if (position >= 0)
            assertTrue(list.getChildAt(position).findViewById(R.id.rlselimg).getWidth() > 0);
    }

    private static Bitmap resource(int id) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
    }

    /**
     * Turns a stored encoded string back into a drawable through DIYActivity.decodeBase64Bitmap.
     */
    private static BitmapDrawable decoded(String saved) {
        return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), DIYActivity.decodeBase64Bitmap(saved));
    }

    /**
     * Compares only the centre pixel of each image, for example (100, 50) in a 200x100 bitmap, so
     * differences in size or scaling do not matter. The shown drawable must be a BitmapDrawable,
     * or the cast fails.
     */
    private static void assertSameCentre(Bitmap expected, Drawable shown) {
        Bitmap actual = ((BitmapDrawable) shown).getBitmap();
        assertEquals(expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2),
                actual.getPixel(actual.getWidth() / 2, actual.getHeight() / 2));
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        // 500 ms of looper time lets pending layout settle before the window is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // or FileOutputStream throws.
        FileOutputStream out = new FileOutputStream(new File("target", name));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
