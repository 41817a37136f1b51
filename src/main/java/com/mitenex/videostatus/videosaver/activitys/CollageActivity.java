package com.mitenex.videostatus.videosaver.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.photos.video.galllery.R;

import ads.AdHelper;
import app.album.adapter.CollageSelectAdapter;
import app.listeners.CollageAdConsumer;
import base.BaseActivity;
import reactive.DisposableBag;

/**
 * The collage maker's first screen: a grid of the layouts Frames_Activity offers. A tap opens the
 * editor with the layout number of the cell (CollageFrameClickListener); Back returns to the main
 * screen. The native ad slot below the grid is filled by CollageAdConsumer.
 */
public class CollageActivity extends BaseActivity implements CollageSelectAdapter.SelectListener {

    /**
     * Read by CollageAdConsumer when an ad result arrives.
     */
    public static int requestCode;

    public final DisposableBag disposables = new DisposableBag();
    public ShimmerFrameLayout loadingView;
    public FrameLayout adContainer;
    public RecyclerView recyclerView;

    /**
     * Layout number of each cell, in the order of the lists Frames_Activity.onCreate offers per
     * photo count (1 to 9 photos), then the shape layouts 82 to 97. thumbnails is index-aligned.
     */
    public int[] frameNumbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
            21, 25, 22, 23, 24, 26, 27, 31, 32, 33, 34, 20, 130, 131, 132, 133,
            134, 135, 136, 137, 138, 139, 140, 35, 141, 142, 143, 144, 145,
            82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97};

    public Integer[] thumbnails = {R.drawable.box1, R.drawable.box2, R.drawable.box3, R.drawable.box4,
            R.drawable.box5, R.drawable.box6, R.drawable.box7, R.drawable.box8, R.drawable.box9,
            R.drawable.box10, R.drawable.box11, R.drawable.box12, R.drawable.box13, R.drawable.box14,
            R.drawable.box15, R.drawable.box16, R.drawable.box17, R.drawable.box18, R.drawable.box19,
            R.drawable.box21, R.drawable.box25, R.drawable.box22, R.drawable.box23, R.drawable.box24,
            R.drawable.box26, R.drawable.box27, R.drawable.box31, R.drawable.box32, R.drawable.box33,
            R.drawable.box34, R.drawable.box20, R.drawable.box130, R.drawable.box131, R.drawable.box132,
            R.drawable.box133, R.drawable.box134, R.drawable.box135, R.drawable.box136, R.drawable.box137,
            R.drawable.box138, R.drawable.box139, R.drawable.box140, R.drawable.box35, R.drawable.box141,
            R.drawable.box142, R.drawable.box143, R.drawable.box144, R.drawable.box145,
            R.drawable.s5, R.drawable.s3, R.drawable.s6, R.drawable.s1, R.drawable.s8, R.drawable.s7,
            R.drawable.s9, R.drawable.s12, R.drawable.s10, R.drawable.s11, R.drawable.s4, R.drawable.s2,
            R.drawable.s13, R.drawable.s14, R.drawable.s15, R.drawable.s16};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.collage_rec_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new CollageSelectAdapter(this, thumbnails, this));

        loadingView = findViewById(R.id.shimmer_collage);
        adContainer = findViewById(R.id.collage_ad_container);
        disposables.add(AdHelper.nativeAdEvents().subscribe(new CollageAdConsumer(this, 0), new CollageAdConsumer(this, 1)));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
