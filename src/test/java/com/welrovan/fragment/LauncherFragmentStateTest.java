/*
 * Robolectric tests drive the launcher activity and check what its tools page (firstFragment) and
 * home page (secondFragment) show and start. Each test first seeds shadowed system services:
 * Wi-Fi, Bluetooth, audio, notification policy, location, settings or the package manager. It then
 * starts a fresh launcher with start(), clicks views, and reads back the next started intent, the
 * latest toast or dialog, or the icon bitmaps, which shows() compares with named theme bitmaps.
 * App list reloads are driven by calling the install receiver by hand and reading the activity's
 * static lists.
 */
package com.welrovan.fragment;

import static com.welrovan.TestDevice.installApp;
import static com.welrovan.TestDevice.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvirix.diy.DIYActivity;
import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.customview.AnalogClock;
import com.welrovan.emoji.EmojiActivity;
import com.welrovan.features.IndianSettingsActivity;
import com.welrovan.indianlauncher.IndianClockThemeActivity;
import com.welrovan.indianlauncher.R;
import com.welrovan.model.AppInfo;
import com.welrovan.receiver.AppInstallReceiver;
import com.welrovan.theme.IndianChangeThemeActivity;
import com.welrovan.theme.ThemeDrawables;
import com.welrovan.wallpapar.DownloadWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Native graphics mode gives real bitmap pixels, which the sameAs comparisons and the screenshots
 * in these tests depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherFragmentStateTest {

    // The geocoding service: one address for any place
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "12 MG Road, Pune");
            return Collections.singletonList(address);
        }
    }

    /**
     * The Robolectric application. Its system services are seeded before each launcher is started,
     * and it receives the test broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void toolsIconsOpenTheirScreens() throws Exception {
        IndianLauncherActivity launcher = start();
        View tools = launcher.firstFragment.getView();
        // icons and screens are parallel arrays: the icon at index i must start the activity at
        // the same index in screens, so adding an icon means adding its screen at the same
        // position.
        int[] icons = {R.id.imageViewWallpapar, R.id.imageViewclock, R.id.imageViewTheme, R.id.imageViewThemeSetting,
                R.id.imageViewEmoji, R.id.imageViewDiy};
        Class<?>[] screens = {DownloadWallpaperActivity.class, IndianClockThemeActivity.class,
                IndianChangeThemeActivity.class, IndianSettingsActivity.class, EmojiActivity.class, DIYActivity.class};
        for (int i = 0; i < icons.length; i++) {
            // getNextStartedActivity removes the intent from the shadow's queue, so each click's
            // intent is checked before the next click adds another.
            tools.findViewById(icons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
        screenshot(launcher, "tools.png");
    }

    @Test
    public void togglesSwitchWifiBluetoothAndSoundAndTheirIcons() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Notification policy access is granted so that the sound toggle changes the ringer mode;
        // without it, the later test expects the access settings screen to open instead.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationPolicyAccessGranted(true);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        IndianLauncherActivity launcher = start();
        View tools = launcher.firstFragment.getView();

        ImageView wifiIcon = (ImageView) tools.findViewById(R.id.imageViewWifi);
        // Wi-Fi was enabled before start, so the first click must turn it off and the second turn
        // it back on, with the icon following each change.
        wifiIcon.performClick();
        assertFalse(wifi.isWifiEnabled());
        assertTrue(shows(wifiIcon, "wifi_off"));
        wifiIcon.performClick();
        assertTrue(wifi.isWifiEnabled());
        assertTrue(shows(wifiIcon, "wifi_on"));

        ImageView bluetoothIcon = (ImageView) tools.findViewById(R.id.imageViewBlutooth);
        // Bluetooth was disabled before start, so the icon already shows off before any click.
        assertTrue(shows(bluetoothIcon, "bluetooth_off"));
        bluetoothIcon.performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(shows(bluetoothIcon, "bluetooth_on"));
        bluetoothIcon.performClick();
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(shows(bluetoothIcon, "bluetooth_off"));

        ImageView soundIcon = (ImageView) tools.findViewById(R.id.imageViewSound);
        // The ringer cycles normal, silent, vibrate, normal, with a toast naming each new mode.
        // The vibrate step is reached here; the no-vibrator test expects it to be skipped.
        soundIcon.performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertTrue(shows(soundIcon, "sound_silent"));
        assertEquals("Now in Silent Mode", ShadowToast.getTextOfLatestToast());
        soundIcon.performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals("Now in Vibrate Mode", ShadowToast.getTextOfLatestToast());
        soundIcon.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertTrue(shows(soundIcon, "sound_normal"));
        assertEquals("Now in Ringing Mode", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brightnessDialogSeekBarSetsTheScreenBrightness() throws Exception {
        // Brightness is seeded to 80 so the seek bar's starting progress can be checked against
        // the stored setting.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 80);
        IndianLauncherActivity launcher = start();
        launcher.firstFragment.getView().findViewById(R.id.imageViewBrightness).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getWindow().isFloating());
        // Drains the work posted to the main looper so the dialog's views are laid out before the
        // screenshot and the lookups.
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(dialog.getWindow().getDecorView(), "brightness.png");
        SeekBar bar = (SeekBar) dialog.findViewById(R.id.seek_bright);
        assertEquals(80, bar.getProgress());
        // setProgress fires the change listener, which must write the progress straight into the
        // system setting: 200 in, 200 stored.
        bar.setProgress(200);
        assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        // setProgress does not simulate a touch, so onStopTrackingTouch is called by hand; the
        // dialog is expected to close once tracking stops.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeShowsTimeAndDateAndSearchSendsTheTextToAWebSearch() throws Exception {
        // The controller is kept so that the same activity can be paused and resumed later in the
        // test.
        ActivityController<IndianLauncherActivity> controller = Robolectric.buildActivity(IndianLauncherActivity.class).setup();
        IndianLauncherActivity launcher = controller.get();
        ((ViewPager) launcher.findViewById(R.id.launcher_pager)).setCurrentItem(1, false);
        View home = launcher.secondFragment.getView();
        // the texts are set again each time the home screen comes back
        ((TextView) home.findViewById(R.id.textViewHour)).setText("");
        // Pause and resume must fill the blanked hour again; if the texts were set only at
        // creation, the hour would stay empty.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The hour is expected in 12-hour form (01 to 12) and the minute with a leading colon; for
        // example 9:05 shows as "09" and ":05".
        assertTrue(((TextView) home.findViewById(R.id.textViewHour)).getText().toString().matches("(0[1-9]|1[0-2])"));
        assertTrue(((TextView) home.findViewById(R.id.textViewMinute)).getText().toString().matches(":[0-5][0-9]"));
        // The expected date is built with the same pattern and the US locale: weekday and month
        // abbreviations separated by two spaces, then the day with no leading zero.
        assertEquals(new SimpleDateFormat("EEE  MMM d", Locale.US).format(new Date()),
                ((TextView) home.findViewById(R.id.textViewDate)).getText().toString());

        EditText box = (EditText) home.findViewById(R.id.editTextSearch);
        box.requestFocus();
        // A single-element array lets the lambda record a focus loss, since a lambda can only
        // capture effectively final locals.
        boolean[] lostFocus = {false};
        box.setOnFocusChangeListener((v, hasFocus) -> lostFocus[0] |= !hasFocus);
        // A key press inside the box must not take focus away from it.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_I));
        assertFalse(lostFocus[0]);
        box.setText("indian launcher");
        home.findViewById(R.id.imageViewSearch).performClick();
        Intent search = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        // The web search must be aimed at the search app's package, with the typed text as the
        // query extra.
        assertEquals("com.google.android.googlequicksearchbox", search.getPackage());
        assertEquals("indian launcher", search.getStringExtra("query"));
        screenshot(launcher, "home.png");
    }

    @Test
    public void socialIconOpensTheInstalledAppOrItsStorePage() throws Exception {
        // Only the first social app is installed, so its icon must launch that app directly. The
        // other three are not installed and must open the store details page for their own
        // package.
        installApp(app, "com.whatsapp", "WhatsApp");
        IndianLauncherActivity launcher = start();
        View home = launcher.secondFragment.getView();

        home.findViewById(R.id.imageViewWhatsApp).performClick();
        Intent open = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.whatsapp", open.getComponent().getPackageName());

        int[] icons = {R.id.imageViewFacebook, R.id.imageViewMessenger, R.id.imageViewTwitter};
        String[] packages = {"com.facebook.katana", "com.facebook.orca", "com.twitter.android"};
        for (int i = 0; i < icons.length; i++) {
            home.findViewById(icons[i]).performClick();
            Intent store = shadowOf(launcher).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The expected URI is the market details prefix plus the package at the same index as
            // the clicked icon.
            assertEquals(Uri.parse("market://details?id=" + packages[i]), store.getData());
        }
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void lastKnownLocationBecomesTheAddressLine() throws Exception {
        // Fine location permission and a GPS last-known location are both seeded. The coordinates
        // themselves do not matter, because the shadow geocoder ignores them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        IndianLauncherActivity launcher = start();
        TextView line = (TextView) launcher.secondFragment.getView().findViewById(R.id.textViewLocation);
        // Sleeps in real time so work off the main thread can finish, then drains the main looper
        // to run what it posted. It stops once text appears or after 50 rounds (about 5 seconds),
        // and the assert reports any failure.
        for (int i = 0; i < 50 && line.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("12 MG Road, Pune\n", line.getText().toString());
        assertEquals(View.VISIBLE, line.getVisibility());
    }

    @Test
    public void installedOrRemovedAppReloadsTheLauncherLists() throws Exception {
        IndianLauncherActivity launcher = start();
        // appList and pages are static fields of the activity, so they are read without an
        // instance.
        assertFalse(listed("Notes"));
        installApp(app, "com.example.notes", "Notes");
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.notes");
        assertTrue(listed("Notes"));
        // pages holds the apps split into pages; the new app must appear on one of them as well as
        // in appList.
        boolean paged = false;
        for (List<AppInfo> page : IndianLauncherActivity.pages)
            for (AppInfo info : page)
                paged |= info.label.equals("Notes");
        assertTrue(paged);

        // Both the activity and the package are removed so the package manager no longer finds the
        // app before the removal broadcast is handled.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.example.notes", "com.example.notes.Main"));
        shadowOf(app.getPackageManager()).removePackage("com.example.notes");
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes");
        assertFalse(listed("Notes"));
    }

    // --- the rules and branches behind the tests above ---

    @Test
    public void soundOpensNotificationAccessSettingsWithoutAccessAndSkipsVibrateWithoutAVibrator() throws Exception {
        // Notification policy access is not granted here, so the click must open the access
        // settings screen and leave the ringer mode unchanged.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        IndianLauncherActivity launcher = start();
        View soundIcon = launcher.firstFragment.getView().findViewById(R.id.imageViewSound);
        soundIcon.performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS,
                shadowOf(launcher).getNextStartedActivity().getAction());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationPolicyAccessGranted(true);
        // With no vibrator the cycle must go from normal to silent and straight back to normal,
        // skipping vibrate.
        shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).setHasVibrator(false);
        soundIcon.performClick();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        soundIcon.performClick();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    @Test
    public void systemBroadcastsUpdateTheToggleIcons() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        IndianLauncherActivity launcher = start();
        View tools = launcher.firstFragment.getView();

        // Each state change happens without any click, and only the following broadcast can tell
        // the tools page to update its icon.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        // wifi off while mobile data is connected
        wifi.setWifiEnabled(false);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // Drains the main looper so the queued broadcasts reach the registered receivers before
        // the icons are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows((ImageView) tools.findViewById(R.id.imageViewWifi), "wifi_off"));
        assertTrue(shows((ImageView) tools.findViewById(R.id.imageViewBlutooth), "bluetooth_on"));
        assertTrue(shows((ImageView) tools.findViewById(R.id.imageViewSound), "sound_silent"));
    }

    @Test
    public void withoutABluetoothAdapterItsIconStaysOff() throws Exception {
        // Makes BluetoothAdapter.getDefaultAdapter return null for this test, so the click has to
        // cope with having no adapter.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        ImageView icon = (ImageView) start().firstFragment.getView().findViewById(R.id.imageViewBlutooth);
        icon.performClick();
        assertTrue(shows(icon, "bluetooth_off"));
    }

    @Test
    public void theToolsPageHoldsOneStatusReceiverWhileItsViewLives() throws Exception {
        ActivityController<IndianLauncherActivity> controller = Robolectric.buildActivity(IndianLauncherActivity.class).setup();
        ViewPager pager = (ViewPager) controller.get().findViewById(R.id.launcher_pager);
        // Paging away to index 3 and back to 0 makes the tools page leave and return; exactly one
        // receiver must be registered afterwards, not one per return.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, statusReceivers());
        // Destroying the activity must unregister the receiver, bringing the count to zero.
        controller.pause().stop().destroy();
        assertEquals(0, statusReceivers());
    }

    @Test
    public void analogClockShowsTheSavedDialAndHandsAndRuns() throws Exception {
        // nothing saved: the theme's clock 2
        IndianLauncherActivity launcher = start();
        AnalogClock clock = (AnalogClock) launcher.firstFragment.getView().findViewById(R.id.Analogclock);
        Bitmap dial = ((BitmapDrawable) clock.getBackground()).getBitmap();
        // The dial is expected to be the theme bitmap "c2" scaled to 300x300 with filtering, so
        // the test builds the same scaled bitmap to compare pixels.
        assertTrue(dial.sameAs(Bitmap.createScaledBitmap(ThemeDrawables.getDrawableBitmap(app, "c2"), 300, 300, true)));
        // Child 2 of the clock is the second-hand image view. The clock theme test reads child 0
        // as the hour hand.
        ImageView secondHand = (ImageView) clock.getChildAt(2);
        assertNotNull(((BitmapDrawable) secondHand.getDrawable()).getBitmap());

        // a picked clock shows when the page resumes
        LauncherSettings.setClockBackground(ThemeDrawables.getDrawableBitmap(app, "c3"), app);
        LauncherSettings.setClockSecondHand(ThemeDrawables.getDrawableBitmap(app, "s3"), app);
        // A new launcher is started after saving so the page reads the saved bitmaps when it is
        // created.
        launcher = start();
        clock = (AnalogClock) launcher.firstFragment.getView().findViewById(R.id.Analogclock);
        secondHand = (ImageView) clock.getChildAt(2);
        assertTrue(((BitmapDrawable) clock.getBackground()).getBitmap().sameAs(
                Bitmap.createScaledBitmap(ThemeDrawables.getDrawableBitmap(app, "c3"), 300, 300, true)));
        assertTrue(((BitmapDrawable) secondHand.getDrawable()).getBitmap().sameAs(
                Bitmap.createScaledBitmap(ThemeDrawables.getDrawableBitmap(app, "s3"), 300, 300, true)));

        // and it ticks: the second hand turns every second
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Animation first = secondHand.getAnimation();
        assertNotNull(first);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // Each tick must set a new Animation on the hand, so after another second the object must
        // differ from the first one.
        assertTrue(first != secondHand.getAnimation());
        screenshot(launcher, "clock.png");
    }

    @Test
    public void savedFontColourAndDiyIconThemeApplyToThePages() throws Exception {
        // Font position 3 is checked below against FontProvider's typeface for that same index.
        // "icontheme" 1 goes with the t1 icon bitmaps asserted afterwards.
        LauncherSettings.setFontColor(Color.YELLOW, app);
        LauncherSettings.setFontPosition(3, app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("icontheme", 1).commit();
        IndianLauncherActivity launcher = start();
        View tools = launcher.firstFragment.getView();
        View home = launcher.secondFragment.getView();
        for (int id : new int[]{R.id.textViewOne, R.id.textViewFive, R.id.textViewFacebook, R.id.textViewHour}) {
            // The IDs are looked up on the whole activity, so texts on different pages must all
            // carry the saved colour and typeface.
            TextView text = (TextView) launcher.findViewById(id);
            assertEquals(Color.YELLOW, text.getCurrentTextColor());
            assertEquals(FontProvider.getFontTypeface(app, 3), text.getTypeface());
        }
        assertTrue(((BitmapDrawable) ((ImageView) tools.findViewById(R.id.imageViewWallpapar)).getDrawable()).getBitmap()
                .sameAs(ThemeDrawables.getBitmapOrNull(app, "background_t1")));
        assertTrue(((BitmapDrawable) ((ImageView) tools.findViewById(R.id.imageViewDiy)).getDrawable()).getBitmap()
                .sameAs(ThemeDrawables.getBitmapOrNull(app, "diy_t1")));

        // the theme's icon size and plate: the plate sits behind the app icon
        int size = (int) app.getResources().getDimension(R.dimen.fb_icon_size);
        assertEquals(size, home.findViewById(R.id.imageViewTwitter).getLayoutParams().width);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivbacktw).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ivtoptw).getVisibility());
        // The search box takes its text colour from the theme colour named toptext_color, not from
        // the saved yellow.
        assertEquals(ThemeDrawables.getThemeColor(app, "toptext_color"),
                ((EditText) home.findViewById(R.id.editTextSearch)).getCurrentTextColor());
    }

    @Test
    public void emptySearchDoesNothingAndTheLocationLineHidesWithoutALocation() throws Exception {
        IndianLauncherActivity launcher = start();
        View home = launcher.secondFragment.getView();
        // With no text, the search click must start nothing. With no location seeded, the location
        // line must stay hidden.
        home.findViewById(R.id.imageViewSearch).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(View.GONE, home.findViewById(R.id.textViewLocation).getVisibility());
    }

    @Test
    public void withoutTheSearchAppTheBrowserSearchesAndWithoutTheStoreAppTheWebStoreOpens() throws Exception {
        IndianLauncherActivity launcher = start();
        View home = launcher.secondFragment.getView();
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // only intents given a ResolveInfo below can start.
        shadowOf(app).checkActivities(true);
        // The browser URI carries the encoded query, with the space written as %20.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com/#q=indian%20launcher"));
        Intent webStore = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.twitter.android"));
        // Only the browser search and this web store page are made resolvable. The search app and
        // store app intents therefore fail, and the fallbacks are taken.
        for (Intent intent : new Intent[]{browser, webStore}) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, resolveInfo("com.example.browser"));
        }
        ((EditText) home.findViewById(R.id.editTextSearch)).setText("indian launcher");
        home.findViewById(R.id.imageViewSearch).performClick();
        assertEquals(browser.getData(), shadowOf(launcher).getNextStartedActivity().getData());

        home.findViewById(R.id.imageViewTwitter).performClick();
        assertEquals(webStore.getData(), shadowOf(launcher).getNextStartedActivity().getData());

        // This icon's web store page was not registered, so nothing starts and a toast reports it
        // instead.
        home.findViewById(R.id.imageViewFacebook).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("Play Store not Installed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOtherPagesShow() throws Exception {
        IndianLauncherActivity launcher = start();
        ViewPager pager = (ViewPager) launcher.findViewById(R.id.launcher_pager);
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(launcher.fourthFragment.getView());
        // The pager must settle on index 3, and the fourth page's view must exist.
        assertEquals(3, pager.getCurrentItem());
    }

    private IndianLauncherActivity start() {
        // setup runs create, start, post-create, resume and visible. The following idle runs any
        // work those steps posted before views are read.
        IndianLauncherActivity launcher = Robolectric.buildActivity(IndianLauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    // The system hands the package broadcast to the manifest's receiver (Robolectric registers it without the
    // "package" data scheme, so it cannot match the broadcast itself)
    private void packageBroadcast(String action, String packageName) {
        // Drains the main looper so work the receiver posts, such as reloading the lists, finishes
        // before the asserts.
        new AppInstallReceiver().onReceive(app, new Intent(action, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long statusReceivers() {
        // Counts the registered receivers whose receiver object is a StatusReceiver, across every
        // registration the application holds.
        return shadowOf(app).getRegisteredReceivers().stream().filter(w -> w.broadcastReceiver instanceof StatusReceiver).count();
    }

    private boolean shows(ImageView view, String name) {
        // Compares the pixels of the icon's current bitmap with the theme bitmap of that name. An
        // icon drawable that is not a BitmapDrawable throws ClassCastException here.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(ThemeDrawables.getDrawableBitmap(app, name));
    }

    private static boolean listed(String label) {
        // Exact, case-sensitive match on the label. The first hit returns true, and duplicates do
        // not matter.
        for (AppInfo info : IndianLauncherActivity.appList)
            if (info.label.equals(label))
                return true;
        return false;
    }

    private static ResolveInfo resolveInfo(String packageName) {
        // A minimal ResolveInfo with the package and activity name filled in, enough for the
        // package manager shadow to resolve an intent to this package.
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".Main";
        resolve.activityInfo.applicationInfo = new ApplicationInfo();
        resolve.activityInfo.applicationInfo.packageName = packageName;
        return resolve;
    }

}
