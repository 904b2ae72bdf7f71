/*
 * Tests the wallpaper picker, the preview-and-set screen and the splash's wallpaper dialog against
 * the local content server. startServer serves ../stubs/content on a free port, points the
 * "indianlauncher.server" property at it, stores a tokenid and clears the static selected
 * wallpaper. The picker merges asset wallpapers, those already saved under
 * FontProvider.wallpaperDir and those listed online, downloading an online one when it is tapped.
 * Because loading runs in the background, the tests poll with waitFor, and layout gives the window
 * a fixed 480x800 size so that grid children exist to inspect. The last test uses its own HTTP
 * server that cuts a download short.
 */
package com.welrovan.wallpapar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.constants.FontProvider;
import com.welrovan.contentserver.ContentServer;
import com.welrovan.emoji.StickerManager;
import com.welrovan.fragment.IndianLauncherActivity;
import com.welrovan.fragment.LauncherFragmentState;
import com.welrovan.indianlauncher.IndianSplashActivity;
import com.welrovan.indianlauncher.R;
import com.welrovan.theme.ThemeDrawables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadWallpaperActivityTest {

    ContentServer server;
    Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new ContentServer(0, new File("../stubs/content"));
        server.start();
        // The app appends paths to this base, so it keeps the trailing slash.
        System.setProperty("indianlauncher.server", "http://127.0.0.1:" + server.getPort() + "/");
        // A stored token is needed: the last test shows that without one the picker closes at
        // once.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tokenid", "token").commit();
        // The selected wallpaper is static, so it is cleared to keep an earlier test's bitmap out
        // of the set assertions.
        FontProvider.selectedWallpaper = null;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("indianlauncher.server");
    }

    @Test
    public void theToolsPageWallpaperIconListsAssetThenStorageThenOnlineWallpapers() throws Exception {
        IndianLauncherActivity launcher = Robolectric.buildActivity(IndianLauncherActivity.class).setup().get();
        ViewPager pager = (ViewPager) launcher.findViewById(R.id.launcher_pager);
        View icon = null;
        // Steps through the launcher pages until one of them holds the wallpaper icon, idling
        // after each change so that page's views exist; if no page has it, icon stays null and the
        // click fails.
        for (int i = 0; icon == null && i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            icon = launcher.findViewById(R.id.imageViewWallpapar);
        }
        icon.performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(DownloadWallpaperActivity.class.getName(), intent.getComponent().getClassName());

        // The first instance only waits for the list. The stored wallpaper is saved after it, so
        // the second instance finds it on storage.
        DownloadWallpaperActivity first = Robolectric.buildActivity(DownloadWallpaperActivity.class, intent).setup().get();
        // Five entries are three assets plus the two online wallpapers, wall1 and wall2.
        waitFor(() -> first.adapter != null && first.adapter.getCount() == 5);
        // The 40x60 size differs from the asset and online sizes, so its thumbnail can be told
        // apart below.
        Bitmap stored = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        stored.eraseColor(0xFFCC6633);
        savePng(new File(FontProvider.wallpaperDir, "wall1.png"), stored);

        DownloadWallpaperActivity activity = Robolectric.buildActivity(DownloadWallpaperActivity.class, intent).setup().get();
        // The count is already 5 before the online entry is confirmed, so the test also waits for
        // entry 4 to become ONLINE. The saved wall1 takes the place of its online entry instead of
        // being added, which keeps the count at 5.
        waitFor(() -> activity.adapter != null && activity.adapter.getCount() == 5
                && activity.adapter.getItemAt(4).source.equals("ONLINE"));
        String[] sources = {"ASSET", "ASSET", "ASSET", "SD", "ONLINE"};
        String[] names = {"wall_1.png", "wall_2.png", "wall_3.png", "wall1.png", "wall2.png"};
        for (int i = 0; i < 5; i++) {
            assertEquals(sources[i], activity.adapter.getItemAt(i).source);
            assertEquals(names[i], activity.adapter.getItemAt(i).fileName);
        }
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        screenshot(activity, "wallpapers.png");
        // the thumbnails: assets 36x64, the stored one 40x60, the online thumb 30x50
        waitFor(() -> thumbWidth(grid, 0) == 36 && thumbWidth(grid, 3) == 40 && thumbWidth(grid, 4) == 30);
        // The download overlay is hidden on the saved wallpaper and shown on the online one.
        assertEquals(View.GONE, grid.getChildAt(3).findViewById(R.id.downloadlay).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(4).findViewById(R.id.downloadlay).getVisibility());
        screenshot(activity, "wallpapers.png");
    }

    @Test
    public void tappingAnAssetWallpaperPreviewsItAndSetMakesItTheWallpaperAndTheLauncherBackground() throws Exception {
        DownloadWallpaperActivity activity = Robolectric.buildActivity(DownloadWallpaperActivity.class).setup().get();
        waitFor(() -> activity.adapter != null && activity.adapter.getCount() == 5);
        // Position 0 is the first asset wallpaper, which opens the preview without any download.
        click(activity, 0);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetWallActivity.class.getName(), preview.getComponent().getClassName());

        SetWallActivity set = Robolectric.buildActivity(SetWallActivity.class, preview).setup().get();
        screenshot(set, "setwall.png");
        set.findViewById(R.id.btnsetwall).performClick();
        // Runs the queued set work before the wallpaper and preferences are checked.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        // The system wallpaper is the bitmap handed to the preview in the static selected
        // wallpaper.
        assertEquals(FontProvider.selectedWallpaper.getWidth(), wallpaper.getWidth());
        assertEquals("Set Wallpaper Successfully...!", ShadowToast.getTextOfLatestToast());
        // The "bgbmp" preference holds the launcher background as a string that decodeBitmap turns
        // back into a bitmap; its width of 36 matches the asset wallpaper.
        Bitmap background = LauncherFragmentState.decodeBitmap(
                PreferenceManager.getDefaultSharedPreferences(app).getString("bgbmp", ""));
        assertEquals(36, background.getWidth());
    }

    @Test
    public void tappingAnOnlineWallpaperDownloadsItWithProgressAndThenPreviewsIt() throws Exception {
        DownloadWallpaperActivity activity = Robolectric.buildActivity(DownloadWallpaperActivity.class).setup().get();
        waitFor(() -> activity.adapter != null && activity.adapter.getCount() == 5);
        // Position 3 is wall1, which is still online in this test because nothing was saved
        // beforehand.
        click(activity, 3);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // A finished download turns the entry's source from ONLINE to SD.
        waitFor(() -> activity.adapter.getItemAt(3).source.equals("SD"));

        assertFalse(progress.isShowing());
        assertEquals(100, ((ProgressDialog) progress).getProgress());
        File saved = new File(FontProvider.wallpaperDir, "wall1.png");
        // The saved file must have exactly the stub file's length, so a partial download fails
        // this check.
        assertEquals(new File("../stubs/content/Wallpapers/wall1.png").length(), saved.length());
        // The grid is laid out again so that its child views reflect the refreshed entry.
        layout(activity);
        assertEquals(View.GONE, ((GridView) activity.findViewById(R.id.grid)).getChildAt(3)
                .findViewById(R.id.downloadlay).getVisibility());
        // Once saved, the same entry opens the preview instead of downloading again.
        click(activity, 3);
        assertEquals(SetWallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSplashChangeWallpaperOkSetsTheThemeBackground() throws Exception {
        // The first splash run uses up the first-run state, and the sticker folder makes the next
        // run a later one that shows the wallpaper dialog.
        Robolectric.buildActivity(IndianSplashActivity.class).setup();
        new File(StickerManager.stickersDir).mkdirs();
        // Both values are set so the test can see the accept path clear "bgbmp" to "" and reset
        // "icontheme" to -1.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("bgbmp", "saved").putInt("icontheme", 2).commit();

        Robolectric.buildActivity(IndianSplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonAccept).performClick();
        // Accepting closes the dialog and shows a progress dialog while the wallpaper is set in
        // the background.
        assertFalse(dialog.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper that is set is the theme's background bitmap, compared by width.
        assertEquals(ThemeDrawables.getBackgroundBitmap(app).getWidth(), wallpaper.getWidth());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("bgbmp", null));
        assertEquals(-1, PreferenceManager.getDefaultSharedPreferences(app).getInt("icontheme", 0));
    }

    @Test
    public void withoutATokenTheScreenClosesAndABrokenDownloadLeavesNoFileAndKeepsTheDownloadMark() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("tokenid").commit();
        // Without the token the picker finishes during setup.
        assertTrue(Robolectric.buildActivity(DownloadWallpaperActivity.class).setup().get().isFinishing());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tokenid", "token").commit();

        // a server that lists one wallpaper and breaks off its download half way
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The list endpoint returns a single file name followed by a newline.
        broken.createContext("/list", exchange -> {
            byte[] body = "cut.png\n".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        AtomicInteger requests = new AtomicInteger();
        broken.createContext("/files/", exchange -> {
            // A length of 0 makes the JDK server send a body of unknown length, and the handler
            // never closes the exchange, so the body is still open after 4000 bytes.
            exchange.sendResponseHeaders(200, 0);
            OutputStream out = exchange.getResponseBody();
            out.write(new byte[4000]);
            out.flush();
            if (requests.incrementAndGet() == 2) // the app asks once for the length, then for the bytes
                broken.stop(0);
        });
        broken.start();
        // Sends the app to the broken server for the rest of the test.
        System.setProperty("indianlauncher.server", "http://127.0.0.1:" + broken.getAddress().getPort() + "/");
        try {
            DownloadWallpaperActivity activity = Robolectric.buildActivity(DownloadWallpaperActivity.class).setup().get();
            // Four entries are the three assets plus the one listed file, cut.png, at position 3.
            waitFor(() -> activity.adapter != null && activity.adapter.getCount() == 4);
            click(activity, 3);
            Dialog progress = ShadowDialog.getLatestDialog();
            waitFor(() -> !progress.isShowing());

            // No partial cut.png is left in the wallpaper folder after the broken download.
            assertFalse(new File(FontProvider.wallpaperDir, "cut.png").exists());
            assertEquals("ONLINE", activity.adapter.getItemAt(3).source);
        } finally {
            // Stops the broken server even when an assertion fails before its second request.
            broken.stop(0);
        }
    }

    static void click(DownloadWallpaperActivity activity, int position) {
        // Lays the window out first so the grid has a child view at the position to click.
        layout(activity);
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    static int thumbWidth(GridView grid, int position) {
        // Lays the window out before reading, since thumbnails that have loaded only reach new
        // child views after a layout.
        layout((Activity) grid.getContext());
        return ((ImageView) grid.getChildAt(position).findViewById(R.id.imgTheme)).getDrawable().getIntrinsicWidth();
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Measures at exactly 480x800 and lays out at that size, so the grid creates children and
        // screenshots have a fixed size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Tries 200 times at 50 ms, about 10 seconds, idling the main looper each time so that
        // results posted from background threads are delivered. The condition is checked after the
        // idle, and the loop throws an AssertionError when time runs out.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    static void savePng(File file, Bitmap bitmap) throws Exception {
        // Creates the parent folder first, since the wallpaper folder and "target" may not exist
        // yet.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    // drawn twice a second apart, as Ion's images fade in from their first draw
    static void screenshot(Activity activity, String name) throws Exception {
        layout(activity);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The second draw, a second later, overwrites the same bitmap, so the saved file shows the
        // image after its fade has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        decor.draw(new Canvas(bitmap));
        // Saves under "target" relative to the working directory, replacing any earlier file with
        // the same name.
        savePng(new File("target", name), bitmap);
    }
}
