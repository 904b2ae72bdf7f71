/*
 * Exercises the theme picker and the theme lookups against a fake installed theme and a local
 * content server. setUp serves ../stubs/content on a free port and points the
 * "indianlauncher.server" property at it. tearDown stops the server and clears the property. Each
 * test calls installTheme before building an activity, because the installed themes are read when
 * the screen is set up. The tests cover applying a theme and restoring the default from the grid,
 * the toast for a theme that is already applied, the online tab and its offline message, the
 * fallback to this app's own resources, and the apply broadcast. Applied themes are read back from
 * shared preferences and from the package ThemeResources reports.
 */
package com.welrovan.theme;

import static com.welrovan.TestDevice.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.contentserver.ContentServer;
import com.welrovan.fragment.IndianLauncherActivity;
import com.welrovan.indianlauncher.IndianAppIntroActivity;
import com.welrovan.indianlauncher.IndianSplashActivity;
import com.welrovan.indianlauncher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndianChangeThemeActivityTest {

    /**
     * The package name of the fake installed theme, which installTheme registers.
     */
    static final String THEME = "com.example.theme";
    Application app;
    SharedPreferences prefs;
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Puts the static current package back to the default theme before each test, so that a
        // theme applied in one test does not show up in the next.
        FontProvider.currentPackage = FontProvider.defaultThemePackage;
        // Port 0 lets the server pick any free port, and the files are served from
        // ../stubs/content relative to the working directory.
        server = new ContentServer(0, new File("../stubs/content"));
        server.start();
        // The trailing slash matters because the app appends paths such as "files/Themes/..." to
        // this base.
        System.setProperty("indianlauncher.server", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the property so that no later test reaches the stopped server.
        System.clearProperty("indianlauncher.server");
    }

    @Test
    public void applyingAnInstalledThemeFromTheToolsPageStoresItTakesItsClockAndRestartsTheLauncher() throws Exception {
        installTheme(THEME);
        // The apply path here has the storage and location permissions, whereas the restore test
        // below has none and ends at the intro instead of the splash.
        grantPermissions();
        // Both values are set to something other than -1 so the test can see that applying a theme
        // resets each of them to -1.
        prefs.edit().putInt("icontheme", 3).putInt("wh", 2).commit();
        IndianLauncherActivity launcher = Robolectric.buildActivity(IndianLauncherActivity.class).setup().get();
        launcher.findViewById(R.id.imageViewTheme).performClick();
        IndianChangeThemeActivity activity = Robolectric.buildActivity(IndianChangeThemeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        GridView grid = activity.findViewById(R.id.gvtheme);
        // Entry 0 is this app's own theme. Entry 1 shows the theme's app_name "Example Keyboard
        // Theme" with the word "Keyboard" dropped, which leaves the two spaces in "Example
        // Theme".
        assertEquals("Indian Launcher", name(grid, 0));
        assertEquals("Example  Theme", name(grid, 1));
        // The preview comes from the theme's drawable/themeimg, which ThemePackageResources maps
        // to ph_icon.
        assertEquals(R.drawable.ph_icon, shadowOf(((ImageView) grid.getChildAt(1).findViewById(R.id.item))
                .getDrawable()).getCreatedFromResId());
        // The tick marks the applied theme, which at the start is this app's default.
        assertTrue(ticked(grid, 0));
        assertFalse(ticked(grid, 1));
        screenshot(activity, "themes.png");

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to apply this theme?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The theme list is stored as a count under the list key plus "_size", and one entry per
        // index under "_0", "_1" and so on; a single apply gives a size of 1.
        assertEquals(THEME, ThemeResources.getThemePackage(app));
        assertEquals(1, prefs.getInt(FontProvider.themeListKey + "_size", 0));
        assertEquals(THEME, prefs.getString(FontProvider.themeListKey + "_0", null));
        // After the apply, storing different dial and hour-hand bitmaps does not change the images
        // read back, which shows that the applied theme's clock is used.
        String dial = LauncherSettings.getDialImage(app);
        String hour = LauncherSettings.getHourHandImage(app);
        LauncherSettings.setClockBackground(bitmap(R.drawable.ph_dial_3), app);
        LauncherSettings.setClockHourHand(bitmap(R.drawable.ph_hour_1), app);
        assertEquals(LauncherSettings.getDialImage(app), dial);
        assertEquals(LauncherSettings.getHourHandImage(app), hour);
        assertEquals(-1, prefs.getInt("icontheme", 0));
        assertEquals(-1, prefs.getInt("wh", 0));
        // The launcher restarts through the splash, which is started from the application context
        // and not from the activity.
        assertEquals(IndianSplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The grid is refreshed in place, so the same child views now show the tick on entry 1.
        assertFalse(ticked(grid, 0));
        assertTrue(ticked(grid, 1));
    }

    @Test
    public void thisAppsEntryRestoresTheDefaultThemeAfterADiyThemeAndOpensTheIntroWithoutPermissions() {
        installTheme(THEME);
        // The theme package is stored but isDiyApply is set, and the grid then ticks neither the
        // theme nor, as the restore path shows, treats it as applied.
        prefs.edit().putString(FontProvider.themePackageKey, THEME).putBoolean("isDiyApply", true).commit();
        IndianChangeThemeActivity activity = Robolectric.buildActivity(IndianChangeThemeActivity.class)
                .setup().get();
        idle();
        GridView grid = activity.findViewById(R.id.gvtheme);
        assertFalse(ticked(grid, 1));

        // Tapping position 0, this app's entry, asks to restore the default theme instead of
        // applying one.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to restore Launcher to default theme?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(app.getPackageName(), ThemeResources.getThemePackage(app));
        // The restore clears isDiyApply; the default of true in the read would make the assertion
        // fail if the key were still set.
        assertFalse(prefs.getBoolean("isDiyApply", true));
        // No permissions were granted in this test, so the restore lands on the intro instead of
        // the splash.
        assertEquals(IndianAppIntroActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheAppliedThemeSaysAlreadyApplied() {
        installTheme(THEME);
        prefs.edit().putString(FontProvider.themePackageKey, THEME).commit();
        IndianChangeThemeActivity activity = Robolectric.buildActivity(IndianChangeThemeActivity.class)
                .setup().get();
        idle();
        GridView grid = activity.findViewById(R.id.gvtheme);
        assertTrue(ticked(grid, 1));
        // The dialog count is taken before the tap so the test can show that tapping the applied
        // theme opens no dialog and only shows a toast.
        int dialogs = ShadowDialog.getShownDialogs().size();

        grid.performItemClick(grid.getChildAt(1), 1, 1);

        assertEquals("Already Applied...!", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theOnlineTabListsTheServersThemesLessTheInstalledOnesAndOpensTheStorePage() throws Exception {
        installTheme(THEME);
        IndianChangeThemeActivity activity = Robolectric.buildActivity(IndianChangeThemeActivity.class)
                .setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1).performClick();
        GridView grid = activity.findViewById(R.id.gvonline);
        // The list is fetched off the main thread, so this polls up to 100 times at 50 ms, idling
        // the main looper each time so that the posted result reaches the grid.
        for (int i = 0; i < 100 && grid.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
        // com.example.theme is installed, so it is filtered out of the server's list and only
        // theme2 remains.
        assertEquals(1, grid.getAdapter().getCount());
        // Each grid item is the URL of a preview image, built from the server base plus
        // "files/Themes/<package>.png".
        assertEquals("http://127.0.0.1:" + server.getPort() + "/files/Themes/com.example.theme2.png",
                grid.getAdapter().getItem(0));
        assertEquals(View.GONE, activity.findViewById(R.id.pleasewait).getVisibility());
        ImageView image = grid.getChildAt(0).findViewById(R.id.item);
        // The placeholder's width is recorded so that the loop below can tell when the downloaded
        // image has replaced it.
        int placeholderWidth = image.getDrawable().getIntrinsicWidth();
        screenshot(activity, "themes_online.png"); // Ion loads an image when it is first drawn, then fades it in
        for (int i = 0; i < 100 && image.getDrawable().getIntrinsicWidth() == placeholderWidth; i++) {
            Thread.sleep(50);
            idle();
        }
        screenshot(activity, "themes_online.png");
        // A further second lets the fade-in finish, after which the drawable reports the stub
        // image's width of 64.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        screenshot(activity, "themes_online.png");
        assertEquals(64, image.getDrawable().getIntrinsicWidth());

        for (int i = 0; i < 20; i++) { // each tap, not some, records the theme as pending
            // The flag is cleared before every tap, so each pass proves that this tap set it
            // again.
            IndianChangeThemeActivity.themeSelected = false;
            grid.getChildAt(0).findViewById(R.id.main_relative).performClick();
            assertTrue(IndianChangeThemeActivity.themeSelected);
        }
        // The last tap leaves the pending mode at 2 and the selected theme at the online package.
        assertEquals(2, IndianChangeThemeActivity.pendingMode);
        assertEquals("com.example.theme2", IndianChangeThemeActivity.selectedTheme);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.theme2", store.getDataString());

        // The first back press returns the pager from the online tab to tab 0, and only the second
        // press finishes the activity.
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOnlineTabAsksForAConnectionWhenOffline() {
        // A null active network makes the device offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        IndianChangeThemeActivity activity = Robolectric.buildActivity(IndianChangeThemeActivity.class)
                .setup().get();
        idle();
        // When offline, the please-wait view on the online tab shows a connect message instead of
        // the list.
        assertEquals("Please Connect To Internet..!",
                ((TextView) activity.findViewById(R.id.pleasewait)).getText().toString());
    }

    @Test
    public void themeResourcesReadTheAppliedPackageAndThisAppWhenItIsGone() {
        installTheme(THEME);
        ThemeResources.setThemePackage(THEME, app);
        // Theme values are looked up by name in the theme package's resources; toptext_color is
        // mapped there to colorAccent, and all_apps_icon_size to fb_icon_size.
        assertEquals(app.getResources().getColor(R.color.colorAccent), ThemeResources.getThemeColor("toptext_color", app));
        assertEquals(app.getResources().getDimension(R.dimen.fb_icon_size),
                ThemeResources.getThemeDimension("all_apps_icon_size", app), 0);
        // A boolean that the theme lacks reads false here, even though this app's own value, read
        // below, is true.
        assertFalse(ThemeResources.getThemeBoolean("is_icon_at_back", app));
        assertEquals(R.drawable.ph_dial_3, createdFrom(ThemeResources.getThemeDrawable("c2", app)));
        // h2 is not in the theme's map, so its drawable comes from this app's own h2.
        assertEquals(R.drawable.h2, createdFrom(ThemeResources.getThemeDrawable("h2", app)));

        shadowOf(app.getPackageManager()).removePackage(THEME);

        // Once the package is gone, getThemePackage falls back to this app and also writes that
        // fallback into the stored preference.
        assertEquals(app.getPackageName(), ThemeResources.getThemePackage(app));
        assertEquals(app.getPackageName(), prefs.getString(FontProvider.themePackageKey, null));
        // These are this app's own values: opaque white for toptext_color, true for
        // is_icon_at_back and its own c2 drawable.
        assertEquals(0xFFFFFFFF, ThemeResources.getThemeColor("toptext_color", app));
        assertTrue(ThemeResources.getThemeBoolean("is_icon_at_back", app));
        assertEquals(R.drawable.c2, createdFrom(ThemeResources.getThemeDrawable("c2", app)));
    }

    @Test
    public void aThemeLackingANameDimensionOrDrawableListsNamelessAndTakesThisAppsValues() {
        installTheme(THEME);
        ((ThemePackageResources) ShadowPackageManager.resources.get(THEME)).ids.remove("string/app_name");
        ThemeResources.setThemePackage(THEME, app);
        IndianChangeThemeActivity activity = Robolectric.buildActivity(IndianChangeThemeActivity.class)
                .setup().get();
        idle();
        // A theme without a name is listed with an empty name instead of being dropped.
        assertEquals("", name(activity.findViewById(R.id.gvtheme), 1));
        assertEquals(R.drawable.h2, ThemeResources.getDrawableId("h2", app, THEME));
        // fb_icon_size is missing from the theme's map, so the dimension falls back to this app's
        // value.
        assertEquals(app.getResources().getDimension(R.dimen.fb_icon_size),
                ThemeResources.getThemeDimension("fb_icon_size", app), 0);
    }

    @Test
    public void theApplyBroadcastRecordsAThemeOnceAndKeepsThisAppForAPackageThatIsNotInstalled() {
        installTheme(THEME);
        sendApply(THEME);
        // The second broadcast for the same package does not add a second entry to the theme list.
        sendApply(THEME);
        assertEquals(1, prefs.getInt(FontProvider.themeListKey + "_size", 0));
        assertEquals(THEME, ThemeResources.getThemePackage(app));

        // A package that is not installed leaves this app as the theme and sends the user to the
        // intro.
        sendApply("com.example.gone");
        assertEquals(app.getPackageName(), ThemeResources.getThemePackage(app));
        assertEquals(IndianAppIntroActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    void sendApply(String packageName) {
        // The package name goes in the theme extra and in EXTRA_TEXT, together with the APPLY
        // flag.
        app.sendBroadcast(new Intent(FontProvider.applyAction).putExtra(FontProvider.themeExtraKey, packageName)
                .putExtra("APPLY", true).putExtra(Intent.EXTRA_TEXT, packageName));
        // The broadcast reaches its receivers only when the main looper runs.
        idle();
    }

    void idle() {
        // Runs every task already queued on the main looper, but no delayed tasks that are not yet
        // due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static String name(GridView grid, int position) {
        // Reads the name label of the grid child at the position; this assumes the grid has laid
        // out that child.
        return ((TextView) grid.getChildAt(position).findViewById(R.id.themeName)).getText().toString();
    }

    static boolean ticked(GridView grid, int position) {
        // The tick view is visible only on the entry of the applied theme.
        return grid.getChildAt(position).findViewById(R.id.tick).getVisibility() == View.VISIBLE;
    }

    static int createdFrom(Drawable drawable) {
        // Returns the resource id the drawable was decoded from, as recorded by Robolectric.
        return shadowOf(drawable).getCreatedFromResId();
    }

    Bitmap bitmap(int id) {
        return BitmapFactory.decodeResource(app.getResources(), id);
    }

    // An installed theme app: a package with an activity answering FontProvider.launcherAction
    void installTheme(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        ActivityInfo activity = new ActivityInfo();
        // The activity answers the launcher action below, which is how the theme picker finds
        // installed themes.
        activity.name = packageName + ".Main";
        activity.packageName = packageName;
        activity.applicationInfo = info.applicationInfo;
        info.activities = new ActivityInfo[]{activity};
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = activity;
        // The resolve entry pairs the launcher action with CATEGORY_LAUNCHER, so that a query for
        // that intent returns this theme's activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(FontProvider.launcherAction).addCategory(Intent.CATEGORY_LAUNCHER), resolve);
        // ShadowPackageManager hands out the resources stored under a package's name when that
        // package's resources are asked for, so the theme lookups reach ThemePackageResources.
        ShadowPackageManager.resources.put(packageName, new ThemePackageResources(app.getResources()));
    }

    // The theme app's own resources. Robolectric gives an installed package empty resources, so these answer a
    // few of the names a theme defines with resources of this app other than this app's own for those names.
    static class ThemePackageResources extends Resources {
        /**
         * Maps "type/name" keys to ids of this app's resources; tests remove entries to simulate a
         * theme that lacks them.
         */
        final Map<String, Integer> ids = new HashMap<>();

        ThemePackageResources(Resources app) {
            // It shares this app's assets, metrics and configuration, so the ids it returns load
            // this app's resources.
            super(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration());
            ids.put("string/app_name", R.string.app_name);
            ids.put("drawable/themeimg", R.drawable.ph_icon);
            ids.put("drawable/c2", R.drawable.ph_dial_3);
            ids.put("color/toptext_color", R.color.colorAccent);
            ids.put("dimen/all_apps_icon_size", R.dimen.fb_icon_size);
        }

        @Override
        public int getIdentifier(String name, String type, String packageName) {
            Integer id = ids.get(type + "/" + name);
            // 0 is the value Resources uses for a name it cannot find, and it sends the theme
            // lookups to their fallbacks.
            return id == null ? 0 : id;
        }

        @Override
        public String getString(int id) {
            // The theme's app_name reads as "Example Keyboard Theme", while every other string
            // comes from this app.
            return id == R.string.app_name ? "Example Keyboard Theme" : super.getString(id);
        }
    }

}
