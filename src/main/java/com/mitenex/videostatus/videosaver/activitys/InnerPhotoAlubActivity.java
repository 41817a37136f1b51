/*
 * Shows one album's media in a three-column grid, with a native ad slot below it. The adapter is
 * handed the static mediaItems list itself, not a copy. Removals made through that list elsewhere
 * therefore show once onResume redraws the grid. Native ad events from AdHelper go to two
 * InnerAlbumAdConsumer instances, tagged 0 and 1, and that subscription stays in disposables until
 * onDestroy. A delete the system allowed comes back through onActivityResult, which trims the
 * shared lists and then reuses the adapter's delete callback to refresh the screen.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.photos.video.galllery.R;

import java.util.ArrayList;

import ads.AdHelper;
import app.album.adapter.InnerAlbumAdapter;
import app.album.adapter.InnerAlbumDeleteCallback;
import app.gallery.MediaFileUtils;
import app.listeners.BackClickListener;
import app.listeners.InnerAlbumAdConsumer;
import base.BaseActivity;
import model.MediaItem;

/**
 * One album's items in a three-column grid (InnerAlbumAdapter). The Album tab sets the list before
 * starting it; the slideshow edits the same list, so the grid and its empty view are brought up
 * to date on every resume.
 */
public class InnerPhotoAlubActivity extends BaseActivity {
    /**
     * Set by the caller before the activity starts and read as is in onCreate; it may be null,
     * which onResume treats as an empty album.
     */
    public static ArrayList<MediaItem> mediaItems;
    // Static so the adapter and its delete callback can show it once the album is empty
    public static View emptyView;
    public ShimmerFrameLayout loadingView;
    public FrameLayout adContainer;
    public InnerAlbumAdapter adapter;
    /**
     * Holds the ad subscription; once onDestroy disposes the bag, anything added later is
     * cancelled at once.
     */
    public final reactive.DisposableBag disposables = new reactive.DisposableBag();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_photo_album);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        emptyView = findViewById(R.id.noItemFoundLayout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new InnerAlbumAdapter(this);
        adapter.items = mediaItems;
        recyclerView.setAdapter(adapter);

        loadingView = findViewById(R.id.shimmer_layout);
        adContainer = findViewById(R.id.frame_layout_google);
        // Subscribed last, so loadingView and adContainer are already assigned by the time either
        // consumer, which receives this activity, can run.
        disposables.add(AdHelper.nativeAdEvents().subscribe(new InnerAlbumAdConsumer(this, 0), new InnerAlbumAdConsumer(this, 1)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list may have shrunk while another screen had the focus, so the grid is redrawn on
        // every resume rather than only on creation.
        adapter.notifyDataSetChanged();
        // A null list, as when no album was set before start, counts the same as an empty one.
        if (mediaItems == null || mediaItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 123: the user allowed the delete request of the album's action bar (API 30 and later), so
     * the selected items leave the lists as after a DeleteTask.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            // The shared tab lists lose the selection first, then this album's own list, and only
            // after both does the delete callback refresh the grid. A null path is passed, the
            // same value DeleteTask hands over when it has no path to report.
            MediaFileUtils.removeFromLists(adapter.selectedItems);
            mediaItems.removeAll(adapter.selectedItems);
            new InnerAlbumDeleteCallback(adapter).onDeleted(null);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy, so no ad event reaches a screen that is being torn
        // down.
        disposables.dispose();
        super.onDestroy();
    }
}
