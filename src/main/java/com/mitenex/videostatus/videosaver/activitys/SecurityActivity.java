/*
 * Collects a security question and answer, using a spinner of five fixed questions and a text
 * field; PatternLockActivity sends the user here while no "ANS" preference exists. onCreate builds
 * the spinner, hooks up the selection, submit and back listeners (each given this activity),
 * starts loading the interstitial that onBackPressed tries to show, and subscribes to native-ad
 * events. onDestroy disposes that subscription, and onResume hides the ad area in ad-free mode.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;

import base.BaseActivity;

import app.listeners.SecurityAdCallback;
import app.listeners.SecurityAnswerListener;
import app.listeners.SecurityBackListener;
import app.listeners.SecurityItemSelectedListener;

import ads.AdHelper;

public class SecurityActivity extends BaseActivity {

    public final reactive.DisposableBag disposables = new reactive.DisposableBag();
    public Spinner questionSpinner;
    public TextInputEditText answerInput;
    public Button submitButton;
    /**
     * Lowercased answer text; this class assigns it only in onCreate.
     */
    public String answer;
    public ShimmerFrameLayout shimmerLayout;
    public FrameLayout adLayout;

    @Override
    public void onBackPressed() {

        // A shown ad handles navigation. If it fails to show, default back handling runs;
        // otherwise the dispatcher handles it. Nothing happens once the activity is finishing.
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
                    SecurityActivity.super.onBackPressed();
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
        setContentView(R.layout.activity_security);

        // Walks the caller frames; the results are not used.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            elements[i].toString();
        }
        AppApplication.firebaseAnalytics.logEvent("Security_act_oncreat", AppApplication.analyticsBundle);

        AdHelper.loadInterstitial(this);

        questionSpinner = findViewById(R.id.spinner);
        answerInput = findViewById(R.id.security_ans);
        submitButton = findViewById(R.id.submit);
        ImageView backimg = findViewById(R.id.iv_back);
        backimg.setOnClickListener(new SecurityBackListener(this));
        // Read before the user can type, so this holds whatever text the field starts with,
        // lowercased using the default locale.
        answer = answerInput.getText().toString().toLowerCase();
        // Five questions in fixed order, so position 0 is security_question_1 and listeners see
        // positions 0 to 4; the same textview layout serves the closed spinner and its dropdown
        // rows.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.textview, new String[]{getString(R.string.security_question_1), getString(R.string.security_question_2), getString(R.string.security_question_3), getString(R.string.security_question_4), getString(R.string.security_question_5)});
        arrayAdapter.setDropDownViewResource(R.layout.textview);
        questionSpinner.setAdapter(arrayAdapter);
        // Selection and submit handling live in listener classes that receive this activity and
        // can reach its public fields.
        questionSpinner.setOnItemSelectedListener(new SecurityItemSelectedListener(this));
        submitButton.setOnClickListener(new SecurityAnswerListener(this));

        //Load Google Ads
        shimmerLayout = findViewById(R.id.shimmer_layout);
        adLayout = findViewById(R.id.frame_layout_google);

        // Two SecurityAdCallback instances, tagged 0 and 1, are passed to subscribe; the
        // subscription is kept in disposables until onDestroy.
        disposables.add(AdHelper.nativeAdEvents().subscribe(new SecurityAdCallback(this, 0), new SecurityAdCallback(this, 1)));

    }
    @Override
    public void onDestroy() {

        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();

        // In ad-free mode the shimmer stops and both ad views leave the layout; nothing here shows
        // them again.
        if (AdHelper.isAdFree()) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
        }

    }
}
