/*
 * Drives MainActivity through the storage permission results, Back between tabs, the rate dialog
 * modes, the happy-moment extra, the settings icon and the native-ad slot. start optionally grants
 * storage, builds the activity with the given intent and idles. refuse delivers a denied result
 * for request code 1. Rate-dialog behaviour comes from the shared AdConfigManager instance's
 * consentState, so its config values and preferences are written before the activity starts.
 */
package com.mitenex.videostatus.videosaver.activitys;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.photos.video.galllery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ads.AdHelper;
import app.gallery.PermissionDialog;
import premium.AdConfigManager;
import rate.RateDialog;
import rating.ConsentState;
import remote.RemoteKeys;
import stubs.media.MediaStoreProvider;

/**
 * The main screen: the storage permission, Back from the tabs and the rate-dialog modes, the
 * happy moment, the header's settings icon and the native-ad slot.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellMainScreenTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Stub media provider, so the main screen's media queries are answered.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    MainActivity start(boolean allowed, Intent intent) {
        // When allowed is false nothing is granted, so the activity has to request the permission
        // itself.
        if (allowed) shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static void refuse(MainActivity main) {
        // Denies request code 1, the code the activity uses, then idles so that the dialog the
        // activity posts is showing.
        main.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedPermissionShowsThePermissionDialog() {
        MainActivity main = start(false, null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        // Only WRITE_EXTERNAL_STORAGE is requested.
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        refuse(main);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        assertFalse(main.tabsBuilt);
        // The dialog's submit button opens this app's details page in Settings, addressed as
        // "package:" plus the package name.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogSubmit).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void refusalWithRationaleAsksAgainThenBuildsTheTabs() {
        // With a rationale due, a refusal shows the rationale alert instead of PermissionDialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        MainActivity main = start(false, null);
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        refuse(main);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.permission_ratinale_message), shadowOf(rationale).getMessage().toString());

        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the rationale issues a new request object.
        assertNotSame(first, shadowOf(main).getLastRequestedPermission());
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted result builds the tabs: four pages.
        assertTrue(main.tabsBuilt);
        assertEquals(4, MainActivity.viewPager.getAdapter().getCount());
    }

    @Test
    public void backFromAnotherTabReturnsToAllThenLeaves() {
        MainActivity main = start(true, null);
        // The video tab is page 3.
        main.videoTab.performClick();
        assertEquals(3, MainActivity.viewPager.getCurrentItem());

        // The first Back from another tab returns to page 0, selects the All icon, recolours the
        // labels and resets the header, without finishing.
        main.onBackPressed();
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
        assertTrue(main.allIcon.isSelected());
        assertFalse(main.videoIcon.isSelected());
        assertEquals(ContextCompat.getColor(main, R.color.app_color), main.allLabel.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.txt_unselected), main.videoLabel.getCurrentTextColor());
        assertEquals(main.getString(R.string.all), main.headerText.getText().toString());
        assertFalse(main.isFinishing());

        // the rate dialog is off: the exit policy lets Back leave
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Enables the rate dialog, sets the mode and the stored rate_intent, then presses Back on the
     * All tab. If the dialog is expected, the RateDialog fragment must be present and the activity
     * not finishing; otherwise the activity finishes.
     */
    void backOnAll(ConsentState.RateMode mode, String rateIntent, boolean dialogShown) {
        ConsentState consent = AdConfigManager.Companion.getInstance().consentState;
        consent.config.values.put(RemoteKeys.RATE_DIALOG_ENABLED, true);
        consent.config.values.put(RemoteKeys.RATE_DIALOG_MODE, mode);
        consent.preferences.edit().putString("rate_intent", rateIntent).commit();
        MainActivity main = start(true, null);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(mode + " " + rateIntent, dialogShown, main.getSupportFragmentManager().findFragmentByTag(RateDialog.TAG) != null);
        assertEquals(!dialogShown, main.isFinishing());
    }

    @Test
    public void backOnAllFollowsTheRateDialogMode() {
        // ALL shows the dialog even with an empty rate_intent. NONE never shows it.
        // VALIDATE_INTENT shows it for "positive" but not for "negative".
        backOnAll(ConsentState.RateMode.ALL, "", true);
        backOnAll(ConsentState.RateMode.NONE, "positive", false);
        backOnAll(ConsentState.RateMode.VALIDATE_INTENT, "positive", true);
        backOnAll(ConsentState.RateMode.VALIDATE_INTENT, "negative", false);
    }

    @Test
    public void happyMomentExtraReachesTheHappyMoment() {
        AdConfigManager.Companion.getInstance().consentState.config.values.put(RemoteKeys.RATE_DIALOG_ENABLED, true);
        // happy_moment_key with the dialog enabled shows RateDialog as soon as the screen starts.
        MainActivity main = start(true, new Intent(app, MainActivity.class).putExtra("happy_moment_key", true));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(RateDialog.TAG));
    }

    @Test
    public void settingsIconOpensSettings() {
        MainActivity main = start(true, null);
        main.settingsIcon.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adSlotHidesWithoutAnAdAndShowsATestAd() {
        MainActivity main = start(true, null);
        // Without an ad, both the ad container and the shimmer are gone.
        assertEquals(View.GONE, main.googleAdLayout.getVisibility());
        assertEquals(View.GONE, main.shimmerLayout.getVisibility());

        AdHelper.nativeAd = new NativeAd("Headline", "Body", "Install");
        MainActivity withAd = start(true, null);
        assertEquals(View.VISIBLE, withAd.googleAdLayout.getVisibility());
        assertEquals(View.GONE, withAd.shimmerLayout.getVisibility());
        // The ad view is the container's first child.
        NativeAdView ad = (NativeAdView) withAd.googleAdLayout.getChildAt(0);
        assertEquals("Headline", ((TextView) ad.findViewById(R.id.appinstall_headline1)).getText().toString());
        assertEquals("Install", ((TextView) ad.getCallToActionView()).getText().toString());
        // The test ad is built with no icon, so the icon view stays invisible.
        assertEquals(View.INVISIBLE, ad.getIconView().getVisibility());
    }
}
