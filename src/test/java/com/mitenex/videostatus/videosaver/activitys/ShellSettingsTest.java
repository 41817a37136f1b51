/*
 * Robolectric tests drive SettingActivity by tapping its rows and checking what each tap starts or
 * shows. start builds the activity through resume and drains the main looper. click taps a view,
 * drains the looper again and takes the next started intent from the application's shadow. Tests
 * that set the static AdHelper.premium or AdHelper.nativeAd do so before calling start, so the
 * activity is built seeing that state.
 */
package com.mitenex.videostatus.videosaver.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.photos.video.galllery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.AdHelper;
import rate.RateDialog;

/**
 * Settings: each row's intent or call, unpaid and paid, the ad slot and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellSettingsTest {
    /**
     * The application's shadow records every activity started from it, which is where click reads
     * the result of a tap.
     */
    Application app;
    SettingActivity settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    void start() {
        // setup() takes the activity through create, start and resume; idling afterwards runs
        // whatever those steps posted.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what this tap
     * started; null means the tap started no activity.
     */
    Intent click(int id) {
        settings.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreensAndIntents() {
        start();
        assertEquals(Fpassword.class.getName(), click(R.id.forgetPasswordLayout).getComponent().getClassName());

        Intent privacy = click(R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(settings.getString(R.string.zipoapps_privacy_policy), privacy.getDataString());

        // Share wraps a text/plain ACTION_SEND in a chooser; the text must hold both the app name
        // and the store link built from the package name.
        Intent chooser = click(R.id.shareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(settings.getString(R.string.share_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(settings.getString(R.string.app_name)));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));

        // Rate starts nothing and instead adds a dialog fragment under RateDialog.TAG.
        assertNull(click(R.id.rateApp));
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag(RateDialog.TAG));
    }

    @Test
    public void unpaidUserIsOfferedPremiumForSupportAndRemoveAds() {
        start();
        assertEquals(View.VISIBLE, settings.removeAdsLayout.getVisibility());
        // Without premium, support and remove-ads start no activity and only show the same toast.
        assertNull(click(R.id.customer_support_layout));
        assertEquals("Premium is not available", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(click(R.id.remove_ads_layout));
        assertEquals("Premium is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidUserMailsSupportAndSeesNoRemoveAdsNorAd() {
        // Set before start so the activity reads the paid state while it is being built.
        AdHelper.premium = true;
        start();
        assertEquals(View.GONE, settings.removeAdsLayout.getVisibility());
        assertEquals(View.GONE, settings.adPlaceholder.getVisibility());
        Intent mail = click(R.id.customer_support_layout);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + settings.getString(R.string.zipoapps_support_email), mail.getDataString());
    }

    @Test
    public void adSlotHidesWithoutAnAdAndShowsATestAd() {
        start();
        assertEquals(View.GONE, settings.adPlaceholder.getVisibility());

        // A second start builds a new activity that now finds a native ad; the body view stays
        // INVISIBLE and the icon GONE.
        AdHelper.nativeAd = new NativeAd("Headline", null, "Install");
        start();
        assertEquals(View.VISIBLE, settings.adPlaceholder.getVisibility());
        NativeAdView ad = (NativeAdView) settings.adPlaceholder.getChildAt(0);
        assertEquals("Headline", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        // The media view's height is a fifth of screenHeight, truncated: a 1000 px screen gives
        // 200.
        assertEquals((int) (settings.screenHeight / 5.0f), ad.findViewById(R.id.ad_media).getLayoutParams().height);
    }

    @Test
    public void backWithNoInterstitialGoesBackOnce() {
        start();
        int[] backs = {0};
        // Registered after the activity's own callbacks, this enabled callback is the one the
        // dispatcher calls first, so the count shows how many back dispatches one tap makes.
        OnBackPressedCallback counter = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backs[0]++;
            }
        };
        settings.getOnBackPressedDispatcher().addCallback(counter);
        click(R.id.iv_back);
        assertEquals(1, backs[0]);

        // With the counter gone, the back dispatch reaches the activity's default handling, which
        // finishes it.
        counter.remove();
        click(R.id.iv_back);
        assertTrue(settings.isFinishing());
    }
}
