/*
 * Video playback screen. It loads the path passed under "FILE_PATH" into a player view, keeps the
 * screen on during playback, pauses in onStop, and on back shows an interstitial ad before
 * leaving.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.photos.video.galllery.R;
import com.potyvideo.library.AndExoPlayerView;
import com.mitenex.videostatus.videosaver.utils.AppApplication;

import base.BaseActivity;

import ads.AdHelper;
import androidx.core.content.ContextCompat;

public class VideoActivity  extends BaseActivity {


    public AndExoPlayerView playerView;

    @Override
    public void onBackPressed() {

        // After the ad is dismissed, back goes through the dispatcher; if it fails to show, the
        // framework's default back runs; with no ad shown, the dispatcher runs at once. The
        // isFinishing() checks stop a second back on a closing screen.
        boolean adShown = AdHelper.showInterstitial(this, new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent() {
                if (!isFinishing()) {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
    
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (!isFinishing()) {
                    VideoActivity.super.onBackPressed();
                }
            }
        } );

        if (!adShown && !isFinishing()) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_color));
            // Added inside the API 21 check, so it applies only on those versions.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // keeps the screen on during playback
        }
        setContentView(R.layout.activity_video);


        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {

            ste[i].toString();
        }

        AppApplication.firebaseAnalytics.logEvent("video_play_act_oncreat", AppApplication.analyticsBundle);
        AdHelper.initAds(this);// initializing ads !

        playerView = findViewById(R.id.andExoPlayerView);

        Intent intent = getIntent();
       String mediaPath = intent.getStringExtra("FILE_PATH");
        // The extra is read with no default, so a launch without "FILE_PATH" passes null to the
        // player.
        playerView.setSource(mediaPath);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guarded because the view's player object may not exist yet. Playback is paused here, not
        // released.
        if (playerView != null && playerView.player != null) {
            playerView.setPlayWhenReady(false);
        }
    }


}// end of class
