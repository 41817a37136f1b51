/*
 * Hosts the main screen: a four-page pager switched by bottom tab buttons, a header, shortcuts to
 * settings, saved items, the hidden area and the collage screen, and a native-ad slot. Everything
 * past the layout is built by setupUi, which needs storage write permission and runs from
 * onCreate, from the permission result, or from onResume once permission is held; tabsBuilt
 * records that it has run. onResume recreates the activity when PrivateMediaPaths.mediaChanged is
 * set. A back press first returns to the first tab, then chooses between a rate dialog and the
 * configured exit policy.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import premium.AdConfigManager;
import premium.RateDialogListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;
import com.mitenex.videostatus.videosaver.utils.CustomViewPager;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import remote.RemoteKeys;

import rating.ConsentState;

import permissions.PermissionRequester;

import app.listeners.MainAdCallback;

import app.album.adapter.PhotosAdapter;
import app.album.adapter.AlbumsAdapter;
import app.album.adapter.VideosAdapter;
import app.album.adapter.AllMediaAdapter;

import ads.AdHelper;

import album.AlbumsFragment;
import album.PhotoFragment;
import album.AllMediaFragment;
import album.VideoFragment;

import app.gallery.PermissionDialog;
import app.gallery.PrivateMediaPaths;

public class MainActivity extends AppCompatActivity implements PermissionRequester {
    public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public ImageView albumIcon;
    public TextView albumLabel;
    public LinearLayout albumTab;
    public ImageView allIcon;
    public TextView allLabel;
    public LinearLayout allTab;
    public FrameLayout googleAdLayout;
    public TextView headerText;
    public ImageView hiddenIcon;
    public ImageView photoIcon;
    public TextView photoLabel;
    public LinearLayout photoTab;
    public ImageView savedIcon;
    public ImageView settingsIcon;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Static, and read by the tab listeners through the class name; it stays null until setupUi
     * runs, which is why onBackPressed checks for null.
     */
    public static CustomViewPager viewPager;
    public ImageView videoIcon;
    public TextView videoLabel;
    public LinearLayout videoTab;
    public final reactive.DisposableBag disposables = new reactive.DisposableBag();
    /**
     * Set at the start of setupUi. onResume reads it so the tabs are not built twice and the ad
     * views are not touched before findViewById has filled them.
     */
    public boolean tabsBuilt = false;

    /**
     * The page order here must match the indices the tab listeners in setupUi pass to
     * setCurrentItem: 0 all media, 1 albums, 2 photos, 3 videos.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new AllMediaFragment();
                case 1:
                    return new AlbumsFragment();
                case 2:
                    return new PhotoFragment();
                // Any position other than 0 to 2 gets a video page; with getCount at 4, that is
                // only position 3.
                default:
                    return new VideoFragment();
            }
        }
    }

    @Override
    public void requestPermissionIfNeeded(boolean askIfNeeded) {
        if (!hasStoragePermission()) {
            // Request code 1 is the only code onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(this, this.permissions, 1);
        }
    }

    @Override
    public void onBackPressed() {
        boolean shouldExit = false;
        // On any tab but the first, back only switches to the first tab, using the same selection
        // steps as the all-media tab listener, and the activity stays open.
        if (viewPager != null && viewPager.getCurrentItem() != 0) {
            resetTabSelection();
            allIcon.setSelected(true);
            allLabel.setTextColor(getResources().getColor(R.color.app_color));
            viewPager.setCurrentItem(0);
            headerText.setText(R.string.all);
            return;
        }

        AdConfigManager configManager = AdConfigManager.Companion.getInstance();
        ConsentState consentState = configManager.consentState;
        boolean showRateDialog = true;
        // The rate dialog is shown depending on the remotely configured mode
        if (consentState.config.getBoolean(RemoteKeys.RATE_DIALOG_ENABLED).booleanValue()) {
            // Worked cases: VALIDATE_INTENT shows the dialog only when the stored "rate_intent"
            // preference equals "positive", ALL keeps showRateDialog true, NONE clears it, and any
            // other value throws.
            ConsentState.RateMode rateMode = consentState.config.getEnum(RemoteKeys.RATE_DIALOG_MODE);
            switch (rateMode) {
                case VALIDATE_INTENT:
                    showRateDialog = Intrinsics.areEqual(consentState.preferences.getString("rate_intent", ""), "positive");
                    break;
                case ALL:
                    break;
                case NONE:
                    showRateDialog = false;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            showRateDialog = false;
        }

        // While the rate dialog is shown, shouldExit stays false, so this call does not leave the
        // screen and RateDialogListener handles what follows. Otherwise exitPolicy alone decides
        // whether the default back handling runs.
        if (showRateDialog) {
            configManager.consentState.show(this, new RateDialogListener(this, configManager));
        } else {
            shouldExit = configManager.exitPolicy.shouldExit(this);
        }

        if (shouldExit) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.app_color));
        }
        super.setContentView(R.layout.activity_main);
        AppApplication.firebaseAnalytics.logEvent("main_act_oncreat", AppApplication.analyticsBundle);
        // Each new main screen starts with pendingPath set back to an empty string.
        PrivateMediaPaths.pendingPath = "";
        Bundle extra = getIntent().getExtras();
        // An intent that carries the happy_moment_key extra starts the config manager's
        // happy-moment flow right after the layout is set.
        if (extra != null && extra.containsKey("happy_moment_key")) {
            AdHelper.getConfigManager().showHappyMoment(this, -1, null);
        }
        // Without permission, nothing below the layout is wired here until the user allows it.
        if (hasStoragePermission()) {
            setupUi();
        } else {
            requestPermissionIfNeeded(true);
        }
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = true;
        // An empty grantResults means the request was cancelled, and it is ignored.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
            if (granted) {
                setupUi();
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new PermissionDialog(this).show();
            } else {
                new AlertDialog.Builder(this).setMessage(R.string.permission_ratinale_message).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks again with code 1, so the answer comes back to this method. The
                        // framework requestPermissions exists only from API 23, and this branch is
                        // reached only when the SDK check above is false, which means API 23 or
                        // later.
                        MainActivity.this.requestPermissions(MainActivity.this.permissions, 1);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling the rationale closes the main screen, which has no content
                        // built without the permission.
                        MainActivity.this.finish();
                    }
                }).create().show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad views are found only in setupUi, hence the tabsBuilt check before hiding them for
        // ad-free users.
        if (tabsBuilt && AdHelper.isAdFree()) {
            googleAdLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
        }
        if (PrivateMediaPaths.mediaChanged) {
            // The flag is cleared before recreate, so the new instance's onResume does not
            // recreate again.
            PrivateMediaPaths.mediaChanged = false;
            recreate();
        }
        // Builds the UI when permission was granted while away from this screen and setupUi has
        // not run yet.
        if (hasStoragePermission() && !tabsBuilt) {
            setupUi();
        }
    }

    public final boolean hasStoragePermission() {
        // Only WRITE_EXTERNAL_STORAGE, the single entry in permissions, is checked.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public final void setupUi() {
        // Set first, so an exception further down cannot lead onResume to start a second build.
        tabsBuilt = true;
        // Move the hidden folder from its old name to the current one
        try {
            // If the old-named folder exists in the public Downloads directory, it is renamed to
            // "Hidden Photos". renameTo signals failure by returning false, which is not checked,
            // and any exception is swallowed, so setup continues.
            File hiddenDir = new File(String.format("%s%s%s", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), File.separator, "Hidden Photos"));
            File oldHiddenDir = new File(String.format("%s%s%s", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), File.separator, ".PhotoGallery1"));
            if (oldHiddenDir.exists()) {
                oldHiddenDir.renameTo(hiddenDir);
            }
        } catch (Exception e) {
        }
        viewPager = findViewById(R.id.viewPager);
        // A limit of 4 with only 4 pages keeps every tab's fragment alive while another tab is
        // shown. With paging disabled, pages change only through the tab buttons and back
        // handling.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setPagingEnabled(false);
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mSectionsPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Each scroll-state change loads an ad and closes at most one open action mode:
                // the first non-null one in the order photos, all media, videos, albums.
                AdHelper.loadAd(MainActivity.this);
                if (PrivateMediaPaths.pendingPath.equals("null")) {
                    PrivateMediaPaths.pendingPath = "null";
                }
                if (PhotosAdapter.actionMode != null) {
                    PhotosAdapter.actionMode.finish();
                } else if (AllMediaAdapter.actionMode != null) {
                    AllMediaAdapter.actionMode.finish();
                } else if (VideosAdapter.actionMode != null) {
                    VideosAdapter.actionMode.finish();
                } else if (AlbumsAdapter.actionMode != null) {
                    AlbumsAdapter.actionMode.finish();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        ((RelativeLayout) findViewById(R.id.linear_collage)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, CollageActivity.class));
                AppApplication.firebaseAnalytics.logEvent("bottom_navigation_Collage_maker_btn", AppApplication.analyticsBundle);
            }
        });
        headerText = findViewById(R.id.txt_hdr);
        hiddenIcon = findViewById(R.id.iv_hidden);
        savedIcon = findViewById(R.id.iv_saved);
        settingsIcon = findViewById(R.id.iv_setting);
        allIcon = findViewById(R.id.iv_all);
        albumIcon = findViewById(R.id.iv_album);
        photoIcon = findViewById(R.id.iv_photo);
        videoIcon = findViewById(R.id.iv_video);
        allLabel = findViewById(R.id.tv_all);
        albumLabel = findViewById(R.id.tv_album);
        photoLabel = findViewById(R.id.tv_photo);
        videoLabel = findViewById(R.id.tv_video);
        allTab = findViewById(R.id.ll_all);
        albumTab = findViewById(R.id.ll_album);
        photoTab = findViewById(R.id.ll_photo);
        videoTab = findViewById(R.id.ll_video);
        // The starting state is the first tab selected, page 0, and the "all" header.
        resetTabSelection();
        allIcon.setSelected(true);
        allLabel.setTextColor(getResources().getColor(R.color.app_color));
        viewPager.setCurrentItem(0);
        headerText.setText(R.string.all);
        // Each tab listener runs the same steps: clear every selection, mark its own icon and
        // label, move the pager to the matching adapter index, set the header, then log an
        // analytics event.
        allTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.resetTabSelection();
                MainActivity.this.allIcon.setSelected(true);
                MainActivity.this.allLabel.setTextColor(MainActivity.this.getResources().getColor(R.color.app_color));
                MainActivity.viewPager.setCurrentItem(0);
                MainActivity.this.headerText.setText(R.string.all);
                AppApplication.firebaseAnalytics.logEvent("bottom_navigation_all_data_click", AppApplication.analyticsBundle);
            }
        });
        albumTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.resetTabSelection();
                MainActivity.this.albumIcon.setSelected(true);
                MainActivity.this.albumLabel.setTextColor(MainActivity.this.getResources().getColor(R.color.app_color));
                MainActivity.viewPager.setCurrentItem(1);
                MainActivity.this.headerText.setText(R.string.album);
                AppApplication.firebaseAnalytics.logEvent("bottom_navigation_album_click", AppApplication.analyticsBundle);
            }
        });
        photoTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MainActivity.this.resetTabSelection();
                MainActivity.this.photoIcon.setSelected(true);
                MainActivity.this.photoLabel.setTextColor(MainActivity.this.getResources().getColor(R.color.app_color));
                MainActivity.viewPager.setCurrentItem(2);
                MainActivity.this.headerText.setText(R.string.photo);
                AppApplication.firebaseAnalytics.logEvent("bottom_navigation_phot_click", AppApplication.analyticsBundle);
            }
        });
        videoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.resetTabSelection();
                MainActivity.this.videoIcon.setSelected(true);
                MainActivity.this.videoLabel.setTextColor(MainActivity.this.getResources().getColor(R.color.app_color));
                MainActivity.viewPager.setCurrentItem(3);
                MainActivity.this.headerText.setText(R.string.video);
                AppApplication.firebaseAnalytics.logEvent("bottom_navigation_videos_click", AppApplication.analyticsBundle);
            }
        });
        settingsIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });
        savedIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, Saved_Activity.class));
            }
        });
        hiddenIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, PatternLockActivity.class);
                i.putExtra("type", "open");
                MainActivity.this.startActivity(i);
            }
        });
        shimmerLayout = findViewById(R.id.shimmer_layout);
        googleAdLayout = findViewById(R.id.frame_layout_google);
        // Subscribed once per instance, because tabsBuilt keeps setupUi from running again;
        // onDestroy disposes it through disposables.
        disposables.add(AdHelper.nativeAdEvents().subscribe(new MainAdCallback(this, 0),
                new MainAdCallback(this, 1)));
    }

    /**
     * Needs the views found in setupUi. Callers then mark one icon and label as selected.
     */
    public final void resetTabSelection() {
        allIcon.setSelected(false);
        albumIcon.setSelected(false);
        photoIcon.setSelected(false);
        videoIcon.setSelected(false);
        allLabel.setTextColor(getResources().getColor(R.color.txt_unselected));
        albumLabel.setTextColor(getResources().getColor(R.color.txt_unselected));
        photoLabel.setTextColor(getResources().getColor(R.color.txt_unselected));
        videoLabel.setTextColor(getResources().getColor(R.color.txt_unselected));
    }
}
