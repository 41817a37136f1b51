/*
 * Settings screen with rows for password reset, rating, privacy policy, support, removing ads,
 * sharing and a gallery lock switch, plus a native ad placeholder fed by a subscription released
 * in onDestroy. The lock state is kept in the stored boolean "galleryLock". Tapping the row flips
 * and saves it, and turning it on opens the pattern screen. onResume reloads it and keeps it on
 * only when a stored "ANS" value exists. Premium status decides whether ad rows show and whether
 * support opens email or the premium offer. Back tries an interstitial before leaving.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;

import base.BaseActivity;

import app.listeners.SettingAdConsumer;

import billing.EmailHelper;

import rate.RateHelper;

import ads.AdHelper;

import reactive.DisposableBag;

import app.gallery.LockedMediaStore;

public class SettingActivity extends BaseActivity {
    
    public RelativeLayout lockScreenLayout;
    public LinearLayout rateAppLayout,privacyLayout,shareAppLayout,forgetPasswordLayout,
            customerSupportLayout,removeAdsLayout ;
    public ImageView lockSwitch;

    public FrameLayout adPlaceholder;
    /**
     * Holds the native-ad subscription. It is disposed in onDestroy so its callbacks stop
     * once the activity is gone.
     */
    public final DisposableBag disposables = new DisposableBag();


    public float screenHeight;
    
    /**
     * In-memory copy of the stored "galleryLock" flag. It is reloaded in each onResume and flipped
     * by the lock row.
     */
    public boolean galleryLocked;


    /**
     * After an interstitial is dismissed, back goes through the dispatcher; if it fails to show,
     * the framework's default back runs; with no ad shown, the dispatcher runs at once. The
     * isFinishing() checks stop a back action on a screen that is already closing.
     */
    @Override
    public void onBackPressed() {

        boolean success = AdHelper.showInterstitial(this, new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent() {
                if (!isFinishing()) {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (!isFinishing()) {
                    SettingActivity.super.onBackPressed();
                }
            }
        } );

        if (!success && !isFinishing()) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            this.getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.app_color));
        }
        setContentView(R.layout.activity_sett_ing);

        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        for (int i = 2;i<5;i++ ) {

            ste[i].toString();
        }
       
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        // Height of the default display in pixels, stored as a float.
        screenHeight=outMetrics.heightPixels;

        
        AppApplication.firebaseAnalytics.logEvent("seting_act_oncreat",AppApplication.analyticsBundle);
        
        AdHelper.initAds(this);// initializing ads !

        lockScreenLayout = findViewById(R.id.lockScreenLayout);
        LinearLayout hidePhotoLayout = findViewById(R.id.hidePhotoLayout);


        forgetPasswordLayout = findViewById(R.id.forgetPasswordLayout);
        shareAppLayout = findViewById(R.id.shareApp);
        rateAppLayout = findViewById(R.id.rateApp);
        privacyLayout = findViewById(R.id.privacy);
        customerSupportLayout = findViewById(R.id.customer_support_layout);
        removeAdsLayout = findViewById(R.id.remove_ads_layout);
        lockSwitch =  findViewById(R.id.lockSwitch);


        ImageView backIcon = findViewById(R.id.iv_back);
        backIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
        });

        forgetPasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this,Fpassword.class));
            }
        });

        rateAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The rate dialog is shown through the support FragmentManager passed to it.
                RateHelper rateHelper = AdHelper.getRateHelper();
                final FragmentManager fm = getSupportFragmentManager();

                rateHelper.showRateDialog(fm);


            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RateHelper rateHelper = AdHelper.getRateHelper();
                rateHelper.showPrivacyPolicy(SettingActivity.this);



            }
        });


        customerSupportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Premium users email the support address from resources. Others get the premium
                // screen, tagged with the source "settings_support".
                if (AdHelper.isPremium())
                    EmailHelper.sendEmail(SettingActivity.this, getString(R.string.zipoapps_support_email));
                else
                    AdHelper.openPremium(SettingActivity.this, "settings_support");
            }
        });



        removeAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Does nothing for premium users; onResume also hides this row for them.
               if (!AdHelper.isPremium()) AdHelper.openPremium(SettingActivity.this, "settings_remove_ads");
            }
        });



        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppApplication.firebaseAnalytics.logEvent("share_app_setting_act",AppApplication.analyticsBundle);

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                //for sharing some text in intent...
                String header = "\n" + getString(R.string.shared_by);
                String title = " " + getString(R.string.app_name) + ":\n";
                // The shared text is "\n" + shared_by + " " + app_name + ":\n" + download_now + "
                // :  " + a store link built from this package name + "\n". It is sent as plain
                // text through a chooser titled share_via.
                String downloadLink = getString(R.string.download_now)+" :  https://play.google.com/store/apps/details?id=" + getPackageName() + "\n";

                sendIntent.putExtra(Intent.EXTRA_TEXT, header+title + downloadLink);
              
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent,getString(R.string.share_via)));

            }
        });


        lockScreenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The new state is saved before the pattern screen opens. Turning the lock off
                // only saves. Turning it on also opens the pattern screen with Tag "MainScreen"
                // and type "open".
                if (galleryLocked) {
                    galleryLocked = false;

                    lockSwitch.setImageResource(R.drawable.ic_lock_off);
                } else {
                    galleryLocked = true;

                    lockSwitch.setImageResource(R.drawable.ic_lock_on);
                }
                LockedMediaStore.putPrefBoolean(SettingActivity.this, "galleryLock", galleryLocked);
                if (galleryLocked) {
                    Intent lockIntent = new Intent(SettingActivity.this,PatternLockActivity.class);
                    lockIntent.putExtra("Tag", "MainScreen");
                    lockIntent.putExtra("type","open");
                    startActivity(lockIntent);
                }
            }

        });
        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        // The first and second consumers passed to subscribe are tagged 0 and 1. Adding the
        // subscription to the bag ties its lifetime to this activity.
        disposables.add(AdHelper.nativeAdEvents().subscribe(
                new SettingAdConsumer(this, 0),
                new SettingAdConsumer(this, 1)
        ));
    }

    @Override
    public void onDestroy() {
        // Disposed before super so no ad callback reaches views of a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume so that a purchase made elsewhere hides the remove-ads row and
        // the ad placeholder on return. For non-premium users the placeholder's visibility is left
        // as it was.
        boolean premium = AdHelper.isPremium();
        removeAdsLayout.setVisibility(premium ? View.GONE : View.VISIBLE);
        if (premium) {
            adPlaceholder.setVisibility(View.GONE);
        }


       

        // Assigns the stored flag to galleryLocked and then tests it. If it is set but no "ANS"
        // string is stored, the lock is forced off and false is saved. Otherwise true is saved
        // again. Because this runs on each resume, a lock turned on in the row stays on only if
        // "ANS" was stored by the time this screen comes back.
        if (galleryLocked = LockedMediaStore.getPrefBoolean(this, "galleryLock")) {

            if (LockedMediaStore.getPrefString(this,"ANS")==null){

                galleryLocked=false;
                lockSwitch.setImageResource(R.drawable.ic_lock_off);
            }else {

                galleryLocked=true;
                lockSwitch.setImageResource(R.drawable.ic_lock_on);
            }
            LockedMediaStore.putPrefBoolean(this, "galleryLock", galleryLocked);

        } else{

            lockSwitch.setImageResource(R.drawable.ic_lock_off);

        }

    }



}
