/*
 * Test helpers that register a fake launchable app with Robolectric's package manager and save a
 * view's rendering as a PNG in target/.
 */
package com.welrovan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

// What the tests do to the device: install a launchable app, take a screenshot into target/
public class TestDevice {

    public static void installApp(Application app, String packageName, String label) {
        // Installs the app as a non-system app.
        installApp(app, packageName, label, false);
    }

    /**
     * Builds a package with one activity, named packageName + ".Main", that shares the package's
     * ApplicationInfo. Both use non-localized labels, so the name can be read without resources.
     * The MAIN and LAUNCHER filter makes the activity appear wherever launchable apps are queried.
     * When system is true, FLAG_SYSTEM is added to the app's flags.
     */
    public static void installApp(Application app, String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        if (system)
            info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        ActivityInfo activity = new ActivityInfo();
        activity.name = packageName + ".Main";
        activity.packageName = packageName;
        activity.applicationInfo = info.applicationInfo;
        activity.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(packageName, activity.name), filter);
    }

    public static void screenshot(Activity activity, String name) throws Exception {
        // Draws the activity's whole window, decor included.
        screenshot(activity.getWindow().getDecorView(), name);
    }

    public static void screenshot(View view, String name) throws Exception {
        // Sizes the bitmap from the view's current layout; a view that has not been laid out has a
        // zero size, and createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The file is written relative to the working directory, and target/ must already exist.
        FileOutputStream out = new FileOutputStream(new File("target", name));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
