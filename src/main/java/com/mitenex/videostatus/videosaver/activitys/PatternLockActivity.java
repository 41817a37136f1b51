/*
 * Guards the locked media behind a drawn pattern. onCreate sets the status bar colour, starts
 * loading an interstitial and subscribes to native-ad events, and onDestroy disposes that
 * subscription. onResume does the real setup each time the screen comes back. With no "ANS"
 * preference stored, it hands off to SecurityActivity and closes. Otherwise it wires the views and
 * puts PatternLockView either into checking mode against the saved "password" or into setting
 * mode, with PatternLockCallback receiving its events, while navigateAfterUnlock picks the next
 * screen from the "Tag" extra.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;
import com.mitenex.videostatus.videosaver.utils.PatternLockView;

import app.listeners.PatternLockAdCallback;
import app.listeners.PatternLockBackListener;
import app.listeners.PatternLockCallback;
import app.listeners.ForgotPasswordListener;

import app.gallery.LockedMediaStore;

import base.BaseActivity;

import ads.AdHelper;

import data.PrefsHelper;

public class PatternLockActivity extends BaseActivity {

    /**
     * Collects the subscription made in onCreate; onDestroy disposes it before calling
     * super.onDestroy.
     */
    public final reactive.DisposableBag disposables = new reactive.DisposableBag();
    public TextView tipView;
    public PatternLockView patternLockView;
    public String pendingText;
    public PrefsHelper preferences;
    /**
     * Copy of the "type" extra read in onResume; only "open" uses a stored pattern, and any other
     * value, null included, starts setting mode.
     */
    public String launchType;
    public TextView forgotPasswordView;
    public ShimmerFrameLayout shimmerLayout;
    public FrameLayout adLayout;

    @Override
    public void onBackPressed() {

        // When showInterstitial returns true, the ad callback handles navigation and this method
        // returns. If the ad fails to show, super.onBackPressed runs, not the dispatcher. The
        // isFinishing checks skip work once the activity is closing.
        if (AdHelper.showInterstitial(this, new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                if (!isFinishing()) {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (!isFinishing()) {
                    PatternLockActivity.super.onBackPressed();
                }
            }
        })) {
            return;
        }

        if (!isFinishing()) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.app_color));
        }
        setContentView(R.layout.activity_pattern_lock);

        // Walks the caller frames; the results are not used.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            elements[i].toString();
        }
        // Starts loading the interstitial that onBackPressed later tries to show.
        AdHelper.loadInterstitial(this);
        AppApplication.firebaseAnalytics.logEvent("patternlock_act_oncreat", AppApplication.analyticsBundle);

        shimmerLayout = findViewById(R.id.shimmer_layout);
        adLayout = findViewById(R.id.frame_layout_google);

        // Two PatternLockAdCallback instances, tagged 0 and 1 and each holding this activity, are
        // passed to subscribe; the returned subscription goes into disposables.
        disposables.add(AdHelper.nativeAdEvents().subscribe(new PatternLockAdCallback(this, 0), new PatternLockAdCallback(this, 1)));

    }

    @Override
    public void onDestroy() {

        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();

        // In ad-free mode the ad frame and its shimmer placeholder leave the layout and the
        // animation stops; nothing in this class shows them again.
        if (AdHelper.isAdFree()) {
            adLayout.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        }

        // A null "ANS" preference sends the user to SecurityActivity before any pattern is used;
        // finish removes this screen, and "isfirstRun" is then written as false.
        if (LockedMediaStore.getPrefString(this, "ANS") == null) {

            Intent securityIntent = new Intent(this, SecurityActivity.class);
            startActivity(securityIntent);
            finish();
            LockedMediaStore.putPrefBoolean(this, "isfirstRun", false);

        } else {

            // View lookup and listener wiring run on every resume, not once in onCreate, so each
            // return to the screen replaces the listeners and creates a fresh PrefsHelper.
            ImageView backImg = findViewById(R.id.iv_back);
            backImg.setOnClickListener(new PatternLockBackListener(this));

            patternLockView = findViewById(R.id.patternlockview);
            tipView = findViewById(R.id.tv_tip);
            ImageView profileView = findViewById(R.id.profile_image);

            forgotPasswordView = findViewById(R.id.fpassword);
            preferences = new PrefsHelper(this, "patternPSW");

            forgotPasswordView.setOnClickListener(new ForgotPasswordListener(this));

            launchType = getIntent().getStringExtra("type");
            if ("open".equals(launchType)) {

                String pattern = preferences.sharedPreferences.getString("password", null);
                // A stored pattern must be more than 3 characters long to count; a saved value of
                // length 3, or an empty one, falls to setting mode without making the
                // forgot-password view visible.
                if (!TextUtils.isEmpty(pattern) && pattern.length() > 3) {
                    forgotPasswordView.setVisibility(View.VISIBLE);
                    patternLockView.setPassword(pattern);
                } else {
                    patternLockView.setIsSetting(true);
                }
            } else if ("fpass".equals(launchType)) {
                patternLockView.setIsSetting(true);
            } else {
                patternLockView.setIsSetting(true);
            }

            // The tip text is reset on each resume, whichever mode was chosen.
            tipView.setText(R.string.enter_pattern);
            patternLockView.setPatternViewListener(new PatternLockCallback(this));


        }

    }

    /**
     * Chooses the screen to open next and then finishes this one, so it is not left underneath.
     */
    @SuppressLint("NewApi")
    public void navigateAfterUnlock() {
        String fromClass = "";

        // Concatenation turns a missing extra into the text "null": with no "Tag" extra, fromClass
        // is "null", which is not "MainScreen", so LockscreenActivity opens.
        fromClass = fromClass + getIntent().getStringExtra("Tag");
        if (!fromClass.equals("MainScreen")) {
            final Intent secondaryIntent = new Intent(PatternLockActivity.this, LockscreenActivity.class);
            startActivity(secondaryIntent);
        } else {

            final Intent secondaryIntent = new Intent(PatternLockActivity.this, MainActivity.class);
            // Only the exact value "MainScreen" reaches MainActivity; CLEAR_TOP closes any
            // activities above an existing MainActivity in the task instead of stacking a new one
            // on top.
            secondaryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(secondaryIntent);
        }
        finish();

    }

}
