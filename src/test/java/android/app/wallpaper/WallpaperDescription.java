// Stand-in for android.app.wallpaper.WallpaperDescription (Android SDK 36; not in android-all 35, which the tests run
// on): Robolectric 4.18.1's ShadowWallpaperManager names it in its methods, so without it WallpaperManager fails to
// load (NoClassDefFoundError) and the app can't set a wallpaper in tests. Nothing on SDK 35 makes one.
package android.app.wallpaper;

/**
 * Needs no members; only the class has to be found when WallpaperManager loads.
 */
public final class WallpaperDescription {
}
