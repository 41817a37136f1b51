/*
 * Lists the files of a private media directory in a three-column grid, with a shimmer placeholder
 * and an ad container on top, and shows an empty-state layout when nothing is found. onCreate
 * wires the toolbar, the grid and a native-ad subscription. onResume rebuilds the list from
 * getMediaFiles, which turns each directory entry into a MediaItem and reads each video's duration
 * with MediaMetadataRetriever. Back presses first try an interstitial ad and navigate back once it
 * is dismissed, fails to show, or was never shown. Between onStart and onStop the activity is
 * registered with the shared bus.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.annotation.SuppressLint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import app.listeners.LockscreenAdCallback;
import app.listeners.LockscreenBackListener;

import app.album.adapter.PhotoGridAdapter;

import ads.AdHelper;

import files.HiddenFolder;

import model.MediaItem;

import app.gallery.PrivateMediaPaths;

import bus.BusHolder;

public class LockscreenActivity extends BaseActivity {
    public LinearLayout emptyLayout;
    public FrameLayout googleAdLayout;
    public RecyclerView privateDataList;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Holds the native-ad subscription made in onCreate; onDestroy disposes it, so the callbacks,
     * which hold this activity, stop receiving events once the screen is gone.
     */
    public final reactive.DisposableBag disposables = new reactive.DisposableBag();

    @Override
    public void onBackPressed() {
        // showInterstitial returns whether an ad is being presented. When it is, leaving is
        // deferred to the callbacks below; when it is not, the check after this call navigates
        // back at once.
        boolean isPresentedAd = AdHelper.showInterstitial(this, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The isFinishing guard keeps a dismissal that arrives after the activity has
                // begun closing from starting another back navigation.
                if (!isFinishing())
                {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (!isFinishing()) {
                    // A failed show falls back to the superclass back handling, so the user still
                    // leaves the screen without seeing an ad.
                    LockscreenActivity.super.onBackPressed();
                }
            }
        });

        if (!isPresentedAd) {
            if (!isFinishing()) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is tinted with the app colour only where Window.setStatusBarColor exists,
        // API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.app_color));
        }

        setContentView(R.layout.activity_lockscreen);

        for (int i = 2; i < 5; i++) {
            StackTraceElement frame = Thread.currentThread().getStackTrace()[i];
            frame.toString();
        }
        AppApplication.firebaseAnalytics.logEvent("lock_hiddenitem_show_act_oncreat", AppApplication.analyticsBundle);
        Toolbar toolbar = findViewById(R.id.toolbar1);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.hidden_files);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_2x));
        toolbar.setNavigationOnClickListener(new LockscreenBackListener(this));

        privateDataList = findViewById(R.id.rvPrivateData);
        // Three columns; the adapter set in onResume fills this grid.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        privateDataList.setLayoutManager(gridLayoutManager);
        emptyLayout = findViewById(R.id.llMediaEmpty);

        AdHelper.loadAd(this);

        shimmerLayout = findViewById(R.id.shimmer_layout);
        googleAdLayout = findViewById(R.id.frame_layout_google);
        // Two LockscreenAdCallback instances, told apart by the index 0 and 1, are passed as the
        // two subscriber arguments, and the returned handle goes into disposables.
        disposables.add(AdHelper.nativeAdEvents().subscribe(
                new LockscreenAdCallback(this, 0),
                new LockscreenAdCallback(this, 1)));

    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For ad-free users the shimmer is stopped and both it and the ad container are hidden;
        // otherwise both are left as the layout and the ad callbacks set them.
        if (AdHelper.isAdFree()) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            googleAdLayout.setVisibility(View.GONE);
        }
        // The list is rebuilt on every resume, so files hidden or restored on other screens appear
        // on return. Any exception while listing leaves the views as they were.
        try {
            // When the directory has entries, getMediaFiles runs twice: once for the size test and
            // once for the list handed to PhotoGridAdapter, so each video's metadata is read on
            // both passes.
            if (getMediaFiles().size() > 0) {
                privateDataList.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                privateDataList.setAdapter(new PhotoGridAdapter(this, getMediaFiles()));
                return;
            }
            privateDataList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means bus events reach this screen only
        // while it is started.
        BusHolder.get().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusHolder.get().unregister(this);
    }

    /**
     * Reads the hidden directory or the private media path, depending on
     * AppApplication.isAndroidROrLater. Returns an empty list when the directory is missing or
     * unreadable, because listFiles then gives null. Every file yields one entry. Names that match
     * neither extension list are added with only default fields.
     */
    @SuppressLint({"UseSparseArrays", "NewApi"})
    public ArrayList<MediaItem> getMediaFiles() throws IOException {
        ArrayList<MediaItem> mediaItems = new ArrayList();
        final File[] files;
        // The flag selects which directory is read; in both branches listFiles returns null when
        // the directory can't be listed, and the check below then yields an empty list.
        if (AppApplication.isAndroidROrLater) {
            files = HiddenFolder.getHiddenDir(this).listFiles();
        } else {
            files = new File(PrivateMediaPaths.privateMediaDir).listFiles();
        }
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                MediaItem mediaItem = new MediaItem();
                String mimetype = "";
                String filePath = String.valueOf(files[i]);
                // Each name is lowercased before the extension test, so "A.JPG" counts as an
                // image, the same as "a.jpg".
                if (files[i].getName().toLowerCase().endsWith(".png") || files[i].getName().toLowerCase().endsWith(".jpg")
                        || files[i].getName().toLowerCase().endsWith(".jpeg") || files[i].getName().toLowerCase().endsWith(".webp")
                        || files[i].getName().toLowerCase().endsWith(".heic") || files[i].getName().toLowerCase().endsWith(".heif")
                        || files[i].getName().toLowerCase().endsWith(".gif")) {
                    mediaItem.path = files[i].getAbsolutePath();
                    mediaItem.name = files[i].getName();
                    mediaItem.size = String.valueOf(files[i].length());
                    mediaItem.date = new Date(files[i].lastModified());
                    mediaItem.type = "img";
                    // The subtype is cut from the path as it stands, after the last dot, so
                    // "/x/A.JPG" gives "image/JPG" and "b.jpeg" gives "image/jpeg".
                    mimetype += ("image/" + filePath.substring(filePath.lastIndexOf(".") + 1));
                    mediaItem.mimeType = mimetype;
                } else if (files[i].getName().toLowerCase().endsWith(".mp4") || files[i].getName().toLowerCase().endsWith(".3gp") || files[i].getName().toLowerCase().endsWith(".mkv") || files[i].getName().toLowerCase().endsWith(".webm")) {
                    mediaItem.path = files[i].getAbsolutePath();
                    mediaItem.name = files[i].getName();
                    mediaItem.size = String.valueOf(files[i].length());
                    mediaItem.date = new Date(files[i].lastModified());
                    mediaItem.type = "vid";
                    mimetype += ("video/" + filePath.substring(filePath.lastIndexOf(".") + 1));
                    mediaItem.mimeType = mimetype;
                    Uri videoUri = null;
                    // On API 23 and later the file is turned into a content URI through
                    // FileProvider with this authority. getUriForFile is outside the try below, so
                    // an exception it throws leaves getMediaFiles and reaches the catch in
                    // onResume.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        videoUri = FileProvider.getUriForFile(this, "com.mitenex.videostatus.videosaver.provider", files[i]);
                    } else {
                        videoUri = Uri.fromFile(files[i]);
                    }
                    if (videoUri != null) {
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            mediaMetadataRetriever.setDataSource(this, videoUri);
                            // Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, a value in
                            // milliseconds. If it can't be read, the video is listed without one.
                            long duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            mediaItem.duration = String.valueOf(duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // release runs in finally, so the retriever's resources are freed
                            // whether or not the duration was read.
                            mediaMetadataRetriever.release();
                        }
                    }
                }
                mediaItems.add(mediaItem);
            }
        }
        return mediaItems;
    }
}
