/*
 * Builds the collage layout picker. onCreate maps each entry of frameNumbers to a thumbnail and
 * shows them in a three-column grid, with this activity as the selection listener. It also
 * subscribes two CollageAdConsumer instances to the native ad events. That subscription is kept in
 * disposables, which onDestroy disposes before the activity goes, so ad events stop reaching a
 * destroyed screen.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.photos.video.galllery.R;

import ads.AdHelper;
import app.album.adapter.BoxImageAdapter;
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

    public final DisposableBag disposables = new DisposableBag();
    public ShimmerFrameLayout loadingView;
    public FrameLayout adContainer;
    public RecyclerView recyclerView;

    /**
     * Layout number of each cell, in the order of the lists Frames_Activity.onCreate offers per
     * photo count (1 to 9 photos), then the shape layouts 82 to 97.
     */
    public int[] frameNumbers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
            21, 25, 22, 23, 24, 26, 27, 31, 32, 33, 34, 20, 130, 131, 132, 133,
            134, 135, 136, 137, 138, 139, 140, 35, 141, 142, 143, 144, 145,
            82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going through the dispatcher lets any registered back callbacks run before the
                // default finish.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.collage_rec_view);
        // The 64 entries of frameNumbers fill 21 full rows of three, plus one cell on a 22nd row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // each cell shows the thumbnail the editor's layout list shows for that layout number
        Integer[] thumbnails = new Integer[frameNumbers.length];
        for (int i = 0; i < frameNumbers.length; i++) {
            // Layout numbers start at 1 while imageIds starts at 0, hence the minus 1; for
            // example, layout 82 reads imageIds[81]. A layout number above imageIds.length would
            // throw ArrayIndexOutOfBoundsException here.
            thumbnails[i] = BoxImageAdapter.imageIds[frameNumbers[i] - 1];
        }
        // This activity is passed first and again as the listener, a role it takes by implementing
        // CollageSelectAdapter.SelectListener.
        recyclerView.setAdapter(new CollageSelectAdapter(this, thumbnails, this));

        loadingView = findViewById(R.id.shimmer_collage);
        adContainer = findViewById(R.id.collage_ad_container);
        // loadingView and adContainer are assigned just above, so they are set before either
        // consumer can run; the two consumers differ only in the int passed, 0 or 1.
        disposables.add(AdHelper.nativeAdEvents().subscribe(new CollageAdConsumer(this, 0), new CollageAdConsumer(this, 1)));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
