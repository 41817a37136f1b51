/*
 * Sets up the forgot-password screen. The question text comes from the "ITEM" preference through
 * LockedMediaStore, and answerInput is a public field that FpasswordAnswerListener reads on
 * submit. The back arrow calls onBackPressed. Two FpasswordAdConsumer instances subscribe to the
 * native ad events, and the subscription stays in disposables until onDestroy disposes it.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.photos.video.galllery.R;

import ads.AdHelper;
import app.gallery.LockedMediaStore;
import app.listeners.FpasswordAdConsumer;
import app.listeners.FpasswordAnswerListener;
import base.BaseActivity;

/**
 * Forgot password: shows the security question chosen on SecurityActivity ("ITEM") and lets
 * FpasswordAnswerListener check the answer before a new pattern may be drawn.
 */
public class Fpassword extends BaseActivity {

    public final reactive.DisposableBag disposables = new reactive.DisposableBag();
    public TextInputEditText answerInput;
    public ShimmerFrameLayout loadingView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fpassword);

        ((TextView) findViewById(R.id.tv_question)).setText(LockedMediaStore.getPrefString(this, "ITEM"));
        // FpasswordAnswerListener reads answerInput directly on a submit tap. Assigning it before
        // that listener is attached on the next line ensures no tap finds it null.
        answerInput = findViewById(R.id.fpassword_ans);
        findViewById(R.id.submit).setOnClickListener(new FpasswordAnswerListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadingView = findViewById(R.id.shimmer_layout);
        adContainer = findViewById(R.id.frame_layout_google);
        disposables.add(AdHelper.nativeAdEvents().subscribe(new FpasswordAdConsumer(this, 0), new FpasswordAdConsumer(this, 1)));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
