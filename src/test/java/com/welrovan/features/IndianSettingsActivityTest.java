/*
 * Robolectric tests of the launcher's settings screen, which is opened from the launcher's theme
 * icon by capturing the started intent and building the activity from it. Each test selects a row
 * in the colour, font or transition list and checks three things: the value saved in
 * LauncherSettings, the check mark on that row, and the effect on the preview pager or on a later
 * all-apps screen. The helpers scroll a row into view before reading or clicking it, and advance
 * the main looper after each action so posted work finishes before the asserts.
 */
package com.welrovan.features;

import static com.welrovan.TestDevice.installApp;
import static com.welrovan.TestDevice.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.fragment.IndianAllAppsActivity;
import com.welrovan.fragment.IndianLauncherActivity;
import com.welrovan.indianlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * NATIVE graphics makes views draw real pixels, so the screenshots show actual rendering.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndianSettingsActivityTest {

    @Test
    public void colorRowSetsTheFontColourOfThePreviewAndReloadsTheLauncher() throws Exception {
        IndianSettingsActivity settings = openSettings();
        ListView colors = list(settings, R.id.lvColor);
        // 31 rows: the colour rows plus the "More Colors" entry at index 30; row 0 is the one
        // checked before anything is chosen.
        assertEquals(31, colors.getCount());
        assertEquals(View.VISIBLE, row(colors, 0).findViewById(R.id.ivchek).getVisibility());

        // One click has to save the colour, move the check mark, recolour the preview labels and
        // ask the launcher to reload.
        click(colors, 2);

        int red = 0xFFF44336;
        assertEquals(red, LauncherSettings.getFontColor(settings));
        assertEquals(View.GONE, row(colors, 0).findViewById(R.id.ivchek).getVisibility());
        assertEquals(View.VISIBLE, row(colors, 2).findViewById(R.id.ivchek).getVisibility());
        assertEquals(red, firstLabel(settings).getCurrentTextColor());
        // get(0) is the first broadcast sent in this test, so no other broadcast may come before
        // the reload.
        assertEquals(IndianLauncherActivity.reloadAction,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        screenshot(settings, "settings_color.png");
    }

    @Test
    public void moreColorsOpensThePickerWhoseOkAppliesThePickedColour() throws Exception {
        IndianSettingsActivity settings = openSettings();
        ListView colors = list(settings, R.id.lvColor);
        // Index 30 is the picker entry, not a colour, so clicking it opens a dialog instead of
        // saving a value.
        assertEquals("More Colors", ((TextView) row(colors, 30).findViewById(R.id.txtfcolor)).getText().toString());

        click(colors, 30);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The colour wheel is the first child of the first child of the dialog's custom frame; a
        // change in the dialog layout breaks this path.
        View wheel = ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        // Lets the dialog lay out, so the wheel has a real width and height for the screenshot and
        // the touch below.
        settle();
        screenshot(picker.getWindow().getDecorView(), "settings_picker.png");
        // touch the right edge of the wheel, in the middle: the outer ring at hue 0 (full red)
        touch(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        // OK applies the colour the touch picked; without it nothing is saved, as the cancel test
        // shows.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // The opaque red from the wheel's edge is saved unchanged and reaches the preview labels.
        assertEquals(0xFFFF0000, LauncherSettings.getFontColor(settings));
        assertEquals(0xFFFF0000, firstLabel(settings).getCurrentTextColor());
    }

    @Test
    public void fontRowSetsTheTypefaceOfTheLabels() throws Exception {
        IndianSettingsActivity settings = openSettings();
        // The font list is on tab 1, so it must be shown before its rows can be read.
        tab(settings, 1);
        ListView fonts = list(settings, R.id.lvFont);
        // Each of the 16 rows is drawn in its own font: row i uses
        // FontProvider.getFontTypeface(settings, i).
        assertEquals(16, fonts.getCount());
        for (int i = 0; i < 16; i++)
            assertEquals(FontProvider.getFontTypeface(settings, i),
                    ((TextView) row(fonts, i).findViewById(R.id.txtfcolor)).getTypeface());

        click(fonts, 12);

        // The saved font index equals the row position, here 12.
        assertEquals(12, LauncherSettings.getFontIndex(settings));
        assertEquals(View.VISIBLE, row(fonts, 12).findViewById(R.id.ivchek).getVisibility());
        assertEquals(FontProvider.getFontTypeface(settings, 12), firstLabel(settings).getTypeface());
        screenshot(settings, "settings_style.png");
    }

    @Test
    public void transitionRowIsSavedAndUsedByTheAllAppsPager() throws Exception {
        IndianSettingsActivity settings = openSettings();
        tab(settings, 2);
        ListView transitions = list(settings, R.id.Transition);
        // 11 transition rows; row 3 is saved as 3 and, as the asserts show, maps to
        // DepthPageTransformer.
        assertEquals(11, transitions.getCount());

        click(transitions, 3);

        assertEquals(3, LauncherSettings.getTransitionEffect(settings));
        assertEquals(View.VISIBLE, row(transitions, 3).findViewById(R.id.ivchek).getVisibility());
        // The settings preview pager takes the new transformer at once, without reopening the
        // screen.
        assertTrue(transformer((ViewPager) settings.findViewById(R.id.container)) instanceof DepthPageTransformer);
        screenshot(settings, "settings_transition.png");

        // A fresh all-apps screen reads the saved effect when it is created.
        IndianAllAppsActivity allApps = Robolectric.buildActivity(IndianAllAppsActivity.class).setup().get();
        assertTrue(transformer((ViewPager) allApps.findViewById(R.id.pagerView)) instanceof DepthPageTransformer);
    }

    @Test
    public void theListStyleHidesTheTransitionTab() throws Exception {
        // commit() writes synchronously, so the setting is in place before the settings screen
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("liststyle", 0).commit();
        IndianSettingsActivity settings = openSettings();
        // With liststyle 0 the tab pager has two pages, leaving out the transition page that is
        // tab 2 in the other tests.
        assertEquals(2, ((ViewPager) settings.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void cancelInThePickerKeepsTheFontColour() throws Exception {
        IndianSettingsActivity settings = openSettings();
        click(list(settings, R.id.lvColor), 30);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // -1 is the colour stored before the picker opened, so Negative left it untouched.
        assertEquals(-1, LauncherSettings.getFontColor(settings));
    }

    // The home screen's tools page, then its theme-settings icon
    private static IndianSettingsActivity openSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // An installed app gives the preview pager a label for firstLabel to find.
        installApp(app, "com.example.notes", "Notes");
        IndianLauncherActivity launcher = Robolectric.buildActivity(IndianLauncherActivity.class).setup().get();
        launcher.findViewById(R.id.imageViewThemeSetting).performClick();
        // performClick only records the start request, so the intent is read from the shadow and
        // used to build the settings activity by hand.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(IndianSettingsActivity.class.getName(), intent.getComponent().getClassName());
        IndianSettingsActivity settings = Robolectric.buildActivity(IndianSettingsActivity.class, intent).setup().get();
        settle();
        return settings;
    }

    private static void settle() {
        // Runs the main-looper tasks due within the next 100 ms of fake time, including short
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void tab(IndianSettingsActivity settings, int position) {
        ((ViewGroup) ((ViewGroup) settings.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(position).performClick();
        // A whole second covers the tab switch's page scroll before the next list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    private static View row(ListView list, int position) {
        // setSelection scrolls the row into the laid-out window, and the settle lets layout
        // happen.
        list.setSelection(position);
        settle();
        // Children are indexed from the first visible row: position 30 with row 25 first visible
        // gives child 5.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void click(ListView list, int position) {
        // The position also stands in for the row id.
        list.performItemClick(row(list, position), position, position);
        settle();
    }

    // Label of the first app on the preview pager's shown page
    private static TextView firstLabel(IndianSettingsActivity settings) {
        ViewPager preview = (ViewPager) settings.findViewById(R.id.container);
        // findViewById returns the first item_title found in the pager's tree.
        return (TextView) preview.findViewById(R.id.item_title);
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Object transformer(ViewPager pager) throws Exception {
        // ViewPager has no getter for its transformer, so the private mPageTransformer field is
        // read by reflection; a rename of that field breaks this helper.
        Field field = ViewPager.class.getDeclaredField("mPageTransformer");
        field.setAccessible(true);
        return field.get(pager);
    }

}
