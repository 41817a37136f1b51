/*
 * Shows the media files found in the public Downloads/Gallery folder as a three-column grid, and
 * removes entries the user hid. onCreate lists that folder, builds a MediaItem for each non-empty
 * file of media kind 0, groups them by parent folder name in a MediaLoader and posts the growing
 * list to the static mediaHandler as message 100. The handler runs on the main looper after
 * onCreate returns and either swaps that list into SavedCollageAdapter.slideItems or shows the
 * empty-state layout. onActivityResult with request 124 then prunes the hidden selections from
 * that shared list and their groups.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import app.listeners.SavedAdCallback;

import app.album.adapter.SavedCollageAdapter;

import app.gallery.MediaLoader;

import app.gallery.MediaFileUtils;

import app.gallery.LockedMediaStore;

import album.AlbumsFragment;

import model.MediaItem;

import ads.AdHelper;

public class Saved_Activity extends BaseActivity {

    /**
     * Static, so each new Saved_Activity replaces it; it is built in onCreate with the current
     * thread's looper, the main one there, so its messages run only after onCreate returns.
     */
    public static Handler mediaHandler;
    public final reactive.DisposableBag disposables = new reactive.DisposableBag();
    public AnimatedRecyclerView recyclerView;
    public RelativeLayout noItemLayout;
    /**
     * onActivityResult reads its selectedItems list and then resets it.
     */
    public SavedCollageAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    public FrameLayout adLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 124) {
            // Each selected item is matched by path against
            // SavedCollageAdapter.slideItems. A match is removed from that list and from its group,
            // keyed by the parent folder name. removeFile is called only for media kind 1.
            if (resultCode == RESULT_OK) {
                // Only an approved request hid anything; a cancelled one shows no success
                Toast.makeText(this, R.string.hidden_successfully, Toast.LENGTH_SHORT).show();
                // Example: with two selected files whose paths both appear in slideItems, one of
                // media kind 1 and one of another kind, both are removed from slideItems and from
                // their group, but only the kind-1 file also goes through removeFile.
                for (int i = 0; i < adapter.selectedItems.size(); i++) {
                    for (int j = 0; j < SavedCollageAdapter.slideItems.size(); j++) {
                        if (adapter.selectedItems.get(i).path.equals(SavedCollageAdapter.slideItems.get(j).path)) {
                            SavedCollageAdapter.slideItems.remove(j);
                            File file = new File(adapter.selectedItems.get(i).path);
                            if (MediaFileUtils.getMediaKind(file) == 1) {
                                adapter.removeFile(file);
                            }
                            // The group key is the parent folder name, the same key onCreate uses
                            // when it files items into albumsByName.
                            adapter.removeFileFromGroup(file, file.getParentFile().getName());
                        }
                    }
                }
                // A fresh list clears the selection so a later result cannot act on the same items
                // again; notifyDataSetChanged then redraws the grid from the pruned slideItems.
                adapter.selectedItems = new ArrayList<>();
                adapter.notifyDataSetChanged();
                // Static flag on AlbumsFragment, set only after an approved hide.
                AlbumsFragment.needsRefresh = true;
            }
        }

    }

    @Override
    public void onBackPressed() {

        // Same flow as the other screens: a shown ad handles navigation, a failed ad falls back to
        // default back handling, otherwise the back dispatcher runs.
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
                    Saved_Activity.super.onBackPressed();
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
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_color));

        }
        setContentView(R.layout.activity_saved);
        // Walks the caller frames; the results are not used.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            elements[i].toString();
        }

        AppApplication.firebaseAnalytics.logEvent("editIMG_save_act_oncreat", AppApplication.analyticsBundle);

        Random random = new Random();
        ArrayList<HashMap<String, String>> files = LockedMediaStore.lockedItems;
        random.nextInt(Integer.parseInt("" + "3"));
        // Starts loading the interstitial that onBackPressed tries to show.
        AdHelper.loadInterstitial(this);
        ImageView backImg = findViewById(R.id.iv_back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        noItemLayout = findViewById(R.id.noItemFoundLayout);
        recyclerView = findViewById(R.id.recyclerviewer);

        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The handler below fills SavedCollageAdapter.slideItems for this adapter to show.
        adapter = new SavedCollageAdapter(this);
        recyclerView.setAdapter(adapter);

        mediaHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                // Only what == 100 is handled; other codes do nothing here, and returning false
                // lets the Handler also pass the message to its own handleMessage.
                switch (message.what) {
                    case 100:
                        if (adapter != null) {
                            // Unchecked cast; message.obj is the pendingItems list posted from
                            // onCreate, the same object in every message.
                            ArrayList<MediaItem> mediaItemList = (ArrayList<MediaItem>) message.obj;
                            mediaItemList.size();
                            // An empty list hides the grid and shows the empty-state layout. A
                            // non-empty list replaces SavedCollageAdapter.slideItems and replays the
                            // layout animation.
                            if (mediaItemList.size() <= 0) {

                                // INVISIBLE rather than GONE keeps the grid's space in the layout
                                // while the empty-state view shows.
                                recyclerView.setVisibility(View.INVISIBLE);
                                noItemLayout.setVisibility(View.VISIBLE);
                            } else {


                                recyclerView.setVisibility(View.VISIBLE);
                                if (mediaItemList.size() > 0) {
                                    SavedCollageAdapter.slideItems = mediaItemList;
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.notifyDataSetChanged();

                                // The layout animation is replayed on every message, once per
                                // accepted file.
                                recyclerView.scheduleLayoutAnimation();
                            }
                        }
                        break;
                }
                return false;
            }
        });

        //Load Google Ads
        shimmerLayout = findViewById(R.id.shimmer_layout);
        adLayout = findViewById(R.id.frame_layout_google);

        // Two SavedAdCallback instances, tagged 0 and 1, are passed to subscribe; onDestroy
        // disposes the result through disposables.
        disposables.add(AdHelper.nativeAdEvents().subscribe(new SavedAdCallback(this, 0), new SavedAdCallback(this, 1)));

        // Used here for its albumsByName map, its pendingItems list and buildMediaItem.
        final MediaLoader mediaLoader = new MediaLoader();

        // listFiles returns null when the folder is missing or unreadable; the scan is then
        // skipped and the empty message below is sent.
        File galleryFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Gallery");
        if (galleryFolder.listFiles() != null) {
            File[] listFiles = galleryFolder.listFiles();
            int length = listFiles.length;
            int i = 0;
            while (i < length) {
                File file = listFiles[i];
                // Only direct children are looked at; subfolders are skipped, not walked.
                if (!file.isDirectory()) {
                    // Each listed file sits directly in galleryFolder, so parentFile is always
                    // that folder and every item lands in one group named "Gallery".
                    File parentFile = new File(file.getParent());
                    // Zero-length files and any media kind other than 0 are left out.
                    if (file.length() > 0 && MediaFileUtils.getMediaKind(file) == 0) {

                        MediaItem mediaItem;
                        // Either appends to the existing group for this folder or starts a new
                        // one-item group; putting the same list back under an existing key changes
                        // nothing.
                        if (mediaLoader.albumsByName.containsKey(parentFile.getName())) {
                            ArrayList<MediaItem> albumItems = mediaLoader.albumsByName.get(parentFile.getName());
                            mediaItem = mediaLoader.buildMediaItem(file);
                            albumItems.add(mediaItem);
                            mediaLoader.albumsByName.put(parentFile.getName(), albumItems);
                        } else {
                            ArrayList<MediaItem> newAlbumItems = new ArrayList<>();
                            mediaItem = mediaLoader.buildMediaItem(file);
                            newAlbumItems.add(mediaItem);
                            mediaLoader.albumsByName.put(parentFile.getName(), newAlbumItems);
                        }
                        // The flat list keeps items in listing order until the reverse below.
                        mediaLoader.pendingItems.add(mediaItem);

                        // One message per accepted file, each carrying the same pendingItems
                        // reference; with three files the handler runs three times and every run
                        // sees all three items, already reversed.
                        Message message = new Message();
                        message.what = 100;
                        message.obj = mediaLoader.pendingItems;
                        mediaHandler.sendMessage(message);

                    }
                }
                i++;
            }
        }
        // Reversed once, when every file is in (the messages are handled after onCreate)
        Collections.reverse(mediaLoader.pendingItems);
        // With no file found, one message shows the empty layout
        if (mediaLoader.pendingItems.isEmpty()) {
            Message message = new Message();
            message.what = 100;
            message.obj = mediaLoader.pendingItems;
            mediaHandler.sendMessage(message);
        }
    }
    @Override
    public void onDestroy() {

        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
        // In ad-free mode the shimmer stops and both ad views leave the layout.
        if (AdHelper.isAdFree()) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
        }
        // Redraws the grid from the current slideItems on every resume; any exception is printed
        // and then ignored.
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
