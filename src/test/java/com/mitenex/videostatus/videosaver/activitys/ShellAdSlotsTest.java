/*
 * Starts each screen in SCREENS twice with the extra type set to "open", first with
 * AdHelper.nativeAd cleared and then with a test NativeAd, and searches the window's view tree.
 * Without an ad, no NativeAdView may exist and the shimmer must be hidden. With an ad, its
 * NativeAdView must be shown with the given headline. AdHelper.nativeAd is static, so it is reset
 * for every screen and set just before the second start reads it.
 */
package com.mitenex.videostatus.videosaver.activitys;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdHelper;
import stubs.media.MediaStoreProvider;

/**
 * The native-ad slot of every other screen that has one: without an ad the loading view stops
 * and hides; a test's ad is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellAdSlotsTest {
    /**
     * The screens that hold a native-ad slot; each assertion message names the screen that failed.
     */
    static final Class<?>[] SCREENS = {Saved_Activity.class, PatternLockActivity.class, SecurityActivity.class,
            LockscreenActivity.class, Fpassword.class, CollageActivity.class, InnerPhotoAlubActivity.class};

    /**
     * Depth-first search that returns the first view of the given type, checking the view itself
     * before its children, or null if none matches. The shimmer lookup expects a match, since a
     * null result would throw.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static View start(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", "open");
        // The cast is unchecked because SCREENS holds Class<?>, and every entry must be an
        // Activity.
        Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView();
    }

    @Test
    public void everySlotShowsOnlyATestAd() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        for (Class<?> screen : SCREENS) {
            AdHelper.nativeAd = null;
            View window = start(screen);
            assertNull(screen.getSimpleName(), find(window, NativeAdView.class));
            assertFalse(screen.getSimpleName(), find(window, ShimmerFrameLayout.class).isShown());
            // A test ad built from headline, body and call-to-action text.
            AdHelper.nativeAd = new NativeAd("Headline", "Body", "Install");
            NativeAdView ad = find(start(screen), NativeAdView.class);
            assertTrue(screen.getSimpleName(), ad.isShown());
            assertEquals("Headline", ((TextView) ad.getHeadlineView()).getText().toString());
        }
    }
}
