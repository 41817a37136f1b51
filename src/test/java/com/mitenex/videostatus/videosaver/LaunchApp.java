/*
 * Walks the app from its manifest launcher through each activity it starts and writes a screenshot
 * of each screen. launch builds and sets up every activity, lets queued work finish with settle,
 * grants any permission it asks for and reports the grant back, then renders the window with save.
 * The next started intent that names a component becomes the next screen. When media is given,
 * placeMedia and mp4DurationMs run first to fill DCIM and the durations the media retriever will
 * report.
 */
package com.mitenex.videostatus.videosaver;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import stubs.media.MediaStoreProvider;

/**
 * The start (not part of the test suite: surefire's default includes skip this name). Launches the
 * launcher activity from the manifest under Robolectric as Android would, answers the storage
 * permission prompt as a user tapping Allow, follows every activity that is started and saves a
 * PNG of each screen reached:
 *   mvn -q test -Dtest=LaunchApp [-Dlaunch.media=DIR] [-Dlaunch.out=target/screenshots]
 * DIR's photos and videos are first put in the device's DCIM folder (files in a subfolder of DIR
 * go to a DCIM album of that name, the others to DCIM/Camera).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String media = System.getProperty("launch.media", "");
        if (!media.isEmpty()) placeMedia(new File(media).getAbsoluteFile().toPath());
        // The media provider is registered after the files are copied and before any activity can
        // query it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        assertFalse("no launcher activity in the manifest", found.isEmpty());
        // Only the first matching launcher activity is used, and setting its class name makes the
        // intent explicit.
        intent.setClassName(app, found.get(0).activityInfo.name);
        File out = new File(System.getProperty("launch.out", "target/screenshots"));
        out.mkdirs();

        // At most ten screens are captured; the loop also ends once a screen starts no further
        // activity.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            String name = intent.getComponent().getClassName();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            if (asked != null) {
                // the user taps Allow
                int[] granted = new int[asked.requestedPermissions.length];
                // Granting first lets the activity's own permission check pass when it reacts to
                // the callback.
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                System.out.println("[LaunchApp] " + name + " asked for " + String.join(", ", asked.requestedPermissions) + ": allowed");
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                settle();
            }
            File png = new File(out, screen + "-" + cls.getSimpleName() + ".png");
            save(activity, png);
            System.out.println("[LaunchApp] reached " + name + (activity.isFinishing() ? " (finished)" : "") + " -> " + png.getPath());
            intent = shadow.getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) intent = shadow.getNextStartedActivity();
        }
    }

    /** Idles the main thread while background work (loaders, Glide) posts its results. */
    static void settle() throws InterruptedException {
        // With the default 1500 ms the loop idles thirty times with 50 ms sleeps between, then
        // once more so results posted during the last sleep also run.
        long settleMs = Long.getLong("launch.settleMs", 1500L);
        for (long t = 0; t < settleMs; t += 50) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    static void save(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out at exactly the display size so it has a size to
        // draw at.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    static void placeMedia(Path dir) throws Exception {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path parent = dir.relativize(f).getParent();
                // Only the last name of the parent folder is kept: DIR/x.jpg goes to
                // DCIM/Camera/x.jpg and DIR/a/b/y.mp4 to DCIM/b/y.mp4.
                File target = new File(new File(dcim, parent == null ? "Camera" : parent.getFileName().toString()), f.getFileName().toString());
                target.getParentFile().mkdirs();
                // Without a replace option the copy throws when the target exists, so two files of
                // one name bound for one album stop the placement.
                Files.copy(f, target.toPath());
                long ms = mp4DurationMs(target);
                // A file with no readable duration gets no metadata entry.
                if (ms >= 0) ShadowMediaMetadataRetriever.addMetadata(target.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
                System.out.println("[LaunchApp] placed " + target);
            }
        }
    }

    /** A video's length from the mvhd box of an MP4/3GP/MOV file (the shadowed retriever cannot read files), or -1. */
    static long mp4DurationMs(File file) throws Exception {
        byte[] b = Files.readAllBytes(file.toPath());
        for (int i = 0; i + 32 < b.length; i++) {
            if (b[i] == 'm' && b[i + 1] == 'v' && b[i + 2] == 'h' && b[i + 3] == 'd') {
                java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(b, i + 4, b.length - i - 4);
                int version = buf.get();
                // After the version byte come three flag bytes, then the creation and modification
                // times, four bytes each in version 0 and eight in version 1.
                buf.position(buf.position() + 3 + (version == 1 ? 16 : 8));
                long scale = buf.getInt() & 0xffffffffL;
                // The timescale counts units per second and is read unsigned; the duration is
                // unsigned 32 bits in version 0 and 64 bits in version 1.
                long duration = version == 1 ? buf.getLong() : buf.getInt() & 0xffffffffL;
                // Timescale 600 with duration 2400 gives 2400 * 1000 / 600 = 4000 ms; a zero
                // timescale returns -1 rather than dividing by zero.
                return scale == 0 ? -1 : duration * 1000 / scale;
            }
        }
        return -1;
    }
}
