/*
 * Shows a list of photos and videos full-screen, one per page, and lets the user act on the page
 * that is showing. Every action reads the current item as
 * mediaItems.get(viewPager.getCurrentItem()), so the static mediaItems list and the pager position
 * must stay in step. The actions are share, rename, details, delete, hide or unhide, set as
 * wallpaper, slideshow timing and transition effect. On Android R and later, deletes and renames
 * of ordinary media go through MediaStore consent requests, and their results come back to
 * onActivityResult. Older versions and hidden media change files directly or through DeleteTask,
 * HideTask and UnhideTask. After each change the adapter is notified so the pages are rebuilt, and
 * an empty list closes the activity.
 */
package com.mitenex.videostatus.videosaver.activitys;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import app.listeners.SlideShowPageListener;
import app.listeners.SlideEffectDialogListener;
import app.listeners.TransitionTimerListener;
import app.listeners.StartSlideShowClickListener;
import app.listeners.DismissDialogClickListener;

import app.album.adapter.PhotosAdapter;
import app.album.adapter.VideosAdapter;
import app.album.adapter.AllMediaAdapter;
import app.album.adapter.PhotoGridAdapter;
import app.album.adapter.AlbumsAdapter;

import transitions.FlipTransition;
import transitions.ZoomCenterTransition;
import transitions.ZoomFadeTransition;
import transitions.ZoomTransition;
import transitions.ZoomStackTransition;
import transitions.DefaultTransition;
import transitions.DirectionalTransition;
import transitions.FadeTransition;
import transitions.StackTransition;

import app.gallery.MediaFileUtils;
import app.gallery.LockedMediaStore;
import app.gallery.IntPrefs;
import app.gallery.PrivateMediaPaths;

import model.MediaItem;
import tasks.DeleteTask;
import ads.AdHelper;
import files.HiddenFolder;

/**
 * Implements View.OnClickListener so that one onClick serves the bottom bar, the detail panel's OK
 * button and both buttons of the rename dialog, each told apart by view id.
 */
public class SlideShowActivity
        extends BaseActivity
        implements View.OnClickListener {
    /**
     * The bottom-bar rows are wired to onClick in onCreate. bottomMenu is shown and hidden as a
     * whole by taps on a page, and detailView is the info panel moved by slideUp and slideDown.
     */
    public LinearLayout renameLayout, slideShowLayout, infoLayout,
            shareLayout, deleteLayout, bottomMenu, detailView;
    /**
     * These fields live inside detailView and are filled by showDetails. okText is enabled only
     * while the panel has been slid up, and onClick disables it again when it closes the panel.
     */
    public TextView nameText, pathText, sizeText, createdOnText, okText;
    /**
     * Replaced by a new adapter each time setupPager runs, which includes every completed rename.
     */
    public MediaPagerAdapter pagerAdapter;
    /**
     * Created anew by each showRenameDialog call. The tvRename and tvRenameCancel branches of
     * onClick, and renameAndRefresh, dismiss it, so it must already exist when they run.
     */
    public Dialog renameDialog;
    /**
     * Holds the DATA and TITLE columns for the MediaStore update after a direct File.renameTo
     * rename.
     */
    public ContentValues contentValues;

    /**
     * Set in onCreate from the "setLock" extra. The value "hide" means the list holds private
     * media: rename is hidden, the lock button offers unhide, and llDelete always takes the
     * confirmation-dialog path.
     */
    public String lockMode;
    /**
     * pendingName carries the chosen file name from the rename request sent with code 125 to
     * onActivityResult, which reads it once the user has agreed.
     */
    public String oldName, pendingName;
    public ViewPager viewPager;
    public EditText renameEditText;
    /**
     * Built each time llSlideShow is tapped and handed, through this activity, to the timing and
     * start listeners.
     */
    public Dialog slideTimeDialog;
    /**
     * The index setupPager selects each time it runs. After a rename rebuilds the pager, it is
     * this index that is selected, not the page that was open.
     */
    public static int startPosition = 0;

    public Toolbar toolbar;
    /**
     * Shared by reference with the pager adapter's items field, so adding or removing here shows
     * on screen after notifyDataSetChanged.
     */
    public static ArrayList<MediaItem> mediaItems;
    public MenuItem renameMenuItem;
    /**
     * True from the moment a delete is sent until its result or callback arrives. Every delete
     * path checks it first, so a second delete cannot start in that window.
     */
    public boolean deleteInProgress = false;
    /**
     * The slideshow's handler and runnable are only read and cancelled in the code shown here.
     * slideShowRunning says whether a runnable may still be pending.
     */
    public Handler handler;
    public Runnable slideShowRunnable;
    public boolean slideShowRunning = false;
    /**
     * Flipped by each tap on a page image. While true, the toolbar and bottom menu are GONE.
     */
    public boolean controlsHidden;

    /**
     * Shown by the hide flow when the pattern lock is not set up. OK closes the dialog and opens
     * PatternLockActivity, and the hide is not carried out.
     */
    public void showPatternLockPrompt(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        String okLabel = getString(R.string.ok);
        dialogBuilder.setTitle(R.string.access_private_data);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                startActivity(new Intent(SlideShowActivity.this, PatternLockActivity.class));
            }
        });
        dialogBuilder.show();
    }


    /**
     * Each call builds a new adapter over the same shared list, so every page is inflated again.
     * The null check only matters if this runs before onCreate has found viewPager.
     */
    public void setupPager() {
        pagerAdapter = new MediaPagerAdapter(this, mediaItems, null);
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(startPosition);
        }

    }

    /**
     * Used only for slide effect 12. It shrinks pages as they leave the centre and attaches with
     * reverse drawing order off.
     */
    public ViewPager.PageTransformer pageTransformer = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View view, float position) {
            // The user may switch here from another effect while pages still carry its values.
            DefaultTransition.reset(view);
            // The scale is |(|p| - 1)| / 2 + 0.5. At p = 0 that is 1 / 2 + 0.5 = 1.0, at p = ±0.5
            // it is 0.5 / 2 + 0.5 = 0.75, and at p = ±1 it is 0.5.
            view.setScaleX(Math.abs(Math.abs(position) - 1) / 2 + 0.5f);
            view.setScaleY(Math.abs(Math.abs(position) - 1) / 2 + 0.5f);
        }
    };

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 123 means the user approved deleting the current item (124, the hide's delete,
        // needs no removal here: HideTask has already dropped the hidden item). The item is
        // looked up by the pager's current position, so the pager must not have moved since the
        // request was sent. Once the list is empty, the activity finishes instead of showing an
        // empty pager.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            if (mediaItems.size() > 0) {
                ArrayList<MediaItem> copyList = new ArrayList<>();
                copyList.add(mediaItems.get(this.viewPager.getCurrentItem()));
                MediaFileUtils.removeFromLists(copyList);
                // the pager's list need not be one of the tab lists
                mediaItems.removeAll(copyList);
                // getItemPosition returns POSITION_NONE, so this drops and rebuilds every live
                // page rather than only the removed one.
                this.pagerAdapter.notifyDataSetChanged();
            }
            if (mediaItems.isEmpty()) {
                finish();
            }

            // Clears the flag set when the delete request was sent, so a new delete can
            // start.
            deleteInProgress = false;
        } else if (requestCode == 125 && resultCode == RESULT_OK) {
            // This runs only on R and later. renameMedia is called a second time, now that consent
            // has been given, and the IntentSender it returns is not used. The new path is built
            // from the current item's directory and pendingName, so the pager must still be on the
            // renamed page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                MediaFileUtils.renameMedia(this, mediaItems.get(this.viewPager.getCurrentItem()), this.pendingName);

                String filePath = mediaItems.get(this.viewPager.getCurrentItem()).path;
                // The parent path keeps its trailing slash: "/sdcard/DCIM/a.jpg" gives
                // "/sdcard/DCIM/", so adding "b.jpg" yields "/sdcard/DCIM/b.jpg".
                String parentPath = filePath.substring(0, filePath.lastIndexOf("/") + 1);
                renameAndRefresh(parentPath, this.pendingName);
            }
        } else if (requestCode == 123) {
            // The user declined the delete request: nothing is removed, but a new delete may start.
            deleteInProgress = false;
        }

        // Checked separately from the branch above, so the toast appears for 124 even after that
        // branch has run; only when the user allowed the original to go.
        if (requestCode == 124 && resultCode == RESULT_OK) {
            Toast.makeText(this, R.string.hidden_successfully, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onBackPressed() {
        // AdHelper.showInterstitial returns whether an ad is being shown. If one is, back is
        // completed from the ad callbacks, after the ad is dismissed or when it fails to show. If
        // none is shown, back goes through the dispatcher at once.
        if (!AdHelper.showInterstitial(SlideShowActivity.this, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Back is skipped if the activity is already finishing, for example after a delete
                // has emptied the list.
                if (!isFinishing()) {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (!isFinishing()) {
                    SlideShowActivity.super.onBackPressed();
                }
            }
        })) {
            if (!isFinishing()) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both the bottom bar and the rename dialog set this activity as their click listener, so
        // all their buttons arrive here.
        int id = v.getId();
        if (id == R.id.llSlideShow) {
            slideTimeDialog = new Dialog(this);
            slideTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog cannot be cancelled, so it closes only through the Apply or Cancel
            // listeners.
            slideTimeDialog.setContentView(R.layout.layout_transform_time);
            slideTimeDialog.setCancelable(false);

            RadioGroup rgTime = slideTimeDialog.findViewById(R.id.rgTime);
            RadioButton rd1s = slideTimeDialog.findViewById(R.id.rd1s);
            RadioButton rd2s = slideTimeDialog.findViewById(R.id.rd2s);
            RadioButton rd3s = slideTimeDialog.findViewById(R.id.rd3s);
            RadioButton rd4s = slideTimeDialog.findViewById(R.id.rd4s);
            RadioButton rd5s = slideTimeDialog.findViewById(R.id.rd5s);
            TextView tvApply = slideTimeDialog.findViewById(R.id.tvApply);
            TextView tvCancel = slideTimeDialog.findViewById(R.id.tvCancel);

            // The value is a millisecond delay kept under "slide_transform_time". A stored 0,
            // which means never chosen, passes 1000 to IntPrefs.putPrefInt and checks no button in
            // this showing. Each of 1000 to 5000 checks the matching rd1s to rd5s button, and any
            // other value, such as 1500, checks none.
            int slideTime = getSharedPreferences("photgallerydb", Context.MODE_PRIVATE).getInt("slide_transform_time", 0);
            if (slideTime == 0) {
                IntPrefs.putPrefInt(this, "slide_transform_time", 1000);
            } else if (slideTime == 1000) {
                rd1s.setChecked(true);
            } else if (slideTime == 2000) {
                rd2s.setChecked(true);
            } else if (slideTime == 3000) {
                rd3s.setChecked(true);
            } else if (slideTime == 4000) {
                rd4s.setChecked(true);
            } else if (slideTime == 5000) {
                rd5s.setChecked(true);
            }

            // The three listeners receive the activity, which is how they reach slideTimeDialog
            // and the slideshow fields.
            rgTime.setOnCheckedChangeListener(new TransitionTimerListener(this));
            tvApply.setOnClickListener(new StartSlideShowClickListener(this));
            tvCancel.setOnClickListener(new DismissDialogClickListener(this));
            slideTimeDialog.show();
        } else if (id == R.id.tvOk) {
            // Closes the detail panel: it is animated down and then set GONE, and okText is
            // disabled so it answers only while the panel is open.
            slideDown(detailView);
            if (detailView.getVisibility() == View.VISIBLE) {
                detailView.setVisibility(View.GONE);
            }
            okText.setClickable(false);
            okText.setEnabled(false);
        } else if (id == R.id.llRename) {
            showRenameDialog();
        } else if (id == R.id.llInfo) {
            // showDetails fills the texts before slideUp shows the panel. slideUp sets VISIBLE
            // itself, so the check that follows always passes here.
            showDetails();
            slideUp(detailView);
            if (detailView.getVisibility() == View.VISIBLE) {
                okText.setClickable(true);
                okText.setEnabled(true);
            }
        } else if (id == R.id.llDelete) {
            // Any open detail panel is closed first, so it never shows details of an item that is
            // about to go.
            slideDown(detailView);
            if (detailView.getVisibility() == View.VISIBLE) {
                detailView.setVisibility(View.GONE);
            }
            // Four conditions pick the consent path: Android R or later, not hide mode, no delete
            // pending, and a list present. If any fails, the confirmation dialog below is used
            // instead. On R with a delete still pending, that dialog appears, but its Yes does
            // nothing because deleteInProgress is still true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !lockMode.equals("hide") && !deleteInProgress
                    && mediaItems != null) {
                // Retrieve the media item and its content URI.
                MediaItem mediaItem = mediaItems.get(this.viewPager.getCurrentItem());
                File mediaFile = new File(mediaItem.path);
                String absolutePath = mediaFile.getAbsolutePath();

                // Looks up the MediaStore content URI for the absolute path. createDeleteRequest
                // works on content URIs, not file paths.
                Uri contentUri = MediaFileUtils.getMediaUri(this, absolutePath);
                // If no MediaStore entry matches the path, nothing is requested and no dialog
                // appears; deleteInProgress stays false, so a later tap can try again.
                if (contentUri != null) {
                    ArrayList<Uri> uriList = new ArrayList<>();
                    uriList.add(contentUri);

                    try {
                        // For Android R and above, request deletion.
                        IntentSender intentSender = MediaStore.createDeleteRequest(getContentResolver(), uriList).getIntentSender();
                        // Code 123 identifies the result. There is no fill-in intent, and the flag
                        // masks and values are all zero. If this throws, the catch below leaves
                        // deleteInProgress false.
                        startIntentSenderForResult(
                                intentSender,
                                123,
                                null,
                                0,
                                0,
                                0,
                                null);
                        // Set once the request is out and cleared in onActivityResult, so repeated
                        // taps cannot stack requests.
                        deleteInProgress = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // The confirmation dialog serves versions before R, hide mode, a delete still
                // pending, and a null list.
                androidx.appcompat.app.AlertDialog.Builder deleteDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
                deleteDialog.setTitle(R.string.delete);
                deleteDialog.setMessage(R.string.delete_question);
                deleteDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mediaItems != null) {
                            // The bounds check keeps get() from throwing when the pager index has
                            // gone past the end of a shrunken list.
                            if (mediaItems.size() > viewPager.getCurrentItem()) {
                                ArrayList<MediaItem> copyList = new ArrayList<>();
                                copyList.add(mediaItems.get(viewPager.getCurrentItem()));

                                // The flag is read when Yes is pressed and set right after
                                // execute(), so a second Yes pressed before the callback does not
                                // start another DeleteTask.
                                if (!deleteInProgress) {
                                    // DeleteTask gets the one-item list and the shared list. The
                                    // callback removes nothing itself. It shows a toast and,
                                    // through runOnUiThread, refreshes the pager, closes the
                                    // viewer if the list is empty and clears the flag, on the UI
                                    // thread whatever thread onDeleted is called on.
                                    new DeleteTask(SlideShowActivity.this, new DeleteTask.DeleteCallback() {
                                        @Override
                                        public String onDeleted(String filePath) {
                                            if (pagerAdapter != null) {
                                                Toast.makeText(SlideShowActivity.this, R.string.file_deleted_successfully, Toast.LENGTH_SHORT).show();
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        pagerAdapter.notifyDataSetChanged();
                                                        if (mediaItems.isEmpty()) {
                                                            finish();
                                                        }

                                                        deleteInProgress = false;
                                                    }
                                                });
                                            }
                                            return null;
                                        }
                                    }, copyList, mediaItems).execute();

                                    deleteInProgress = true;

                                }
                            }
                        }
                        dialog.dismiss();
                    }
                });
                deleteDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                deleteDialog.show();
            }
        } else if (id == R.id.llShare) {
            File file = new File(mediaItems.get(viewPager.getCurrentItem()).path);

            if (file.getName().contains(".mp4")) {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));  // without fileProvider
                    } else {
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SlideShowActivity.this, "com.mitenex.videostatus.videosaver.provider", file));
                    }

                    // The grant flags pass permission on the content URI to the app the user
                    // picks.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The chooser lets the user pick a target each time. If no app can take the
                    // intent, ActivityNotFoundException leads to the error toast.
                    startActivity(Intent.createChooser(share, getString(R.string.share_video_using)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));  // without fileProvider
                    } else {
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SlideShowActivity.this, "com.mitenex.videostatus.videosaver.provider", file));
                    }

                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, getString(R.string.share_video_using)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.tvRenameCancel) {
            // Cancel only closes the dialog and leaves the file and the list as they were.
            renameDialog.dismiss();
        } else if (id == R.id.tvRename) {
            // The extension is taken from the old path and added when missing. For path
            // "/sdcard/DCIM/a.jpg", input "b" becomes "b.jpg", while "b.jpg" is kept as it is.
            String newName = renameEditText.getText().toString();
            String path = mediaItems.get(this.viewPager.getCurrentItem()).path;
            String extension = path.substring(path.lastIndexOf("."));
            if (!newName.contains(extension))
                newName = newName + extension;
            // For the same path, oldNameStr is "a.jpg" and parentPath is "/sdcard/DCIM/".
            String oldNameStr = path.substring(path.lastIndexOf("/") + 1);

            String parentPath = path.substring(0, path.lastIndexOf("/") + 1);
            File renameDir = new File(parentPath);
            // If the parent directory does not exist, nothing happens and the dialog stays open.
            if (renameDir.exists()) {
                File oldFile = new File(renameDir, oldNameStr);
                File newFile = new File(renameDir, newName);
                String oldFilePath = mediaItems.get(this.viewPager.getCurrentItem()).path;
                // Typing the current name gives an error toast and leaves the dialog open for
                // another try.
                if (newName.equals(oldNameStr)) {
                    Toast.makeText(this, R.string.rename_error, Toast.LENGTH_SHORT).show();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !lockMode.equals("hide")) {
                    // Stored before the request goes out, because onActivityResult reads
                    // pendingName when code 125 returns.
                    pendingName = newName;
                    IntentSender intentSender = MediaFileUtils.renameMedia(this, mediaItems.get(this.viewPager.getCurrentItem()), pendingName);

                    if (intentSender != null) {
                        try {
                            startIntentSenderForResult(intentSender, 125, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e2) {
                            e2.printStackTrace();
                            renameDialog.dismiss();
                        }
                    } else {
                        renameAndRefresh(parentPath, pendingName);
                        renameDialog.dismiss();
                    }
                } else if (oldFile.renameTo(newFile)) {
                    contentValues = new ContentValues();
                    // kind 0 is an image, anything else is stored as a video
                    if (LockedMediaStore.getMediaKind(new File(mediaItems.get(this.viewPager.getCurrentItem()).path)) == 0) {
                        contentValues.put(MediaStore.Images.Media.DATA, parentPath + newName);
                        contentValues.put(MediaStore.Images.Media.TITLE, newName);
                        getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues, "_data=?", new String[]{mediaItems.get(this.viewPager.getCurrentItem()).path});
                    } else {
                        contentValues.put(MediaStore.Video.Media.DATA, parentPath + newName);
                        contentValues.put(MediaStore.Video.Media.TITLE, newName);
                        getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues, "_data=?", new String[]{mediaItems.get(this.viewPager.getCurrentItem()).path});
                    }

                    // Replaces the list entry, rebuilds the pager, closes the dialog and shows the
                    // success toast.
                    renameAndRefresh(parentPath, newName);
                } else {
                    // renameTo returned false, so the list and MediaStore are left alone and the
                    // dialog stays open.
                    Toast.makeText(this, R.string.media_renamed_error, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Sets up the window, toolbar, views and pager, then applies the saved transition effect,
     * wires the click listeners and reads the lock mode. The pager has to exist before setupPager
     * and setPageTransformer run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.app_color));
        }
        super.setContentView(R.layout.activity_slide_show);
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (int i =2 ;i<5;i++ ){
            String methodName = elements[i].toString();
        }
        // Records one analytics event each time the viewer is created, using the application's
        // shared bundle.
        AppApplication.firebaseAnalytics.logEvent("video_Img_show_act_oncreat",AppApplication.analyticsBundle);
        Random random = new Random();
        ArrayList<HashMap<String, String>> lockedItems = LockedMediaStore.lockedItems;
        random.nextInt(Integer.parseInt("3"));

        // Starts loading an ad here; onBackPressed later asks AdHelper to show an interstitial.
        AdHelper.loadAd(this);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_white_2x));

        viewPager = findViewById(R.id.viewPager);
        renameLayout = findViewById(R.id.llRename);
        slideShowLayout = findViewById(R.id.llSlideShow);
        infoLayout = findViewById(R.id.llInfo);
        deleteLayout = findViewById(R.id.llDelete);
        shareLayout = findViewById(R.id.llShare);
        bottomMenu = findViewById(R.id.llBottomMenu);
        detailView = findViewById(R.id.llDetailView);
        nameText = findViewById(R.id.tvName);
        pathText = findViewById(R.id.tvPath);
        sizeText = findViewById(R.id.tvSize);
        createdOnText = findViewById(R.id.tvCreatedOn);
        okText = findViewById(R.id.tvOk);

        // Called once viewPager has been found, so setupPager's null check passes and the first
        // page is startPosition.
        setupPager();
        // "slide_effect" holds an index from 0 to 12, in the same order as the labels offered
        // under actionSliderEffects. For example, 3 gives FadeTransition and 12 gives this
        // activity's own pageTransformer. A value outside 0 to 12 sets no transformer.
        int slideEffect = getSharedPreferences("photgallerydb", Context.MODE_PRIVATE).getInt("slide_effect", 0);
        switch (slideEffect) {
            case 0: {
                viewPager.setPageTransformer(true, new DefaultTransition());
                break;
            }
            case 1: {
                viewPager.setPageTransformer(true, new DirectionalTransition(0));
                break;
            }
            case 2: {
                viewPager.setPageTransformer(true, new DirectionalTransition(1));
                break;
            }
            case 3: {
                viewPager.setPageTransformer(true, new FadeTransition());
                break;
            }
            case 4: {
                viewPager.setPageTransformer(true, new FlipTransition());
                break;
            }
            case 5: {
                viewPager.setPageTransformer(true, new DirectionalTransition(2));
                break;
            }
            case 6: {
                viewPager.setPageTransformer(true, new DirectionalTransition(3));
                break;
            }
            case 7: {
                viewPager.setPageTransformer(true, new StackTransition());
                break;
            }
            case 8: {
                viewPager.setPageTransformer(true, new ZoomTransition());
                break;
            }
            case 9: {
                viewPager.setPageTransformer(true, new ZoomCenterTransition());
                break;
            }
            case 10: {
                viewPager.setPageTransformer(true, new ZoomFadeTransition());
                break;
            }
            case 11: {
                viewPager.setPageTransformer(true, new ZoomStackTransition());
                break;
            }
            case 12: {
                viewPager.setPageTransformer(false, this.pageTransformer);
                break;
            }
        }

        // The page listener gets the activity and reaches its public fields through it.
        viewPager.addOnPageChangeListener(new SlideShowPageListener(this));

        shareLayout.setOnClickListener(this);
        slideShowLayout.setOnClickListener(this);
        okText.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);


        // Concatenating with "" turns a missing extra into the text "null" rather than a null
        // reference, so the equals calls on lockMode elsewhere do not throw.
        lockMode = "" + getIntent().getStringExtra("setLock");
        // In hide mode the rename row is hidden here, and the rename menu item is hidden in
        // onCreateOptionsMenu.
        if (lockMode.equals("hide")) {
            renameLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the options menu, then swaps in the lock and share icons and tints them white.
        getMenuInflater().inflate(R.menu.menu_options_share, menu);

        MenuItem hideItem = menu.findItem(R.id.ic_nav_hide);
        hideItem.setIcon(R.mipmap.ic_lock);

        Drawable hideIcon = hideItem.getIcon();
        if (hideIcon != null) {
            // mutate() keeps the white tint from changing the shared drawable used for this icon
            // elsewhere.
            hideIcon.mutate();
            // SRC_ATOP paints white over the icon's opaque pixels and leaves its transparent ones
            // as they were.
            hideIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }

        MenuItem shareItem = menu.findItem(R.id.ic_nav_share);
        // Same treatment as the hide icon: set the icon, mutate it, tint it white.
        shareItem.setIcon(R.mipmap.ic_share_new);


        Drawable shareIcon = shareItem.getIcon();
        if (shareIcon != null) {
            shareIcon.mutate();
            shareIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }

        // The reference is kept in a field, and in hide mode the item is hidden so renaming is not
        // offered.
        renameMenuItem = menu.findItem(R.id.actionRename);
        if (lockMode!=null&&lockMode.equals("hide"))
        {
            renameMenuItem.setVisible(false);
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every branch returns true, so each item counts as handled here, including the default.
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                // Home goes through onBackPressed, so the interstitial logic applies to the
                // toolbar arrow as well.
                onBackPressed();
                break;
            }

            case R.id.actionSliderEffects: {
                // The labels are in "slide_effect" index order. The saved index preselects an
                // entry, and SlideEffectDialogListener receives the user's choice.
                CharSequence[] slideEffects = new CharSequence[]{"Default transition", "Alpha transition", "Cube transition",
                        "Fade transition", "Flip transition", "Rotate transition", "Slow background transition",
                        "Stack transition", "Zoom transition", "Zoom center transition", "Zoom fade transition",
                        "Zoom stack transition", "Scale page transition"};

                AlertDialog.Builder mBuilder = new AlertDialog.Builder(this,R.style.MaterialThemeDialog);
                mBuilder.setTitle(R.string.select_sliding);

                int slideEffect = getSharedPreferences("photgallerydb", Context.MODE_PRIVATE).getInt("slide_effect", 0);
                mBuilder.setSingleChoiceItems(slideEffects, slideEffect, new SlideEffectDialogListener(this));
                AlertDialog mDialog = mBuilder.create();
                mDialog.show();
                break;
            }
            case R.id.actionRename: {
                showRenameDialog();
                break;
            }

            case R.id.ic_nav_share: {
                // Same share logic as the llShare row, but skipped when there is no list.
                if (mediaItems != null) {
                    File file = new File(mediaItems.get(viewPager.getCurrentItem()).path);

                    if (file.getName().contains(".mp4")) {
                        try {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("video/*");

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));  // without fileProvider
                            } else {
                                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SlideShowActivity.this, "com.mitenex.videostatus.videosaver.provider", file));
                            }

                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            startActivity(Intent.createChooser(share, getString(R.string.share_video_using)));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        try {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/*");

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));  // without fileProvider
                            } else {
                                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SlideShowActivity.this, "com.mitenex.videostatus.videosaver.provider", file));
                            }
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            startActivity(Intent.createChooser(share, getString(R.string.share_video_using)));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case R.id.actionDetails: {
                showDetails();
                slideUp(detailView);
                if (detailView.getVisibility() == View.VISIBLE) {
                    okText.setClickable(true);
                    okText.setEnabled(true);
                }
                break;
            }
            case R.id.actionWallpaper: {
                try {
                    // The wallpaper target is chosen through ACTION_ATTACH_DATA with a chooser.
                    // The content URI is used from Android M on, and a file URI before that.
                    String photoPath = mediaItems.get(viewPager.getCurrentItem()).path;
                    // A missing file does nothing; the break after this try ends the case.
                    if (new File(photoPath).exists()) {
                        Drawable myWallpaper = new BitmapDrawable(BitmapFactory.decodeFile(photoPath));
                        try {
                            File photoFile = new File(photoPath);
                            Uri fileUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                fileUri = FileProvider.getUriForFile(this, "com.mitenex.videostatus.videosaver.provider", photoFile);
                            } else {
                                fileUri = Uri.fromFile(photoFile);
                            }

                            Toast.makeText(this, R.string.set_wallpaper, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                            intent.setDataAndType(fileUri, "image/*");
                            intent.putExtra("mimeType", "image/*");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(Intent.createChooser(intent, getString(R.string.set_as)), 200);
                        } catch (Exception e) {
                            Toast.makeText(this, R.string.set_wallpaper_error, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                        break;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
                break;
            }
            case R.id.ic_nav_hide: {
                // In hide mode this button unhides the current file after a yes/no question, and
                // UnhideTask does the work off the UI thread.
                if (lockMode.equals("hide")) {
                    androidx.appcompat.app.AlertDialog.Builder unhideDialog= new androidx.appcompat.app.AlertDialog.Builder(this);

                    unhideDialog.setTitle(R.string.unhide);
                    unhideDialog.setMessage(R.string.unhide_question);
                    unhideDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The path is read when Yes is pressed, so it is the page showing at
                            // that moment that gets unhidden.
                            String path = mediaItems.get(viewPager.getCurrentItem()).path;
                            new UnhideTask(path).execute();

                            dialog.dismiss();
                        }
                    });
                    unhideDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    unhideDialog.show();
                } else {
                    // The generic question text is used below Android R.
                    int hideMsgId = R.string.hide_question;

                    MediaItem mediaItem = mediaItems.get(viewPager.getCurrentItem());
                    // From Android R on, the confirmation text depends on whether the item is a
                    // video or an image.
                    if (AppApplication.isAndroidROrLater) {
                        hideMsgId = MediaFileUtils.isVideoItem(mediaItem)
                                ? R.string.hide_question_sdk30_video
                                : R.string.hide_question_sdk30_image;
                    }

                    androidx.appcompat.app.AlertDialog.Builder hideDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
                    hideDialog.setTitle(R.string.hide);
                    hideDialog.setMessage(hideMsgId);
                    hideDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @SuppressLint("NewApi")
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The hide goes ahead only when both an "ANS" answer and
                            // "isPatternPwdSet" are present. With no answer and no pattern,
                            // message 1 is shown. With no answer but a pattern set, nothing
                            // happens beyond closing the dialog. With an answer but no pattern,
                            // message 2 is shown.
                            String savedAnswer = LockedMediaStore.getPrefString(SlideShowActivity.this, "ANS");
                            if (savedAnswer == null) {
                                if(!LockedMediaStore.getPrefBoolean(SlideShowActivity.this, "isPatternPwdSet"))
                                    showPatternLockPrompt(getString(R.string.security_message_1));

                            }
                            else {
                                if(!LockedMediaStore.getPrefBoolean(SlideShowActivity.this, "isPatternPwdSet"))
                                    showPatternLockPrompt( getString(R.string.security_message_2));
                                else {
                                    String path = mediaItems.get(viewPager.getCurrentItem()).path;
                                    // From Android R on, the first argument is the hidden folder
                                    // rather than PrivateMediaPaths.privateMediaDir.
                                    if (AppApplication.isAndroidROrLater) {
                                        // On R and later, the destination folder comes from
                                        // HiddenFolder.getHiddenDir. Before that it is
                                        // PrivateMediaPaths.privateMediaDir, and both are given
                                        // with the "lock" mode.
                                        new HideTask(HiddenFolder.getHiddenDir(SlideShowActivity.this).toString(), path, "lock").execute();
                                    } else {
                                        new HideTask(PrivateMediaPaths.privateMediaDir, path, "lock").execute();
                                    }
                                }
                            }

                            dialog.dismiss();
                        }
                    });
                    hideDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    hideDialog.show();
                }

                break;
            }
            case R.id.ic_delete: {
                // Unlike the llDelete row, this menu item always uses the confirmation dialog and
                // DeleteTask, even on R and later outside hide mode.
                slideDown(detailView);
                if (detailView.getVisibility() == View.VISIBLE) {
                    detailView.setVisibility(View.GONE);
                }
                androidx.appcompat.app.AlertDialog.Builder deleteDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
                deleteDialog.setTitle(R.string.delete);
                deleteDialog.setMessage(R.string.delete_question);
                deleteDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Null and bounds are checked together. A null list or an out-of-range
                        // index just closes the dialog.
                        if (mediaItems != null && mediaItems.size() > viewPager.getCurrentItem()) {
                            ArrayList<MediaItem> copyList = new ArrayList<>();
                            copyList.add(mediaItems.get(viewPager.getCurrentItem()));

                            // The same in-progress check as the bottom-bar delete, so a delete
                            // from either place blocks the other until its callback clears the
                            // flag.
                            if (!deleteInProgress) {
                                new DeleteTask(SlideShowActivity.this, new DeleteTask.DeleteCallback() {
                                    @Override
                                    public String onDeleted(String filePath) {
                                        if (pagerAdapter != null) {
                                            Toast.makeText(SlideShowActivity.this, R.string.file_deleted_successfully, Toast.LENGTH_SHORT).show();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    pagerAdapter.notifyDataSetChanged();
                                                    if (mediaItems.isEmpty()) {
                                                        finish();
                                                    }

                                                    deleteInProgress = false;
                                                }
                                            });
                                        }
                                        return null;
                                    }
                                }, copyList, mediaItems).execute();

                                deleteInProgress = true;
                            }
                        }
                        dialog.dismiss();
                    }
                });
                deleteDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                deleteDialog.show();
                break;
            }
            default: {
                break;
            }
        }
        return true;
    }

    /**
     * Moves one file into the private store off the UI thread and then, if it went through,
     * removes it from the shared lists. The third constructor argument is not stored.
     */
    public class HideTask
            extends AsyncTask<Void, Void, Void> {

        /**
         * The original path. onPostExecute compares it with list entries to find what to remove.
         */
        public String filePath;
        /**
         * The folder that LockedMediaStore.moveFiles receives as its destination argument.
         */
        public String folderPath;
        /**
         * Created in onPreExecute and dismissed at the end of onPostExecute.
         */
        public ProgressDialog progressDialog;
        // what moveFiles answered: false when the file did not go into the private store
        public boolean hidden;

        /**
         * Only the folder and file are kept; the mode string passed in is not stored.
         */
        public HideTask(String folderPath, String filePath, String mode) {
            this.folderPath = folderPath;
            this.filePath = filePath;
        }

        /**
         * Runs on AsyncTask's worker thread. An exception from moveFiles leaves hidden at false.
         */
        @Override
        public Void doInBackground(Void... aVoid) {
            try {
                // A failed move leaves hidden false, so onPostExecute reports it and keeps the item.
                hidden = LockedMediaStore.moveFiles(SlideShowActivity.this, this.folderPath, this.filePath, "image", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the UI thread after doInBackground. It reports the outcome, updates the lists,
         * refreshes the pager and closes the progress dialog.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Toast.makeText(SlideShowActivity.this, hidden ? R.string.hidden_successfully : R.string.something_wrong, Toast.LENGTH_SHORT).show();

            // The hidden file, image or video, is dropped from the pager and the shared lists;
            // a file that was not hidden stays.
            for (int i = 0; hidden && i < mediaItems.size(); i++) {
                try {
                    if (mediaItems.get(i).path.equals(filePath)) {
                        File hiddenFile = new File(filePath);
                        // removeMediaFile takes the item out of the photo, video and all-media
                        // lists and out of mediaItems, using a path-only MediaItem as the key.
                        SlideShowActivity.this.removeMediaFile(hiddenFile);
                        // The album key is the parent directory's name, so
                        // "/sdcard/DCIM/Camera/a.jpg" gives "Camera". The entry is then removed
                        // from AlbumsAdapter.folderMap's list under that key.
                        String folderName = hiddenFile.getParentFile().getName();
                        try {
                            // A fresh item carrying only the path is the key for contains and
                            // remove. Both depend on how MediaItem defines equality.
                            MediaItem hiddenItem = new MediaItem();
                            hiddenItem.path = hiddenFile.getAbsolutePath();

                            // remove the hidden item from its folder list
                            if (AlbumsAdapter.folderMap.containsKey(folderName)) {
                                ArrayList<MediaItem> folderList = AlbumsAdapter.folderMap.get(folderName);
                                if (folderList.contains(hiddenItem))
                                    folderList.remove(hiddenItem);
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            try {
                // With POSITION_NONE from getItemPosition, this rebuilds every page, so the hidden
                // file's page disappears.
                pagerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // As after a delete, an empty list closes the viewer instead of an empty pager.
            if (mediaItems.isEmpty()) {
                finish();
            }
            // onPreExecute ran on the UI thread, where runOnUiThread runs its task at once, so
            // progressDialog exists by now. Any exception from dismiss is ignored.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
        }


        /**
         * Shows an indeterminate, cancelable "please wait" dialog before doInBackground starts.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            SlideShowActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog = new ProgressDialog(SlideShowActivity.this);
                    progressDialog.setMessage(outerActivity().getString(R.string.please_wait));
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
            });
        }

        /**
         * Returns the enclosing activity. The anonymous Runnable uses it to reach getString.
         */
        final SlideShowActivity outerActivity() {
            return SlideShowActivity.this;
        }

    }

    /**
     * Restores one hidden file off the UI thread. If the restore works, the file is removed from
     * mediaItems and PhotoGridAdapter.photoItems, and the pager is refreshed.
     */
    public class UnhideTask
            extends AsyncTask<Void, Void, Void> {

        /**
         * The hidden file's path. onPostExecute compares it with list entries.
         */
        public String filePath;

        /**
         * Takes the hidden file's path, which is all restoreFiles needs besides the activity.
         */
        public UnhideTask(String filePath) {
            this.filePath = filePath;
        }

        /**
         * Created in onPreExecute on the UI thread.
         */
        public ProgressDialog progressDialog;
        // what restoreFiles answered: false when the file did not go back
        public boolean restored;

        /**
         * Worker thread. An exception from restoreFiles leaves restored at false.
         */
        @Override
        public Void doInBackground(Void... aVoid) {
            try {
                // As in HideTask, a failed restore leaves restored false and the item in the lists.
                restored = LockedMediaStore.restoreFiles(SlideShowActivity.this, filePath, "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * UI thread: removes the restored item, refreshes the pager, closes the viewer if the list
         * is empty, shows the outcome and then hands off to UnhideDismissRunnable.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // As in HideTask, a false restored skips the loop, so nothing is removed after a
            // failed restore.
            for (int i = 0; restored && i < mediaItems.size(); i++) {
                try {
                    if (mediaItems.get(i).path.equals(filePath)) {
                        // From Android R on, the matched entry itself is removed. The break stops
                        // the loop before it continues over indices shifted by the removal.
                        if (AppApplication.isAndroidROrLater) {
                            MediaItem item = mediaItems.get(i);
                            mediaItems.remove(item);
                            PhotoGridAdapter.photoItems.remove(item);
                            break; // Break after finding and removing the item
                        } else {
                            // the restored file, not whatever page the user has moved to meanwhile
                            File file = new File(filePath);
                            MediaItem mediaItem = new MediaItem();
                            mediaItem.path = file.getAbsolutePath();

                            if (mediaItems.contains(mediaItem)) {
                                mediaItems.remove(mediaItem);
                            }
                            if (PhotoGridAdapter.photoItems.contains(mediaItem)) {
                                PhotoGridAdapter.photoItems.remove(mediaItem);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                pagerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // As after a delete, an empty list closes the viewer instead of an empty pager.
            if (mediaItems.isEmpty()) {
                finish();
            }

            // The toast comes after finish() may already have been called, and it is shown either
            // way.
            Toast.makeText(SlideShowActivity.this, restored ? R.string.unhidden_successfully : R.string.something_wrong, Toast.LENGTH_SHORT).show();
            // Passes this task to UnhideDismissRunnable, run through runOnUiThread.
            runOnUiThread(new UnhideDismissRunnable(this));
        }

        /**
         * Shows the same "please wait" dialog as HideTask. It is created at once, because
         * execute() is called from the UI thread.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            SlideShowActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog = new ProgressDialog(SlideShowActivity.this);
                    progressDialog.setMessage(outerActivity().getString(R.string.please_wait));
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
            });
        }

        /**
         * Gives the anonymous Runnable access to the activity for getString.
         */
        final SlideShowActivity outerActivity() {
            return SlideShowActivity.this;
        }
    }

    @Override
    public void onDestroy() {
        // The slideshow's Handler would otherwise keep paging the closed viewer.
        slideShowRunning = false;
        // handler is null unless something has assigned it, so the check keeps removeCallbacks
        // from being called on null.
        if (handler != null) {
            handler.removeCallbacks(slideShowRunnable);
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the pages on return to the viewer, so changes made to the shared mediaItems list
     * while another screen was in front become visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pagerAdapter != null)
            pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Slides the detail layout down by its own height
     */
    public void slideDown(View view) {
        // Moves the view on the Y axis from 0 to its own height over 500 ms. For a 300 px panel it
        // ends 300 px lower. Before layout, getHeight() is 0 and the view does not move.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getHeight());
        animation.setDuration(500);
        // fillAfter keeps the view drawn at the end offset after the animation finishes, instead
        // of jumping back.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Shows the detail layout and slides it up into place
     */
    public void slideUp(View view) {
        // VISIBLE is set first so the animation has something to draw. It then runs from one
        // height below the final place up to it, for 500 ms.
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }


    /**
     * Removes a file from the video, photo and all-media tab lists and from mediaItems. A
     * path-only MediaItem serves as the equality key, and each remove drops at most the first
     * equal entry.
     */
    public void removeMediaFile(File mediaFile) {
        MediaItem mediaItem = new MediaItem();
        mediaItem.path = mediaFile.getAbsolutePath();

        // The contains check before remove only avoids a second search. ArrayList.remove(Object)
        // on its own would simply return false.
        if (VideosAdapter.mediaItems.contains(mediaItem)) {
            VideosAdapter.mediaItems.remove(mediaItem);
        }

        if (PhotosAdapter.photos.contains(mediaItem)) {
            PhotosAdapter.photos.remove(mediaItem);
        }
        if (AllMediaAdapter.mediaList.contains(mediaItem)) {
            AllMediaAdapter.mediaList.remove(mediaItem);
        }


        if (mediaItems.contains(mediaItem)) {
            mediaItems.remove(mediaItem);
        }
    }

    /**
     * This method shows details of a file located in current index of a list
     */
    public void showDetails() {
        // Name, path and date pass through Html.fromHtml, so markup characters in them are read as
        // HTML, while the size is set as plain text. Any exception, such as an index past the end
        // of the list, leaves the panel's texts as they were.
        try {
            String name = getString(R.string.name) + " : " + mediaItems.get(viewPager.getCurrentItem()).name;
            String path = getString(R.string.path) + " : " + mediaItems.get(viewPager.getCurrentItem()).path;
            nameText.setText(Html.fromHtml(name));
            pathText.setText(Html.fromHtml(path));
            String date = mediaItems.get(viewPager.getCurrentItem()).dateText;
            String modifiedOn = getString(R.string.last_modified_on);
            createdOnText.setText(Html.fromHtml(modifiedOn + " : " + date));
            String size = mediaItems.get(viewPager.getCurrentItem()).size;
            sizeText.setText(getString(R.string.size) + " : " + size);
        } catch (Exception e) {
        }
    }

    public final void renameAndRefresh(String parentPath, String newName) {
        // Builds a replacement item. Size, id, URI and type are copied from the current item;
        // path, name and date are new.
        MediaItem mediaItem = new MediaItem();
        mediaItem.path = parentPath + newName;
        mediaItem.name = newName;
        mediaItem.size = mediaItems.get(viewPager.getCurrentItem()).size;
        // the old path is gone by now; the date is read from the renamed file
        Date lastModified = new Date(new File(parentPath + newName).lastModified());
        mediaItem.dateText = lastModified.toString();
        mediaItem.date = lastModified;
        mediaItem.mediaId = mediaItems.get(viewPager.getCurrentItem()).mediaId;
        mediaItem.mediaUri = mediaItems.get(viewPager.getCurrentItem()).mediaUri;
        mediaItem.mediaType = mediaItems.get(viewPager.getCurrentItem()).mediaType;
        // Replaces the item in place at the current index, so the list order and length do not
        // change.
        mediaItems.set(viewPager.getCurrentItem(), mediaItem);
        // A new adapter shows the new name on its page. setupPager then jumps to startPosition.
        setupPager();
        // Hands the same list object to InnerPhotoAlubActivity, so both screens share one list.
        InnerPhotoAlubActivity.mediaItems = mediaItems;
        // renameDialog must exist here. Every caller is reached only after showRenameDialog has
        // created it.
        renameDialog.dismiss();
        Toast.makeText(this, R.string.media_renamed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the rename dialog with the current name minus its extension. "beach.jpg" shows
     * "beach", and a name without a dot leaves the field empty. If any step throws, no dialog
     * appears.
     */
    public void showRenameDialog() {
        try {
            renameDialog = new Dialog(this);
            // FEATURE_NO_TITLE is requested before setContentView, because Android accepts window
            // features only before content is set.
            renameDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            renameDialog.setContentView(R.layout.layout_rename_text);
            renameDialog.setCancelable(true);

            renameEditText = renameDialog.findViewById(R.id.etRename);
            TextView renameCancelText = renameDialog.findViewById(R.id.tvRenameCancel);
            TextView renameText = renameDialog.findViewById(R.id.tvRename);

            int lastIndex = mediaItems.get(this.viewPager.getCurrentItem()).name.lastIndexOf(".");
            if (lastIndex != -1) {
                String nameWithoutExt = mediaItems.get(this.viewPager.getCurrentItem()).name.substring(0, lastIndex);
                renameEditText.setText(nameWithoutExt);
            }

            oldName = renameEditText.getText().toString();

            // Both buttons report to this activity's onClick, which handles them by id.
            renameCancelText.setOnClickListener(this);
            renameText.setOnClickListener(this);

            // Full width is applied only after show(), once the dialog's window has its
            // attributes.
            renameDialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(renameDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            renameDialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
    }

    /**
     * Supplies one page per entry of the list it was given, holding the list by reference rather
     * than as a copy.
     */
    public class MediaPagerAdapter
            extends PagerAdapter {

        /**
         * These fields are overwritten by every instantiateItem call, so they always point at the
         * views of the last page built.
         */
        public GestureImageView gestureImage;
        public ImageView imageView, playButton;
        public RelativeLayout videoLayout;
        public Context context;
        public ArrayList<MediaItem> items;

        /**
         * The third argument is ignored.
         */
        public MediaPagerAdapter(Context context, ArrayList<MediaItem> mediaItems, Object o) {
            this.context = context;
            items = mediaItems;

        }


        @Override
        public int getCount() {
            // A null or empty list gives 0 pages.
            if (items != null && items.size() > 0)
                return items.size();
            else
                return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its root view, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and re-create every page on
            // notifyDataSetChanged. Deletes, hides and unhides rely on this to become visible.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates a new page and uses getMediaKind to choose between a zoomable image view
            // (kind 0) and a video thumbnail with a play button (any other kind).
            View view = LayoutInflater.from(SlideShowActivity.this).inflate(R.layout.layout_pager_view, container, false);
            gestureImage = view.findViewById(R.id.imgDisplay);
            imageView = view.findViewById(R.id.ivImage);
            videoLayout = view.findViewById(R.id.rlVideo);
            playButton = view.findViewById(R.id.ivPlay);


            if (LockedMediaStore.getMediaKind(new File(items.get(position).path)) == 0) {
                gestureImage.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                // Allows zoom up to 6x and jumps to 3x on a double tap. Pan and rotation are
                // enabled, with rotation restricted.
                com.alexvasilkov.gestures.Settings settings = gestureImage.getController().getSettings();
                settings.setMaxZoom(6.0F);
                settings.setDoubleTapZoom(3.0F);
                settings.setPanEnabled(true);
                settings.setZoomEnabled(true);
                settings.setDoubleTapEnabled(true);
                settings.setRotationEnabled(true);
                settings.setRestrictRotation(true);


                // Asks Glide for a target of at most 1920 by 1920 pixels, so large photos are
                // decoded at a reduced size.
                Glide.with(context).load(items.get(position).path).apply(RequestOptions.overrideOf(1920)).into(gestureImage);
                gestureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap toggles the toolbar and bottom menu. Showing them also cancels a
                        // pending slideShowRunnable, but only when slideShowRunning says one was posted.
                        if (controlsHidden) {
                            toolbar.setVisibility(View.VISIBLE);
                            bottomMenu.setVisibility(View.VISIBLE);
                            controlsHidden = false;
                            if (slideShowRunning) {
                                slideShowRunning = false;
                                handler.removeCallbacks(slideShowRunnable);
                            }
                        } else {
                            bottomMenu.setVisibility(View.GONE);
                            toolbar.setVisibility(View.GONE);
                            controlsHidden = true;
                        }
                    }
                });
            } else {
                // For video, the gesture view is hidden and Glide shows a still from the video
                // file in imageView.
                gestureImage.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.VISIBLE);
                String videoPath = items.get(position).path;
                Glide.with(context).load(items.get(position).path).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (controlsHidden) {
                            toolbar.setVisibility(View.VISIBLE);
                            bottomMenu.setVisibility(View.VISIBLE);
                            controlsHidden = false;
                            if (slideShowRunning) {
                                slideShowRunning = false;
                                handler.removeCallbacks(slideShowRunnable);
                            }
                        } else {
                            bottomMenu.setVisibility(View.GONE);
                            toolbar.setVisibility(View.GONE);
                            controlsHidden = true;
                        }
                    }
                });
            }

            // Wired on every page, but the button lives inside videoLayout, which is GONE for
            // images. The path is read from items when the button is clicked and sent as
            // "FILE_PATH".
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SlideShowActivity.this, VideoActivity.class);
                    intent.putExtra("FILE_PATH", items.get(position).path);
                    startActivity(intent);
                }
            });

            // The page has to be added to the container here. isViewFromObject then matches it
            // with the returned object.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // Removes the page's view, which is also what happens to every page after
            // notifyDataSetChanged.
            container.removeView((View) view);
        }

    }

}
