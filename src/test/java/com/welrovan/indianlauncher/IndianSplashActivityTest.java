/*
 * Drives the launcher's start-up path through Robolectric, from the splash screen into the intro
 * on a first run and into the home screen on a later run. The first test clicks through the
 * intro's slides. It grants the requested permissions when a slide holds, waits for the sticker
 * copy to land on disk, and checks that the intro hands back to the splash. The second test runs
 * the splash once so that a later run can be simulated. It then follows the Go button into the
 * launcher and checks that the launcher lists an installed app and that its taskbar opens the
 * all-apps screen.
 */
package com.welrovan.indianlauncher;

import static com.welrovan.TestDevice.installApp;
import static com.welrovan.TestDevice.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.emoji.EmojiActivityTest;
import com.welrovan.emoji.StickerManager;
import com.welrovan.fragment.IndianAllAppsActivity;
import com.welrovan.fragment.IndianLauncherActivity;
import com.welrovan.model.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Native graphics mode renders real pixels for the home-screen screenshot, and the emoji test's
 * asset-folder shadow is installed for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EmojiActivityTest.ShadowAssetFolders.class)
public class IndianSplashActivityTest {

    @Test
    public void firstRunGoesThroughTheIntroWhichCopiesTheStickersAndEndsAtTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Robolectric.buildActivity(IndianSplashActivity.class).setup().get();
        // On a fresh install the splash starts the intro at once, so its next started intent is
        // the one that gets checked.
        Intent intro = shadowOf(splash).getNextStartedActivity();
        assertEquals(IndianAppIntroActivity.class.getName(), intro.getComponent().getClassName());

        IndianAppIntroActivity activity = Robolectric.buildActivity(IndianAppIntroActivity.class, intro).setup().get();
        // The intro's root layout holds the pager as its first child and the next button as its
        // second, so the same button is clicked for every slide; pager() relies on the same
        // layout.
        View next = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        next.performClick();
        // Without the permissions the first click leaves the pager on slide 0, and only after the
        // shadow grants them does the next click move on.
        assertEquals(0, pager(activity).getCurrentItem());
        shadowOf(app).grantPermissions(PermissionSlide.permissions);
        next.performClick();
        activity.findViewById(R.id.confirm_button).performClick();
        next.performClick();
        // The sticker copy runs off the main thread, so this polls for a thumbnail file up to 50
        // times at 100 ms, about 5 seconds, before moving on.
        for (int i = 0; i < 50 && !new File(StickerManager.thumbDir, "party.png").exists(); i++)
            Thread.sleep(100);
        // Runs the main looper's posts that are due within the next 7 seconds, so delayed steps of
        // the intro finish before the last clicks.
        shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.SECONDS);
        next.performClick();
        next.performClick();

        assertEquals(IndianSplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The copied stickers are kept in per-category folders under stickersDir, with
        // "happy/1.png" among them.
        assertTrue(new File(StickerManager.stickersDir, "happy/1.png").isFile());
    }

    @Test
    public void laterRunAsksToChangeTheWallpaperAndGoOpensTheHomeScreenWithTheInstalledApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installApp(app, "com.example.notes", "Notes");
        // This first splash run uses up the first-run state, and the intro it starts is ignored.
        IndianSplashActivity first = Robolectric.buildActivity(IndianSplashActivity.class).setup().get();
        // With the sticker folder also present, the next splash behaves as a later run and shows
        // its dialog instead of starting the intro.
        new File(StickerManager.stickersDir).mkdirs();

        IndianSplashActivity splash = Robolectric.buildActivity(IndianSplashActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        splash.findViewById(R.id.textViewGo).performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(IndianLauncherActivity.class.getName(), home.getComponent().getClassName());

        IndianLauncherActivity launcher = Robolectric.buildActivity(IndianLauncherActivity.class, home).setup().get();
        // The launcher's pager has four pages.
        assertEquals(4, ((ViewPager) launcher.findViewById(R.id.launcher_pager)).getAdapter().getCount());
        boolean listed = false;
        // appList is static and is filled while the launcher is set up, so the app installed
        // through the package manager before the launcher was built must appear in it.
        for (AppInfo info : IndianLauncherActivity.appList)
            listed |= info.label.equals("Notes");
        assertTrue(listed);
        screenshot(launcher, "home.png");

        launcher.findViewById(R.id.taskbar_5).performClick();
        assertEquals(IndianAllAppsActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * This lookup is tied to the intro layout, where the pager is the first child of the content
     * root's first child.
     */
    static ViewPager pager(Activity activity) {
        return (ViewPager) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

}
