/*
 * Tests the sticker feature end to end. The intro copies the bundled packs from assets to storage,
 * EmojiActivity shows one tab per pack and shares a tapped sticker, and OnlineEmojiActivity lists
 * packs served by a local ContentServer, then downloads and unzips them. setUp starts the splash,
 * which on a first run launches the intro; copyBundledPacksThroughTheIntro picks up that started
 * intent, so tests call it before touching any pack. startServer points the
 * "indianlauncher.server" property, read by ServiceConfig, at the running server, and tearDown
 * stops the server and clears the property. Background work is awaited with real sleeps between
 * main-looper idles, in bounded rounds.
 */
package com.welrovan.emoji;

import static com.welrovan.TestDevice.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The ShadowAssetFolders shadow replaces the AssetManager shadow for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EmojiActivityTest.ShadowAssetFolders.class)
public class EmojiActivityTest {

    // Robolectric's AssetManager.list names the files of sub-folders "folder/file" where a device names "folder"
    // (CppApkAssets.ForEachFile); StickerAssetCopier lists assets/stickers as a device does.
    @Implements(AssetManager.class)
    public static class ShadowAssetFolders extends ShadowArscAssetManager14 {
        /**
         * Keeps only the first path segment of each listed name and drops duplicates while keeping
         * their order; for example "happy/1.png" and "happy/2.png" become one entry, "happy".
         */
        @Implementation
        protected static String[] nativeList(long ptr, String path) throws IOException {
            LinkedHashSet<String> names = new LinkedHashSet<>();
            for (String name : ShadowArscAssetManager10.nativeList(ptr, path))
                names.add(name.split("/")[0]);
            return names.toArray(new String[0]);
        }
    }

    Application app;
    /**
     * Null unless the test called startServer.
     */
    ContentServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the splash sets StickerManager's folders; on a first run it opens the intro
        Robolectric.buildActivity(IndianSplashActivity.class).setup();
    }

    /**
     * Clearing the property makes later tests fall back to ServiceConfig's default URL instead of
     * a port that is no longer served.
     */
    @After
    public void tearDown() {
        if (server != null)
            server.stop();
        System.clearProperty("indianlauncher.server");
    }

    @Test
    public void introCopiesTheBundledPacksWhichTheToolsPageShowsAsTabs() throws Exception {
        copyBundledPacksThroughTheIntro();
        // The thumbnail is copied into thumbDir, named after its pack.
        assertTrue(new File(StickerManager.thumbDir, "happy.png").exists());

        EmojiActivity emoji = openFromToolsPage();
        ViewPager pager = emoji.viewPager;
        // The two bundled packs appear as tabs in this order, "happy" then "party".
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("happy", pager.getAdapter().getPageTitle(0));
        assertEquals("party", pager.getAdapter().getPageTitle(1));
        // The first tab's grid holds the three stickers of "happy".
        assertEquals(3, grid(emoji).getAdapter().getCount());
        screenshot(emoji, "emoji.png");
    }

    @Test
    public void tapOnAStickerSharesItThroughTheFileProviderInAChooser() throws Exception {
        copyBundledPacksThroughTheIntro();
        EmojiActivity emoji = Robolectric.buildActivity(EmojiActivity.class).setup().get();
        GridView grid = grid(emoji);
        // Taps the first sticker of the first pack.
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        Intent chooser = shadowOf(emoji).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The SEND intent grants read permission on the URI, so the receiving app can open the
        // file.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.welrovan.indianlauncher.fileprovider", uri.getAuthority());
        // Querying the content URI gives the file's name and size; the size must equal that of the
        // same-named file in the happy pack folder.
        Cursor file = app.getContentResolver().query(uri, null, null, null, null);
        assertTrue(file.moveToFirst());
        String name = file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        assertEquals(new File(StickerManager.stickersDir, "happy/" + name).length(),
                file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        file.close();
    }

    @Test
    public void onlineListDownloadsAPackWhichEmojiActivityThenShows() throws Exception {
        copyBundledPacksThroughTheIntro();
        // The stub content folder is found relative to the working directory.
        startServer(new File("../stubs/content"));
        ActivityController<EmojiActivity> emojiController = Robolectric.buildActivity(EmojiActivity.class).setup();
        EmojiActivity emoji = emojiController.get();
        OnlineEmojiActivity online = openOnlinePacks(emojiController);
        GridView list = waitForList(online);
        assertEquals(2, list.getAdapter().getCount());
        screenshot(online, "online_emoji.png");

        list.performItemClick(list.getChildAt(0), 0, 0);
        // Tapping an online pack shows a progress dialog for the download.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Waits up to 100 rounds of 50 ms for the completion toast.
        for (int i = 0; i < 100 && !"Download Completed".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A downloaded pack drops off the online list.
        assertEquals(1, list.getAdapter().getCount());
        // The pack is unzipped into its own folder, holding two stickers; its thumbnail is kept
        // and the zip is deleted.
        assertEquals(2, new File(StickerManager.stickersDir, "animals").list().length);
        assertTrue(new File(StickerManager.thumbDir, "animals.png").exists());
        assertFalse(new File(StickerManager.stickersDir, "animals.zip").exists());

        online.findViewById(R.id.ivbtn_back).performClick();
        assertTrue(online.isFinishing());
        // Restarting the paused EmojiActivity reloads its packs, so the new "animals" tab appears
        // first of three.
        emojiController.restart().resume();
        assertEquals(3, emoji.viewPager.getAdapter().getCount());
        assertEquals("animals", emoji.viewPager.getAdapter().getPageTitle(0));

        // the next visit lists only the packs that are not here yet
        OnlineEmojiActivity again = openOnlinePacks(emojiController);
        assertEquals(1, waitForList(again).getAdapter().getCount());
    }

    @Test
    public void tapWithoutAConnectionSaysSo() throws Exception {
        copyBundledPacksThroughTheIntro();
        startServer(new File("../stubs/content"));
        OnlineEmojiActivity online = openOnlinePacks(Robolectric.buildActivity(EmojiActivity.class).setup());
        GridView list = waitForList(online);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means the tap only shows a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("No Internet Connection Found", ShadowToast.getTextOfLatestToast());
        // No dialog was shown at any point in this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPackWhoseZipDoesNotUnzipStaysOnTheListAndIsNotAdded() throws Exception {
        // A temporary server root with the same Stickers and StickerThumbs folders as the stub
        // content.
        File root = Files.createTempDirectory("content").toFile();
        new File(root, "Stickers").mkdirs();
        new File(root, "StickerThumbs").mkdirs();
        // a zip cut short in its first sticker
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("broken/1.png"));
        zip.write(Files.readAllBytes(new File("../stubs/content/StickerThumbs/animals.png").toPath()));
        zip.close();
        // Keeps 60 bytes: a 30-byte local header plus the 12-character name "broken/1.png" make
        // 42, which leaves 18 bytes of sticker data and no central directory.
        Files.write(new File(root, "Stickers/broken.zip").toPath(), Arrays.copyOf(bytes.toByteArray(), 60));
        Files.copy(new File("../stubs/content/StickerThumbs/animals.png").toPath(),
                new File(root, "StickerThumbs/broken.png").toPath());
        // The server is started before the intro copy, and every test calls startServer before
        // opening the online screen.
        startServer(root);
        copyBundledPacksThroughTheIntro();

        OnlineEmojiActivity online = openOnlinePacks(Robolectric.buildActivity(EmojiActivity.class).setup());
        GridView list = waitForList(online);
        // A failed download still closes the dialog, but shows no toast.
        downloadFirstUntilTheDialogCloses(list);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The broken pack stays on the online list, it is not added as a local pack, and its zip
        // is removed.
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(StickerManager.packNames.contains("broken"));
        assertFalse(new File(StickerManager.stickersDir, "broken.zip").exists());
    }

    @Test
    public void aZipLeftAmongThePacksDoesNotHideThem() throws Exception {
        copyBundledPacksThroughTheIntro();
        // A 10-byte file named like a pack zip, placed directly in the stickers folder.
        Files.write(new File(StickerManager.stickersDir, "animals.zip").toPath(), new byte[10]);
        EmojiActivity emoji = Robolectric.buildActivity(EmojiActivity.class).setup().get();
        // The stray zip is not counted as a pack, and "party" is still the second tab.
        assertEquals(2, emoji.viewPager.getAdapter().getCount());
        assertEquals("party", emoji.viewPager.getAdapter().getPageTitle(1));
    }

    @Test
    public void theStickersStayWhenTheScreenIsRecreated() throws Exception {
        copyBundledPacksThroughTheIntro();
        ActivityController<EmojiActivity> emoji = Robolectric.buildActivity(EmojiActivity.class).setup();
        grid(emoji.get());
        // The grid of the new activity made by recreate() still holds all three stickers.
        assertEquals(3, grid(emoji.recreate().get()).getAdapter().getCount());
    }

    @Test
    public void aPackWithAnEntryOutsideItsFolderWritesNothingThereAndStaysOnTheList() throws Exception {
        File root = Files.createTempDirectory("content").toFile();
        new File(root, "Stickers").mkdirs();
        new File(root, "StickerThumbs").mkdirs();
        byte[] png = Files.readAllBytes(new File("../stubs/content/StickerThumbs/animals.png").toPath());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("up/1.png"));
        zip.write(png);
        // An entry whose path climbs out of the pack folder, next to a normal entry inside "up".
        zip.putNextEntry(new ZipEntry("../up.png"));
        zip.write(png);
        zip.close();
        Files.write(new File(root, "Stickers/up.zip").toPath(), bytes.toByteArray());
        Files.write(new File(root, "StickerThumbs/up.png").toPath(), png);
        startServer(root);
        copyBundledPacksThroughTheIntro();

        OnlineEmojiActivity online = openOnlinePacks(Robolectric.buildActivity(EmojiActivity.class).setup());
        GridView list = waitForList(online);
        downloadFirstUntilTheDialogCloses(list);
        // No file may appear one level above the stickers folder.
        assertFalse(new File(StickerManager.stickersDir, "../up.png").exists());
        assertEquals(1, list.getAdapter().getCount());
    }

    // what the intro's set-up button starts: AppIntroLoadTask, then StickerAssetCopier
    void copyBundledPacksThroughTheIntro() throws Exception {
        // The intro intent is the one the splash started in setUp.
        Intent intro = shadowOf(app).getNextStartedActivity();
        assertEquals(IndianAppIntroActivity.class.getName(), intro.getComponent().getClassName());
        Robolectric.buildActivity(IndianAppIntroActivity.class, intro).setup().get().startIntroLoader();
        // Waits up to 100 rounds of 50 ms for party.png, the thumbnail awaited as the sign that
        // the copy is done; a further 100 ms and a looper idle then run the work it posted.
        for (int i = 0; i < 100 && !new File(StickerManager.thumbDir, "party.png").exists(); i++)
            Thread.sleep(50);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // EmojiActivity's "More Stickers"
    OnlineEmojiActivity openOnlinePacks(ActivityController<EmojiActivity> emoji) throws Exception {
        emoji.get().findViewById(R.id.buttonMore).performClick();
        Intent more = shadowOf(emoji.get()).getNextStartedActivity();
        assertEquals(OnlineEmojiActivity.class.getName(), more.getComponent().getClassName());
        // Pausing and stopping EmojiActivity, as leaving it would, lets a test later call
        // restart() and resume() on it.
        emoji.pause().stop();
        return Robolectric.buildActivity(OnlineEmojiActivity.class, more).setup().get();
    }

    EmojiActivity openFromToolsPage() {
        IndianLauncherActivity launcher = Robolectric.buildActivity(IndianLauncherActivity.class).setup().get();
        launcher.findViewById(R.id.imageViewEmoji).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EmojiActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EmojiActivity.class, intent).setup().get();
    }

    void startServer(File root) throws Exception {
        // Port 0 is passed, and the port actually used is read back with getPort for the server
        // URL.
        server = new ContentServer(0, root);
        server.start();
        System.setProperty("indianlauncher.server", "http://127.0.0.1:" + server.getPort() + "/");
    }

    static void downloadFirstUntilTheDialogCloses(GridView list) throws Exception {
        // Taps the first pack and waits up to 100 rounds of 50 ms for its dialog to close,
        // whatever the outcome.
        list.performItemClick(list.getChildAt(0), 0, 0);
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static GridView waitForList(OnlineEmojiActivity online) throws Exception {
        // infoText stays visible while the list is loading; this waits for it to hide, then
        // returns the packs grid.
        for (int i = 0; i < 100 && online.infoText.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (GridView) online.findViewById(R.id.gvstickers);
    }

    static GridView grid(EmojiActivity emoji) {
        // Idling first lets the pager build its pages; the first page's first child is its sticker
        // grid.
        shadowOf(Looper.getMainLooper()).idle();
        return (GridView) ((ViewGroup) emoji.viewPager.getChildAt(0)).getChildAt(0);
    }

}
