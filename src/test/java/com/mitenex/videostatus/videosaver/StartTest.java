/*
 * Follows a first launch end to end: the splash screen hands over to the main screen, which asks
 * for storage, and once storage is allowed the first tab lists every stored photo and video. The
 * test seeds three media files in two DCIM albums through the shared gallery support. It then
 * drives each activity by hand and checks the tab pager and header.
 */
package com.mitenex.videostatus.videosaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.mitenex.videostatus.videosaver.activitys.MainActivity;
import com.mitenex.videostatus.videosaver.activitys.SplashActivity;
import com.photos.video.galllery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import album.GalleryTabsTest;
import album.GalleryTestSupport;
import album.AllMediaFragment;
import app.album.adapter.AllMediaAdapter;

/** The start as a user makes it: the launcher, the permission prompt, the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends GalleryTestSupport {

    @Test
    public void launcherReachesTheTabsListingTheStoredMedia() throws Exception {
        // Both storage permissions start denied, as on a fresh install, so the main screen has to
        // ask.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File a = image(Environment.DIRECTORY_DCIM + "/Camera", "a.jpg");
        File b = image(Environment.DIRECTORY_DCIM + "/Holidays", "b.png");
        File clip = video(Environment.DIRECTORY_DCIM + "/Camera", "clip.mp4", 4000);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), launcher);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch.setClassName(app, launcher)).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash screen starts the main screen and finishes itself.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // a fresh install: the main screen asks for storage, the user allows it
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Only write storage is asked for.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A one-element array of zeros reports the single permission as granted; the grant above
        // comes first so the activity's own check also passes.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[1]);
        // Lets the media load and post its results before the tabs are checked.
        idle();

        // Four tabs, opened on the first, whose header reads All.
        assertEquals(4, MainActivity.viewPager.getAdapter().getCount());
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
        assertEquals("All", ((TextView) main.findViewById(R.id.txt_hdr)).getText().toString());
        AllMediaFragment all = GalleryTabsTest.tab(main, AllMediaFragment.class);
        assertEquals(3, all.adapter.getItemCount());
        // Compared as sets so the adapter's order does not matter; both albums and the video must
        // be present.
        assertEquals(new HashSet<>(Arrays.asList(a.getPath(), b.getPath(), clip.getPath())), new HashSet<>(GalleryTabsTest.paths(AllMediaAdapter.mediaList)));

        main.findViewById(R.id.ll_video).performClick();
        // The video button moves the pager to the last tab, index 3, and renames the header.
        assertEquals(3, MainActivity.viewPager.getCurrentItem());
        assertEquals("Video", ((TextView) main.findViewById(R.id.txt_hdr)).getText().toString());
    }
}
