/*
 * Sets up process-wide state when the application starts. It forces the light theme, stores a
 * Firebase Analytics instance and one empty shared Bundle in static fields, and records whether
 * the device runs Android R (API 30) or later. It then builds the ad-unit configuration and feeds
 * it into a premium-helper configuration, which PremiumInitializer receives together with this
 * Application. The static fields are only assigned in onCreate, so code that reads them earlier
 * sees null or false.
 */
package com.mitenex.videostatus.videosaver.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.MainActivity;
import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import androidx.appcompat.app.AppCompatDelegate;

import purchase.PurchaseSettings;

import premium.PremiumInitializer;

import base.AdManager;

public class AppApplication extends Application {
    public static FirebaseAnalytics firebaseAnalytics;
    public static Bundle analyticsBundle;
    public static boolean isAndroidROrLater;
    // Stored paths are content Uris only when this is set; nothing sets it here.
    public static boolean useContentUri;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The Application passes itself here once its base context is attached, which happens
        // before onCreate and so before any of the setup below.
        AdManager.e(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Every AppCompat activity uses the day theme whatever the system setting is, because this
        // runs before any activity is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // One Bundle instance is shared through a static field by all code that reads
        // analyticsBundle; it is never recreated after this.
        analyticsBundle = new Bundle();
        isAndroidROrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

        // Ad unit configuration
        AdManagerConfiguration adConfig = new AdManagerConfiguration.Builder()
                .bannerAd("ca-app-pub-0000000000000000/1000000001")//banner
                .interstitialAd("ca-app-pub-0000000000000000/1000000002")//interstitial
                .rewardedAd("ca-app-pub-0000000000000000/1000000003")//rewarded
                .nativeAd("ca-app-pub-0000000000000000/1000000004")//native
                .exitBannerAd("ca-app-pub-0000000000000000/1000000001")//exit banner
                .exitNativeAd("ca-app-pub-0000000000000000/1000000004")//exit native
                .build();

        PremiumHelperConfiguration.Builder builder = new PremiumHelperConfiguration.Builder(false);
        builder.mainActivityClass(MainActivity.class);
        builder.startLikeProActivityLayout(R.layout.activity_start_like_pro);
        builder.relaunchPremiumActivityLayout(R.layout.activity_relaunch_premium);
        builder.relaunchOneTimeActivityLayout(R.layout.activity_relaunch_premium_one_time);
        builder.mainSku("gallery_premium_v1_100_trial_7d_yearly");
        builder.rateDialogMode(PurchaseSettings.IntentMode.VALIDATE_INTENT);
        // The ad configuration built above becomes part of the premium configuration, so it must
        // be complete before build() is called.
        builder.adManagerConfiguration(adConfig);
        builder.i(20L);
        builder.j(true);
        builder.termsAndConditionsUrl(getString(R.string.zipoapps_terms_conditions));
        builder.privacyPolicyUrl(getString(R.string.zipoapps_privacy_policy));

        PremiumHelperConfiguration config = builder.build();

        // The finished configuration and this Application context are handed over in one call, as
        // the last step of onCreate.
        PremiumInitializer.initialize(this, config);
    }
}
