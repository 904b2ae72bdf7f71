/*
 * Robolectric tests of the all-apps screen and the search screen opened from it. Both are reached
 * through the launcher by capturing each started intent and building the next activity from it.
 * Before each test, three apps are installed whose package order differs from their label order,
 * and one of them, Maps, is flagged so that the screen treats it as a system app. The tests drive
 * the paged grid, the letter grid, sorting, edit mode, uninstall and search, and check started
 * intents, toasts, view visibility and stored settings. Default SharedPreferences and
 * LauncherSettings edit mode carry state between steps within a test, and
 * IndianLauncherActivity.pages is shared static state.
 */
package com.welrovan.fragment;

import static com.welrovan.TestDevice.installApp;
import static com.welrovan.TestDevice.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.welrovan.constants.LauncherSettings;
import com.welrovan.indianlauncher.IndianSearchActivity;
import com.welrovan.indianlauncher.R;
import com.welrovan.model.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndianAllAppsActivityTest {

    Application app;

    // package order differs from label order; Robolectric lists the launcher itself too ("Indian Launcher")
    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        installApp(app, "com.example.a", "Zebra", false);
        installApp(app, "com.example.b", "notes", false);
        installApp(app, "com.example.c", "Maps", true);
    }

    @Test
    public void aTapOnAnAppInThePagesOpensIt() throws Exception {
        // The colour has to be stored before the screen opens, since the labels are checked right
        // after creation.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("fontcolor", Color.RED).apply();
        IndianAllAppsActivity activity = openAllApps();
        screenshot(activity, "all_apps.png");
        GridView grid = pageGrid(activity);
        View notes = item(grid, "notes");
        assertEquals(Color.RED, ((TextView) notes.findViewById(R.id.item_title)).getCurrentTextColor());

        // The position passed is the child's index in the grid and the id is 0.
        grid.performItemClick(notes, grid.indexOfChild(notes), 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started component is the installed package with its ".Main" activity.
        assertEquals(new ComponentName("com.example.b", "com.example.b.Main"), started.getComponent());
    }

    @Test
    public void theMoreMenuSwitchesToTheLetterGridAndItIsRemembered() {
        IndianAllAppsActivity activity = openAllApps();
        activity.findViewById(R.id.ivMore).performClick();
        // llvcl is the popup entry that shows the letter grid, and choosing it also closes the
        // popup.
        activity.popupWindow.getContentView().findViewById(R.id.llvcl).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.gvApps).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pagerView).getVisibility());
        assertFalse(activity.popupWindow.isShowing());

        // A new instance shows the letter grid again, so the choice was saved rather than held in
        // the first activity.
        IndianAllAppsActivity again = Robolectric.buildActivity(IndianAllAppsActivity.class).setup().get();
        ViewGroup letters = (ViewGroup) again.findViewById(R.id.gvApps);
        assertEquals(View.VISIBLE, letters.getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.pagerView).getVisibility());
        // 4 items: the three installed apps plus the launcher itself.
        assertEquals(4, again.gridAdapter.getCount());
        item(letters, "Maps").performClick();
        // Maps opens even though it is a system app, because the letter grid is not in edit mode
        // here.
        assertEquals("com.example.c", shadowOf(app).getNextStartedActivity().getPackage());

        again.findViewById(R.id.ivMore).performClick();
        // llhzl switches back to the pages and stores liststyle 1.
        again.popupWindow.getContentView().findViewById(R.id.llhzl).performClick();
        assertEquals(View.GONE, letters.getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.pagerView).getVisibility());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("liststyle", -1));
    }

    @Test
    public void sortOrdersThePagesByName() {
        IndianAllAppsActivity activity = openAllApps();
        // Before sorting, Zebra comes first: pages follow install order, not label order.
        assertEquals("Zebra", titles(pageGrid(activity)).get(0));

        activity.findViewById(R.id.buttonSort).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> titles = titles(pageGrid(activity));
        // The sort ignores case: "notes" sorts between "Maps" and "Zebra", where a plain character
        // compare would put it after "Zebra". The launcher's own label is shown cut to "Indian
        // La..".
        assertEquals("Indian La..", titles.get(0));
        assertEquals("Maps", titles.get(1));
        assertEquals("notes", titles.get(2));
        assertEquals("Zebra", titles.get(3));
        // Sorting rewrites the shared static pages too, so Maps is item 1 of page 0 there.
        assertEquals("Maps", IndianLauncherActivity.pages.get(0).get(1).label);
    }

    @Test
    public void editShowsTheBadgesATapAsksToUninstallAndBackLeavesEditModeFirst() {
        IndianAllAppsActivity activity = openAllApps();
        activity.findViewById(R.id.buttonEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = pageGrid(activity);
        View notes = item(grid, "notes");
        assertEquals(View.VISIBLE, notes.findViewById(R.id.imageViewDelete).getVisibility());

        // In edit mode a tap asks to uninstall through ACTION_DELETE with a package: URI instead
        // of launching the app.
        grid.performItemClick(notes, grid.indexOfChild(notes), 0);
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.b", uninstall.getDataString());

        View maps = item(grid, "Maps");
        grid.performItemClick(maps, grid.indexOfChild(maps), 0);
        // For a system app only a toast is shown and nothing is started; the toast text ends in a
        // space.
        assertEquals("System App ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a volume key is left to the system
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The first back only leaves edit mode and hides the badges; the second one finishes the
        // activity.
        pressBack(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LauncherSettings.isEditMode(app));
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, item(pageGrid(activity), "notes").findViewById(R.id.imageViewDelete).getVisibility());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFiltersTheAppsByNameAndATapOpensOne() {
        IndianSearchActivity search = openSearch(openAllApps());
        EditText box = (EditText) search.findViewById(R.id.tvsearch);
        GridView grid = (GridView) search.findViewById(R.id.gvApps);
        assertEquals(4, grid.getAdapter().getCount());

        box.setText("NOT");
        waitForCount(grid, 1);
        assertEquals("notes", ((AppInfo) grid.getAdapter().getItem(0)).label);
        item(grid, "notes").findViewById(R.id.imageViewApp).performClick();
        assertEquals("com.example.b", shadowOf(app).getNextStartedActivity().getPackage());

        box.setText("xyz");
        waitForCount(grid, 0);
    }

    @Test
    public void inSearchALongPressTogglesEditModeTheBadgeUninstallsAndBackLeavesEditModeFirst() {
        IndianSearchActivity search = openSearch(openAllApps());
        GridView grid = (GridView) search.findViewById(R.id.gvApps);
        longPress(item(grid, "Zebra").findViewById(R.id.imageViewApp));
        assertTrue(LauncherSettings.isEditMode(app));
        assertNull(shadowOf(app).getNextStartedActivity());
        View badge = item(grid, "Zebra").findViewById(R.id.imageViewDelete);
        assertEquals(View.VISIBLE, badge.getVisibility());

        badge.performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.a", uninstall.getDataString());

        pressBack(search);
        assertFalse(LauncherSettings.isEditMode(app));
        assertFalse(search.isFinishing());
        pressBack(search);
        assertTrue(search.isFinishing());
    }

    // The rules behind the tests above

    @Test
    public void theShownPageIsKeptWhenEditModeReloadsThePages() {
        // Adding a full page of apps to the four already listed overflows one page, and the test
        // expects two indicator dots.
        for (int i = 0; i < IndianLauncherActivity.pageSize; i++)
            installApp(app, "com.example.more" + i, "More " + i, false);
        IndianAllAppsActivity activity = openAllApps();
        ViewGroup dots = (ViewGroup) activity.findViewById(R.id.indicator_default);
        assertEquals(2, dots.getChildCount());

        ((ViewPager) activity.findViewById(R.id.pagerView)).setCurrentItem(1);
        activity.findViewById(R.id.buttonEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pagerView)).getCurrentItem());
        assertTrue(LauncherSettings.isEditMode(app));
        // the long press toggles edit mode back
        GridView grid = pageGrid(activity);
        // Any item works, because the long press here toggles edit mode instead of acting on one
        // app.
        View first = grid.getChildAt(0);
        // consumed, so that the grid does not also take it as a tap
        assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, first, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LauncherSettings.isEditMode(app));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pagerView)).getCurrentItem());
    }

    @Test
    public void editInTheLetterGridShowsTheBadgesThere() {
        // apply() is enough because the screen reads the setting from the same in-memory
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("liststyle", 0).apply();
        IndianAllAppsActivity activity = openAllApps();
        activity.findViewById(R.id.buttonEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View notes = item((ViewGroup) activity.findViewById(R.id.gvApps), "notes");
        assertEquals(View.VISIBLE, notes.findViewById(R.id.imageViewDelete).getVisibility());
        // In the letter grid the item view itself takes the click, and in edit mode that click
        // starts the uninstall.
        notes.performClick();
        assertEquals(Intent.ACTION_DELETE, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void aTapOnTheTopAreaOrTheDotsClosesTheScreen() {
        IndianAllAppsActivity activity = openAllApps();
        // rltop is the area above the grid, and indicator_default holds the page dots; a tap on
        // either finishes the screen.
        activity.findViewById(R.id.rltop).performClick();
        assertTrue(activity.isFinishing());

        IndianAllAppsActivity other = Robolectric.buildActivity(IndianAllAppsActivity.class).setup().get();
        other.findViewById(R.id.indicator_default).performClick();
        assertTrue(other.isFinishing());
    }

    // helpers

    IndianAllAppsActivity openAllApps() {
        IndianLauncherActivity launcher = Robolectric.buildActivity(IndianLauncherActivity.class).setup().get();
        // taskbar_5 is the launcher button that opens all apps.
        launcher.findViewById(R.id.taskbar_5).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(IndianAllAppsActivity.class, intent).setup().get();
    }

    IndianSearchActivity openSearch(IndianAllAppsActivity activity) {
        activity.findViewById(R.id.ivSearch).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(IndianSearchActivity.class, intent).setup().get();
    }

    // the grid of the page shown by the pager
    static GridView pageGrid(IndianAllAppsActivity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pagerView);
        // The page fragment is looked up by the "android:switcher:<pager id>:<position>" tag that
        // FragmentPagerAdapter gives its pages.
        AppPageFragment page = (AppPageFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pagerView + ":" + pager.getCurrentItem());
        return page.gridView;
    }

    static List<String> titles(ViewGroup grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = (TextView) grid.getChildAt(i).findViewById(R.id.item_title);
            // Children without an item_title are skipped instead of failing the cast chain.
            if (title != null)
                titles.add(title.getText().toString());
        }
        return titles;
    }

    // the item view that shows this label
    static View item(ViewGroup grid, String label) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = (TextView) grid.getChildAt(i).findViewById(R.id.item_title);
            if (title != null && title.getText().toString().equals(label))
                return (View) title.getParent();
        }
        // The failure message lists every title shown, so a missing or cut label is easy to spot.
        throw new AssertionError(label + " not shown in " + titles(grid));
    }

    static void pressBack(Activity activity) {
        // Both halves of the key press are sent, because back handling may act on either the down
        // or the up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    // a finger held on the view past the long-press timeout, then lifted
    static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        // (1, 1) lies inside any view that has been laid out.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing past the timeout lets the view's pending long-press callback run while the
        // finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // The up uses the later clock time, so the gesture lasts as long as the wait above.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // AppFilter filters on its own thread and publishes on the main thread, which then lays the grid out
    static void waitForCount(AdapterView<?> grid, int count) {
        // Polls up to 200 times with 10 ms sleeps, about two seconds: each sleep gives the filter
        // thread time to work, and each idle runs the result it posted.
        for (int i = 0; i < 200 && grid.getAdapter().getCount() != count; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here with the last count if the filter never reached the expected one.
        assertEquals(count, grid.getAdapter().getCount());
        // One more idle lets the grid lay out the published result before callers look up item
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
