package com.mitenex.videostatus.videosaver.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import app.ads.manager.ActionHost;
import app.album.adapter.BoxImageAdapter;
import app.album.adapter.CollageBgAdapter;
import app.album.adapter.RatioAdapter;
import base.BaseActivity;
import dialogs.ColorDialog;
import app.listeners.FramesActivityCallback;
import app.listeners.HappyMomentDialogListener;
import app.listeners.MediaScanListener;

/**
 * Collage screen: the bottom tab views call ButtonClick, and tab 503 renders canvasLayout to a
 * JPEG under Downloads/Gallery.
 */
public class Frames_Activity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, RatioAdapter.RatioListener, CollageBgAdapter.BgSelectionListener, BoxImageAdapter.ItemListener, ActionHost {


    /**
     * True only while the list opened by tab 505 is showing. Closing it resets the flag, and so
     * does opening tab 500, 501, 502 or 504.
     */
    public boolean isFrameTabSelected = false;

    public View adjustorView10;
    public View adjustorView11;
    public View adjustorView12;
    public View adjustorView14;
    public View adjustorView15;
    public View adjustorView2;
    public View adjustorView3;
    public View adjustorView4;
    public ImageView borderIcon;
    public TextView borderLabel;
    public LinearLayout bottomContainer;
    public LinearLayout bottomGalleryLayout;
    public RecyclerView bgRecyclerView;

    public RecyclerView backgroundRecyclerView;
    public int cachedMode;
    public RelativeLayout canvasLayout;
    public Bitmap collageBitmap = null;
    public ImageView colorIcon;
    public TextView colorLabel;
    public Context context;

    public RelativeLayout.LayoutParams currentLayoutParams;
    public ImageView imageViewThird;
    public int extraWidth = 0;
    /**
     * Saving through tab 503 is refused while frameCount2 is below this value.
     */
    public int frameCount;
    public int frameCount2 = 0;
    public RecyclerView fifthTabList;
    public ImageView fifthTabIcon;
    public TextView fifthTabText;
    public boolean dragging = false;
    public float touchY;
    /**
     * Set on the first save attempt that passes the fill check. While it stays true, further 503
     * taps do nothing.
     */
    public boolean isLoaded = false;
    public ImageView fourthTabIcon;
    public TextView fourthTabText;

    public TextView patternLabel;
    public View adjustorView5;
    public View adjustorView6;

    public View adBannerView;

    /**
     * Dispatches on the view's tag. The tag must be a string of digits: a null tag or a
     * non-numeric one throws before the switch. Values other than 500–505 are ignored. After any
     * panel tab, at most one of bgRecyclerView, bottomContainer, backgroundRecyclerView and
     * fifthTabList is visible.
     */
    public void ButtonClick(View v) {
        switch (Integer.parseInt(v.getTag().toString())) {
            case 500:
                clearTabSelection();
                colorIcon.setSelected(true);
                colorLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.app_color));
                isFrameTabSelected = false;
                if (bottomGalleryLayout.getVisibility() == View.VISIBLE) {
                    bottomGalleryLayout.setVisibility(View.GONE);
                }
                if (bgRecyclerView.getVisibility() == View.VISIBLE) {
                    bgRecyclerView.setVisibility(View.GONE);
                }
                if (fifthTabList.getVisibility() == View.VISIBLE) {
                    fifthTabList.setVisibility(View.GONE);
                }
                if (bottomContainer.getVisibility() == View.VISIBLE) {
                    bottomContainer.setVisibility(View.GONE);
                }
                if (backgroundRecyclerView.getVisibility() == View.VISIBLE) {
                    backgroundRecyclerView.setVisibility(View.GONE);
                }
                // Every panel is hidden first, so the colour dialog opens over an uncovered
                // canvas.
                new ColorDialog(this, -16711936, new FramesActivityCallback(this)).dialog.show();
                return;
            case 501:
                clearTabSelection();
                imageViewThird.setSelected(true);
                patternLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.app_color));
                isFrameTabSelected = false;
                // Tabs 501, 502 and 504 route canvas clicks and touches to this activity; tabs 500
                // and 505 leave the listeners as they are.
                canvasLayout.setOnClickListener(this);
                canvasLayout.setOnTouchListener(this);

                bottomGalleryLayout.setVisibility(View.VISIBLE);
                if (backgroundRecyclerView.getVisibility() == View.VISIBLE) {
                    backgroundRecyclerView.setVisibility(View.GONE);
                }
                if (fifthTabList.getVisibility() == View.VISIBLE) {
                    fifthTabList.setVisibility(View.GONE);
                }
                if (bottomContainer.getVisibility() == View.VISIBLE) {
                    bottomContainer.setVisibility(View.GONE);
                }
                // Tapping the same tab again closes its list. The other lists were already hidden
                // above, so this toggles only the tab's own list.
                if (bgRecyclerView.getVisibility() == View.VISIBLE) {
                    bgRecyclerView.setVisibility(View.GONE);
                    return;
                } else {
                    bgRecyclerView.setVisibility(View.VISIBLE);
                    return;
                }
            case 502:
                clearTabSelection();
                borderIcon.setSelected(true);
                borderLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.app_color));
                isFrameTabSelected = false;
                canvasLayout.setOnClickListener(this);
                canvasLayout.setOnTouchListener(this);
                bottomGalleryLayout.setVisibility(View.VISIBLE);
                if (bgRecyclerView.getVisibility() == View.VISIBLE) {
                    bgRecyclerView.setVisibility(View.GONE);
                }
                if (fifthTabList.getVisibility() == View.VISIBLE) {
                    fifthTabList.setVisibility(View.GONE);
                }
                if (backgroundRecyclerView.getVisibility() == View.VISIBLE) {
                    backgroundRecyclerView.setVisibility(View.GONE);
                }
                if (bottomContainer.getVisibility() == View.VISIBLE) {
                    bottomContainer.setVisibility(View.GONE);
                    return;
                } else {
                    bottomContainer.setVisibility(View.VISIBLE);
                    return;
                }
            // Unlike the other tabs, this one does not call clearTabSelection, so the last tab
            // highlight stays on.
            case 503:
                if (bottomGalleryLayout.getVisibility() == View.VISIBLE) {
                    bottomGalleryLayout.setVisibility(View.GONE);
                }
                if (bgRecyclerView.getVisibility() == View.VISIBLE) {
                    bgRecyclerView.setVisibility(View.GONE);
                }
                if (bottomContainer.getVisibility() == View.VISIBLE) {
                    bottomContainer.setVisibility(View.GONE);
                }
                if (backgroundRecyclerView.getVisibility() == View.VISIBLE) {
                    backgroundRecyclerView.setVisibility(View.GONE);
                }
                if (fifthTabList.getVisibility() == View.VISIBLE) {
                    fifthTabList.setVisibility(View.GONE);
                }
                // Example: with frameCount 4 and frameCount2 3, only the fill-all-images toast
                // appears and nothing is written.
                if (this.frameCount2 < this.frameCount) {
                    Toast.makeText(getApplicationContext(), com.photos.video.galllery.R.string.fill_all_images, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!this.isLoaded) {
                    // Set before any rendering, so a failed write below also blocks later
                    // attempts.
                    this.isLoaded = true;
                    // These views are hidden before the drawing cache is taken, so whatever of
                    // them lies inside canvasLayout is left out of the saved image.
                    if (this.adBannerView != null) {
                        this.adBannerView.setVisibility(View.GONE);
                    }
                    if (this.adjustorView2 != null) {
                        this.adjustorView2.setVisibility(View.GONE);
                    }
                    if (this.adjustorView3 != null) {
                        this.adjustorView3.setVisibility(View.GONE);
                    }
                    if (this.adjustorView4 != null) {
                        this.adjustorView4.setVisibility(View.GONE);
                    }
                    if (this.adjustorView5 != null) {
                        this.adjustorView5.setVisibility(View.GONE);
                    }
                    if (this.adjustorView6 != null) {
                        this.adjustorView6.setVisibility(View.GONE);
                    }
                    if (this.adjustorView10 != null) {
                        this.adjustorView10.setVisibility(View.GONE);
                    }
                    if (this.adjustorView11 != null) {
                        this.adjustorView11.setVisibility(View.GONE);
                    }
                    if (this.adjustorView12 != null) {
                        this.adjustorView12.setVisibility(View.GONE);
                    }
                    if (this.adjustorView14 != null) {
                        this.adjustorView14.setVisibility(View.GONE);
                    }
                    if (this.adjustorView15 != null) {
                        this.adjustorView15.setVisibility(View.GONE);
                    }

                    hideOptionPanels();
                    // Render the collage layout to a bitmap and save it as a JPEG in Downloads/Gallery
                    canvasLayout.setDrawingCacheEnabled(true);
                    collageBitmap = canvasLayout.getDrawingCache();
                    // A random UUID gives each save its own name, so earlier collages are not
                    // overwritten.
                    String fileName = "collage" + UUID.randomUUID().toString();
                    Bitmap finalBitmap = collageBitmap;
                    File file = null;
                    String savedPath = null;
                    String outStrings = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Gallery" + File.separator;
                    File createfile = new File(outStrings);
                    // The result is ignored; mkdirs returns false when the folder already exists,
                    // which is the normal case after the first save.
                    createfile.mkdirs();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 5;
                    try {
                        outStrings = outStrings + fileName + ".jpg";

                        file = new File(outStrings);
                        try {
                            if (file.exists()) {
                                // If createNewFile throws, it is only logged. FileOutputStream
                                // below still tries to open the path and reports its own failure.
                                file.delete();
                                file.createNewFile();
                            } else {
                                file.createNewFile();
                            }
                        } catch (IOException ie) {
                            ie.printStackTrace();
                        }
                        BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(file));
                        try {
                            // Quality 100 is the highest JPEG setting.
                            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                            outStream.flush();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        outStream.close();
                        // Null MIME types let the scanner infer the type from the .jpg extension.
                        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScanListener(this));
                        // Only reached when every write step succeeded. Any IOException leaves
                        // this null, and the method then returns without a message or dialog.
                        savedPath = outStrings;

                    } catch (FileNotFoundException e2) {
                        e2.printStackTrace();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                    canvasLayout.destroyDrawingCache();
                    if (savedPath == null) {
                        return;
                    }
                    File sdImageMainDirectory = new File(savedPath);
                    // The success toast and dialog appear only when the file is actually present
                    // on disk.
                    if (sdImageMainDirectory.exists()) {
                        try {
                            // Failures of this extra scan request are logged and do not stop the
                            // success message.
                            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(sdImageMainDirectory)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(context, com.photos.video.galllery.R.string.saved_successfully, Toast.LENGTH_SHORT).show();
                        Dialog dialog = new Dialog(Frames_Activity.this, com.photos.video.galllery.R.style.DialogTheme);
                        // A transparent window background leaves only the dialog layout's own
                        // shapes visible.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(com.photos.video.galllery.R.layout.dialog_saved_sucess);
                        RelativeLayout rlHome = dialog.findViewById(com.photos.video.galllery.R.id.rl_home);
                        // The listener is given the dialog so it can act on it when rl_home is
                        // tapped.
                        rlHome.setOnClickListener(new HappyMomentDialogListener(Frames_Activity.this, dialog));
                        dialog.show();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 504:
                clearTabSelection();
                fourthTabIcon.setSelected(true);
                fourthTabText.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.app_color));
                canvasLayout.setOnClickListener(this);
                canvasLayout.setOnTouchListener(this);
                bottomGalleryLayout.setVisibility(View.VISIBLE);
                if (bgRecyclerView.getVisibility() == View.VISIBLE) {
                    bgRecyclerView.setVisibility(View.GONE);
                }
                if (fifthTabList.getVisibility() == View.VISIBLE) {
                    fifthTabList.setVisibility(View.GONE);
                }
                if (bottomContainer.getVisibility() == View.VISIBLE) {
                    bottomContainer.setVisibility(View.GONE);
                }
                if (backgroundRecyclerView.getVisibility() == View.VISIBLE) {
                    backgroundRecyclerView.setVisibility(View.GONE);
                    return;
                } else {
                    backgroundRecyclerView.setVisibility(View.VISIBLE);
                    // This tab clears the flag only when opening its list. Closing the list leaves
                    // the flag as it was.
                    isFrameTabSelected = false;
                    return;
                }
            case 505:
                clearTabSelection();
                fifthTabIcon.setSelected(true);
                fifthTabText.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.app_color));
                bottomGalleryLayout.setVisibility(View.VISIBLE);
                if (backgroundRecyclerView.getVisibility() == View.VISIBLE) {
                    backgroundRecyclerView.setVisibility(View.GONE);
                }
                if (bgRecyclerView.getVisibility() == View.VISIBLE) {
                    bgRecyclerView.setVisibility(View.GONE);
                }
                if (bottomContainer.getVisibility() == View.VISIBLE) {
                    bottomContainer.setVisibility(View.GONE);
                }

                if (fifthTabList.getVisibility() == View.VISIBLE) {
                    fifthTabList.setVisibility(View.GONE);
                    isFrameTabSelected = false;
                    return;
                } else {
                    fifthTabList.setVisibility(View.VISIBLE);
                    isFrameTabSelected = true;
                    // Opening the frame list resets any drag in progress.
                    this.dragging = false;
                    return;
                }
            default:
                return;
        }
    }


    /**
     * Claims every double tap as handled and takes no other action.
     */
    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }
    }
}
