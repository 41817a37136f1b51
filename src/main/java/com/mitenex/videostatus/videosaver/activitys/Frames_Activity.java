package com.mitenex.videostatus.videosaver.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import app.album.adapter.BoxImageAdapter;
import app.album.adapter.CollageBgAdapter;
import app.album.adapter.RatioAdapter;
import base.BaseActivity;
import app.ads.manager.ActionHost;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.Mask_Frame_Layout;
import java.util.ArrayList;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;
import dialogs.ColorDialog;
import app.listeners.FramesActivityCallback;
import app.listeners.HappyMomentDialogListener;
import app.listeners.MediaScanListener;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.provider.MediaStore;
import java.io.FileInputStream;
import android.view.ViewTreeObserver;
import android.graphics.Rect;
import android.view.Display;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zipoapps.ads.config.PHAdSize;
import java.util.Collections;
import java.util.List;
import ads.AdHelper;
import app.ads.manager.BannerAdConfig;
import text.Strings;
import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.AnimationUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.mitenex.videostatus.videosaver.utils.AppApplication;
import app.listeners.ScaleUtils;
import app.listeners.FramesActivityUpdater;
import android.graphics.Canvas;
import android.graphics.Paint;
import app.gallery.Vector2;
import gestures.PointerTracker;
import app.listeners.FrameLayoutUtils;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Collage screen: the bottom tab views call ButtonClick, and tab 503 renders canvasLayout to a
 * JPEG under Downloads/Gallery.
 *
 * Editing screen whose frames are laid out according to layoutMode. The activity is its own click,
 * seek bar and touch listener, and it is also the callback for the ratio, background and box image
 * adapters. arrangeFrames passes the drag offsets as reported for a divider view on to the frames
 * that divider touches in the current mode.
 *
 * Screen of frame cells whose splits are resized by drag deltas. Each adjust method moves one
 * divider while keeping a measured cell at no less than minimumSize.
 *
 * Screen that lays picked images into a collage of frames, with a color or pattern border, ratio
 * and background choices.
 *
 * Activity whose draggable handle views are positioned by margins. Each handle's current position
 * lives in one of the RelativeLayout.LayoutParams fields below, and each field is handed to both a
 * dragged view and a view field, as noted per field.
 *
 * This screen arranges a frame of several cells. The border seekbar sets the gaps between cells.
 * Touches either drag cell borders or, in mask modes, are forwarded to one cell. Three horizontal
 * lists offer ratios, background shapes and frame ids.
 *
 * Activity that lays out up to nine frames on a canvas for a chosen layout and gap. All sizes
 * written below are pixel values in the frames' own layout params.
 *
 * Activity that builds a collage canvas from a numbered layout mode. It is the click listener for
 * every frame view it inflates, so its click handler has to tell frames apart by the view it
 * receives rather than by which listener fired.
 */
public class Frames_Activity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, RatioAdapter.RatioListener, CollageBgAdapter.BgSelectionListener, BoxImageAdapter.ItemListener, ActionHost {
    public Context context;
    public FrameLayout activeFrame;
    public int screenSize;
    /**
     * These are the frames arrangeFrames may hand to a resize call, and which ones a mode uses
     * depends on layoutMode. Modes 35, 135 and 136 read getWidth or getHeight from some of them
     * before calling. Any frame those modes read must be non-null whenever the matching divider is
     * reported, or a NullPointerException is thrown.
     */
    public FrameLayout seventhFrame;
    public FrameLayout eighthFrame;
    public FrameLayout ninthFrame;
    public FrameLayout extraFrame;
    public String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public int backgroundColor = -1;
    public FrameLayout secondFrame;
    public FrameLayout thirdFrame;
    public boolean clickLocked = false;
    public boolean isLaunching = false;
    /**
     * thirdFrameHeight is passed only to adjustHeightSingle, in modes 16, 21 and 34.
     * fallbackWidth is passed only to adjustWidthSingle, in modes 19 and 21. Both are read at call
     * time, and a field that was never assigned is 0.
     */
    public int thirdFrameHeight;
    public int boxId;
    public int boxHeight;
    public ImageView patternIcon;
    public ImageView imageViewShape;
    public ImageView iconView;
    public ImageView iconView2;
    public int cachedMode;
    public Bitmap photoBitmap;
    public LinearLayout bottomGalleryLayout;
    public Bitmap collageBitmap = null;
    public int currentFrame;
    public ArrayList<String> imagePaths;
    public ArrayList<Integer> frameIds = new ArrayList<>();
    public RecyclerView ratioRecyclerView;
    public TextView ratioLabel;
    public TextView gridLabel;
    public ImageView borderIcon;
    public ImageView ratioIcon;
    public FrameLayout fourthFrame;
    public TextView borderLabel;
    public int screenHeight;
    public View adjustorView1;
    public View adjustorView2;
    public View adjustorView3;
    public View adjustorView4;
    public View adjustorView5;
    public View adjustorView6;
    public View adjustorView10;
    public View adjustorView11;
    public View adjustorView12;
    public View adjustorView14;
    public View adjustorView15;
    public int lastX;
    public TextView colorLabel;
    public TextView patternLabel;
    public LinearLayout bottomContainer;

    public RecyclerView bgRecyclerView;
    public GestureDetector doubleTapDetector;

    public GestureDetector singleTapDetector;

    public RecyclerView framesRecyclerView;
    /**
     * These hold the start point of the current border drag. They are set on ACTION_DOWN.
     */
    public float downX, downY;
    public int lastY;
    public Animation animation;

    public LinearLayout.LayoutParams linearParams;
    public int backgroundPattern = 0;

    public boolean isLoaded2 = false;
    public int filledFrameCount = 0;
    public RatioAdapter ratioAdapter;
    public int activeIndex2 = -1;
    public Mask_Frame_Layout backgroundMask;

    public int extraWidth2 = 0;
    public int borderScale = 50;

    public float rotationDegrees;
    public int borderWidth2 = 5;
    public FrameImageView currentFrameView = null;

    public RelativeLayout.LayoutParams frameLayoutParams22;

    /**
     * Holds 47 entries, indices 0 to 46, the same count as pDrawables.
     */
    public Integer[] patternDrawables = {R.drawable.pettern1, R.drawable.pettern2,
            R.drawable.pettern3, R.drawable.pettern4,
            R.drawable.pettern5, R.drawable.pettern6,
            R.drawable.pettern7, R.drawable.pettern8,
            R.drawable.pettern9, R.drawable.pettern10,
            R.drawable.pettern11, R.drawable.pettern12,
            R.drawable.pettern13, R.drawable.pettern14,
            R.drawable.pettern15, R.drawable.pettern16,
            R.drawable.pettern17, R.drawable.pettern18,
            R.drawable.pettern19, R.drawable.pettern20,
            R.drawable.pettern21, R.drawable.pettern22,
            R.drawable.pettern23, R.drawable.pettern24,
            R.drawable.pettern25, R.drawable.pettern26,
            R.drawable.pettern27, R.drawable.pettern28,
            R.drawable.pettern29, R.drawable.pettern30,
            R.drawable.pettern31, R.drawable.pettern32,
            R.drawable.pettern33, R.drawable.pettern34,
            R.drawable.pettern35, R.drawable.pettern36,
            R.drawable.pettern37, R.drawable.pettern38,
            R.drawable.pettern39, R.drawable.pettern40,
            R.drawable.pettern41, R.drawable.pettern42,
            R.drawable.pettern43, R.drawable.pettern44,
            R.drawable.pettern45, R.drawable.pettern46,
            R.drawable.pettern47};

    public Integer[] pDrawables = {R.drawable.p1, R.drawable.p2,
            R.drawable.p3, R.drawable.p4,
            R.drawable.p5, R.drawable.p6,
            R.drawable.p7, R.drawable.p8,
            R.drawable.p9, R.drawable.p10,
            R.drawable.p11, R.drawable.p12,
            R.drawable.p13, R.drawable.p14,
            R.drawable.p15, R.drawable.p16,
            R.drawable.p17, R.drawable.p18,
            R.drawable.p19, R.drawable.p20,
            R.drawable.p21, R.drawable.p22,
            R.drawable.p23, R.drawable.p24,
            R.drawable.p25, R.drawable.p26,
            R.drawable.p27, R.drawable.p28,
            R.drawable.p29, R.drawable.p30,
            R.drawable.p31, R.drawable.p32,
            R.drawable.p33, R.drawable.p34,
            R.drawable.p35, R.drawable.p36,
            R.drawable.p37, R.drawable.p38,
            R.drawable.p39, R.drawable.p40,
            R.drawable.p41, R.drawable.p42,
            R.drawable.p43, R.drawable.p44,
            R.drawable.p45, R.drawable.p46,
            R.drawable.p47};


    /**
     * True only while the list opened by tab 505 is showing. Closing it resets the flag, and so
     * does opening tab 500, 501, 502 or 504.
     */
    public boolean isRatioListShown = false;
    public ImageView colorIcon;

    public RelativeLayout.LayoutParams currentLayoutParams;
    /**
     * Saving through tab 503 is refused while filledFrameCount is below this value.
     * Number of frame slots for the current layoutMode, as left by inflateFrameLayout and passed
     * to setFrameBackgrounds. Only modes whose case breaks to the frameCountSet label keep a value
     * other than 1.
     */
    public int frameCount;
    public float touchY;
    /**
     * Set on the first save attempt that passes the fill check. While it stays true, further 503
     * taps do nothing.
     */
    public boolean saveAttempted = false;
    public ImageView gridIcon;

    public View adjustorView;
    public View adjustorViewV;
    public boolean hasPattern = false;
    public boolean isEditing = false;
    /**
     * layoutMode selects the branch in arrangeFrames. Only 2–27, 31–35 and 130–145 have branches
     * there. Any other value makes arrangeFrames return without passing any frame to a resize
     * method.
     * Selects the branch of applyLayoutMargins. Only 2 to 27, 31 to 35 and 130 to 145 do anything
     * there.
     * Selects the case in layoutFrames. Values the switch does not list, and the default range
     * outside 82 to 129, leave the frames untouched.
     * Chooses the case in inflateFrameLayout. Values 1 to 36 and 130 to 145 inflate a frame layout
     * here, and 82 to 97 go through addShapeFrame. 37 to 45, 55 to 77 and every unlisted value
     * add no views.
     */
    public int layoutMode;
    public View firstView;
    public View secondView;
    /**
     * Used in place of upperLimitFrame's height when adjustHeightsGrid gets no upperLimitFrame.
     */
    public int fallbackHeight;
    /**
     * Gate for the zero-or-negative branch of adjustWidthsGrid.
     */
    public int fallbackWidth;
    /**
     * Lower bound, in pixels, that every drag-resize method keeps for the frame it measures. It is
     * compared with getWidth()/getHeight() and layout-param sizes.
     */
    public int minimumSize = 100;
    public ArrayList<Integer> indexList = new ArrayList<>();
    public boolean isChanged = false;
    public int targetHeight;
    public int targetWidth;
    public View firstTab;
    public View secondTab;
    public View thirdTab;
    public View fourthTab;
    public View fifthTab;
    public View sixthTab;
    public View seventhTab;
    public FrameLayout previewFrame;
    public LinearLayout.LayoutParams linearLayoutParams;
    public int maxImageSize;
    public int sdkVersion;
    public RelativeLayout.LayoutParams relativeLayoutParams;
    public float scaleFactor;
    public int selectedPosition = 0;
    public boolean isOptionsShown = false;
    /**
     * Shared by the dragged view with id 5 and by adjustorView5, in modes 137, 143 and 144.
     */
    public RelativeLayout.LayoutParams handle5Params;
    /**
     * Shared by the dragged view with id 6 and by adjustorView6, in mode 143 only.
     */
    public RelativeLayout.LayoutParams handle6Params;
    /**
     * Shared by the dragged view with id 10 and by adjustorView10. Its topMargin accumulates
     * drags, and its leftMargin is overwritten with a frame centre.
     */
    public RelativeLayout.LayoutParams handle10Params;
    /**
     * Applied to the dragged view whose id is 1, and also to adjustorView1 whenever a vertical
     * handle re-centres. It is one shared instance, so a topMargin written for adjustorView1 is
     * also what the id-1 handle carries on its next drag.
     */
    public RelativeLayout.LayoutParams handle1Params;
    /**
     * Shared by the dragged view with id 11 and by adjustorView11.
     */
    public RelativeLayout.LayoutParams handle11Params;
    /**
     * Shared by the dragged view with id 2 and by adjustorView2. Its leftMargin accumulates drags,
     * and its topMargin is overwritten with a frame centre.
     */
    public RelativeLayout.LayoutParams handle2Params;
    /**
     * Shared by the dragged view with id 12 and by adjustorView12.
     */
    public RelativeLayout.LayoutParams handle12Params;
    /**
     * Shared by the dragged view with id 3 and by adjustorView3.
     */
    public RelativeLayout.LayoutParams handle3Params;
    /**
     * Shared by the dragged view with id 14 and by adjustorView14.
     */
    public RelativeLayout.LayoutParams handle14Params;
    /**
     * Shared by the dragged view with id 4 and by adjustorView4.
     */
    public RelativeLayout.LayoutParams handle4Params;
    /**
     * Shared by the dragged view with id 15 and by adjustorView15.
     */
    public RelativeLayout.LayoutParams handle15Params;
    public FrameLayout sixthFrame;
    public View dividerView;
    public View borderView;
    public float touchX;
    public int borderWidth = 5;
    public RelativeLayout.LayoutParams pace_linear_params;
    /**
     * The toast is static, shared by every instance. Cancelling it before each new one keeps
     * repeated blocked touches from queueing messages.
     */
    public static Toast toast;
    public boolean isFrameTabSelected2 = false;

    /**
     * frames 1 to 9 must sit directly in a RelativeLayout, because layoutFrames casts their params
     * to RelativeLayout.LayoutParams.
     */
    public FrameLayout fifthFrame;
    public View adjustView;
    // Gap that the saved frame sizes below were measured with
    public int gapSize;
    // Saved frame heights
    public int frame1Height;
    public int frame2Height;
    public int frame3Height;
    public int frame4Height;
    public int frame5Height;
    public int frame6Height;
    public int frame7Height;
    /**
     * There is no frame9Height, so nine-frame layouts can restore at most frame9's width.
     */
    public int frame8Height;
    // Saved frame widths
    public int frame1Width;
    public int frame2Width;
    public int frame3Width;
    public int frame4Width;
    public int frame5Width;
    public int frame6Width;
    public int frame7Width;
    public int frame8Width;
    /**
     * Its layout params width and height are the area every layout divides. They must hold pixel
     * values, not MATCH_PARENT or WRAP_CONTENT.
     */
    public RelativeLayout canvasLayout;
    /**
     * Its params are cast to FrameLayout.LayoutParams, so its parent must be a FrameLayout.
     */
    public Mask_Frame_Layout maskFrame;
    /**
     * In mask layouts, each step of progress shrinks the mask by 5 px.
     */
    public SeekBar seekBar;
    /**
     * Chooses width (true) or height (false) as the side of the square mask.
     */
    public boolean maskSizedByWidth;
    /**
     * Only while true are the saved frame sizes reused; otherwise every layout falls back to its
     * defaults.
     */
    public boolean dragging = false;
    /**
     * Read only by layouts 142, 144 and 145. Like the other saved sizes, it starts at 0.
     */
    public int frame9Width = 0;

    public RelativeLayout.LayoutParams thirdRelativeParams;
    public RelativeLayout.LayoutParams fourthRelativeParams;
    public int selectedFrameIndex;
    /**
     * Holds the same params object as frame1 of the most recent layout, because each case stores
     * firstFrame.getLayoutParams() here and then writes sizes through it.
     */
    public ViewGroup.LayoutParams firstFrameParams;
    public RelativeLayout.LayoutParams firstRelativeParams;
    /**
     * firstFrame, secondFrame, thirdFrame, fourthFrame, fifthFrame, sixthFrame, seventhFrame, eighthFrame and
     * ninthFrame hold frame1 to frame9 of the current layout. A case reassigns only the fields its
     * layout has, so the others keep references from an earlier call, or null if none was ever
     * made.
     */
    public FrameLayout firstFrame;
    public RelativeLayout.LayoutParams secondRelativeParams;
    public LinearLayout.LayoutParams galleryLayoutParams;
    public View rightAdjustorView;

    public static void callSuperOnBackPressed(Frames_Activity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * The lint suppression covers setId with plain integers rather than generated resource ids.
     * Each handle's id equals its ruleAnchor, which is how a shared touch listener can tell the
     * handles apart.
     */
    @SuppressLint("ResourceType")
    public final void addAdjustorView(int ruleAnchor) {
        // Each call creates only the handle matching ruleAnchor. Values 1 to 6 use adjustor1_2x,
        // and 10, 11, 12, 14 and 15 use adjustor_2x. Any other value adds nothing. Calling twice
        // with the same value adds a second view and overwrites the field, but the first view
        // stays in canvasLayout.
        if (ruleAnchor == 1) {
            adjustorView1 = new View(this);
            adjustorView1.setBackgroundResource(R.drawable.adjustor1_2x);

            adjustorView1.setId(1);
            adjustorView1.setOnTouchListener(this);
            canvasLayout.addView(adjustorView1);

            // Handles start hidden and are added without explicit params, so RelativeLayout gives
            // them its default params.
            adjustorView1.setVisibility(View.GONE);
        }


        if (ruleAnchor == 10) {
            adjustorView10 = new View(this);
            adjustorView10.setBackgroundResource(R.drawable.adjustor_2x);

            adjustorView10.setId(10);
            adjustorView10.setOnTouchListener(this);
            canvasLayout.addView(adjustorView10);

            adjustorView10.setVisibility(View.GONE);
        }


        if (ruleAnchor == 11) {
            adjustorView11 = new View(this);
            adjustorView11.setBackgroundResource(R.drawable.adjustor_2x);

            adjustorView11.setId(11);
            adjustorView11.setOnTouchListener(this);
            canvasLayout.addView(adjustorView11);

            adjustorView11.setVisibility(View.GONE);
        }


        if (ruleAnchor == 12) {
            adjustorView12 = new View(this);
            adjustorView12.setBackgroundResource(R.drawable.adjustor_2x);

            adjustorView12.setId(12);
            adjustorView12.setOnTouchListener(this);
            canvasLayout.addView(adjustorView12);

            adjustorView12.setVisibility(View.GONE);
        }


        if (ruleAnchor == 14) {
            adjustorView14 = new View(this);
            adjustorView14.setBackgroundResource(R.drawable.adjustor_2x);

            adjustorView14.setId(14);
            adjustorView14.setOnTouchListener(this);
            canvasLayout.addView(adjustorView14);

            adjustorView14.setVisibility(View.GONE);
        }


        if (ruleAnchor == 15) {
            adjustorView15 = new View(this);
            adjustorView15.setBackgroundResource(R.drawable.adjustor_2x);

            adjustorView15.setId(15);
            adjustorView15.setOnTouchListener(this);
            canvasLayout.addView(adjustorView15);

            adjustorView15.setVisibility(View.GONE);
        }


        if (ruleAnchor == 2) {
            adjustorView2 = new View(this);
            adjustorView2.setBackgroundResource(R.drawable.adjustor1_2x);

            adjustorView2.setId(2);
            adjustorView2.setOnTouchListener(this);
            canvasLayout.addView(adjustorView2);

            adjustorView2.setVisibility(View.GONE);
        }


        if (ruleAnchor == 3) {
            adjustorView3 = new View(this);
            adjustorView3.setBackgroundResource(R.drawable.adjustor1_2x);

            adjustorView3.setId(3);
            adjustorView3.setOnTouchListener(this);
            canvasLayout.addView(adjustorView3);

            adjustorView3.setVisibility(View.GONE);
        }

        if (ruleAnchor == 4) {
            adjustorView4 = new View(this);
            adjustorView4.setBackgroundResource(R.drawable.adjustor1_2x);

            adjustorView4.setId(4);
            adjustorView4.setOnTouchListener(this);
            canvasLayout.addView(adjustorView4);

            adjustorView4.setVisibility(View.GONE);
        }


        if (ruleAnchor == 5) {
            adjustorView5 = new View(this);
            adjustorView5.setBackgroundResource(R.drawable.adjustor1_2x);

            adjustorView5.setId(5);
            adjustorView5.setOnTouchListener(this);
            canvasLayout.addView(adjustorView5);

            adjustorView5.setVisibility(View.GONE);
        }

        if (ruleAnchor == 6) {
            adjustorView6 = new View(this);
            adjustorView6.setBackgroundResource(R.drawable.adjustor1_2x);

            adjustorView6.setId(6);
            adjustorView6.setOnTouchListener(this);
            canvasLayout.addView(adjustorView6);

            adjustorView6.setVisibility(View.GONE);
        }
    }

    public void addShapeFrame() {

        View shapeRootView;

        if (this.frameCount > 3) {
            // Inflating with attachToRoot false and then calling addView keeps the XML layout
            // params built for canvasLayout, which is a RelativeLayout. More than three frames
            // always picks the five-frame layout, whatever layoutMode is.
            shapeRootView = getLayoutInflater().inflate(R.layout.shape1_inflate60, canvasLayout, false);
        } else if (layoutMode > 93) {
            shapeRootView = getLayoutInflater().inflate(R.layout.shape1_inflate62, canvasLayout, false);
        } else {
            shapeRootView = getLayoutInflater().inflate(R.layout.shape1_inflate61, canvasLayout, false);
        }

        canvasLayout.addView(shapeRootView);


        firstFrame = shapeRootView.findViewById(R.id.frame1);
        secondFrame = shapeRootView.findViewById(R.id.frame2);
        thirdFrame = shapeRootView.findViewById(R.id.frame3);
        // frame4 and frame5 exist only in the five-frame layout. With three frames, fourthFrame
        // and fifthFrame keep whatever they held before this call.
        if (frameCount > 3) {
            fourthFrame = shapeRootView.findViewById(R.id.frame4);
            fifthFrame = shapeRootView.findViewById(R.id.frame5);
        }

        backgroundMask = shapeRootView.findViewById(R.id.maskFrameBorder);

        maskFrame = shapeRootView.findViewById(R.id.maskFrame);

        backgroundMask.setmColor(Color.WHITE);
        // SRC_IN keeps the source only where the destination is opaque. DST_IN keeps the
        // destination only where the source is opaque.
        backgroundMask.setMode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskFrame.setMode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        ImageView imageViewLeft = shapeRootView.findViewById(R.id.shape1);
        imageViewShape = shapeRootView.findViewById(R.id.shape2);

        backgroundMask.setMaskName("Border");
        maskFrame.setMaskName("internal");

        backgroundMask.setmDrawableMask(null);
        maskFrame.setmDrawableMask(null);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // frame size shrinks slightly more on high-density screens
        int size = (int) ((metrics.densityDpi >= 320) ? (float) this.screenSize / 2.2f : (float) this.screenSize / 2.1f);

        // These params are edited in place without setLayoutParams. The new values are read on the
        // next layout pass, which the addView above has already requested.
        ViewGroup.LayoutParams firstFrameLP = this.firstFrame.getLayoutParams();
        // Only one side of frame1 is set here, height for layoutMode above 93 and width otherwise.
        // The five-frame case below also sets its height, so for layoutMode up to 93 both sides
        // become size.
        if (layoutMode > 93) {
            firstFrameLP.height = size;
        } else {
            firstFrameLP.width = size;
        }


        ViewGroup.LayoutParams secondFrameLP = this.secondFrame.getLayoutParams();

        if (this.frameCount > 3) {
            firstFrameLP.height = size;
            secondFrameLP.height = size;
        }

        ViewGroup.LayoutParams centerFrameLP = this.thirdFrame.getLayoutParams();
        centerFrameLP.width = size;
        centerFrameLP.height = size;

        // This is the same object as centerFrameLP, so the size set above and the margins set
        // below both land on one params object. The cast requires frame3's parent in the inflated
        // layout to be a RelativeLayout.
        RelativeLayout.LayoutParams centerLP2 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();

        // The cast requires maskFrame's parent in the inflated layout to be a FrameLayout. A
        // different container throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) maskFrame.getLayoutParams();

        // This local hides the borderWidth field, which stays unchanged. For example, 480 dpi
        // gives 40 px, so the centred mask is 40 px smaller than the frame, leaving 20 px on each
        // side.
        int borderWidth = metrics.densityDpi / 12;
        layoutParams2.gravity = Gravity.CENTER;
        layoutParams2.width = size - borderWidth;
        layoutParams2.height = size - borderWidth;


        // For example, screenSize 540 gives 135, plus 6 because it is under 600, so 141 px of
        // margin on all four sides.
        int bdWidth = this.screenSize / 4;
        if (this.screenSize < 600) {
            bdWidth += 6;
        }
        centerLP2.setMargins(bdWidth, bdWidth, bdWidth, bdWidth);

        // Only these three get touch handling as well. frame4 and frame5 get clicks only, and
        // thirdFrame itself gets no listener; its maskFrame child does.
        firstFrame.setOnClickListener(this);
        secondFrame.setOnClickListener(this);
        maskFrame.setOnClickListener(this);

        firstFrame.setOnTouchListener(this);
        secondFrame.setOnTouchListener(this);
        maskFrame.setOnTouchListener(this);

        if (this.frameCount > 3) {
            fourthFrame.setOnClickListener(this);
            fifthFrame.setOnClickListener(this);
        }


    }

    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }
    }

    /**
     * Dispatches on the view's tag. The tag must be a string of digits: a null tag or a
     * non-numeric one throws before the switch. Values other than 500–505 are ignored. After any
     * panel tab, at most one of bgRecyclerView, bottomContainer, framesRecyclerView and
     * ratioRecyclerView is visible.
     */
    public void ButtonClick(View v) {
        switch (Integer.parseInt(v.getTag().toString())) {
            case 500:
                clearTabSelection();
                colorIcon.setSelected(true);
                colorLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.app_color));
                isRatioListShown = false;
                if (bottomGalleryLayout.getVisibility() == View.VISIBLE) {
                    bottomGalleryLayout.setVisibility(View.GONE);
                }
                if (bgRecyclerView.getVisibility() == View.VISIBLE) {
                    bgRecyclerView.setVisibility(View.GONE);
                }
                if (ratioRecyclerView.getVisibility() == View.VISIBLE) {
                    ratioRecyclerView.setVisibility(View.GONE);
                }
                if (bottomContainer.getVisibility() == View.VISIBLE) {
                    bottomContainer.setVisibility(View.GONE);
                }
                if (framesRecyclerView.getVisibility() == View.VISIBLE) {
                    framesRecyclerView.setVisibility(View.GONE);
                }
                // Every panel is hidden first, so the colour dialog opens over an uncovered
                // canvas.
                new ColorDialog(this, Color.GREEN, new FramesActivityCallback(this)).dialog.show();
                return;
            case 501:
                clearTabSelection();
                patternIcon.setSelected(true);
                patternLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.app_color));
                isRatioListShown = false;
                // Tabs 501, 502 and 504 route canvas clicks and touches to this activity; tabs 500
                // and 505 leave the listeners as they are.
                canvasLayout.setOnClickListener(this);
                canvasLayout.setOnTouchListener(this);

                bottomGalleryLayout.setVisibility(View.VISIBLE);
                if (framesRecyclerView.getVisibility() == View.VISIBLE) {
                    framesRecyclerView.setVisibility(View.GONE);
                }
                if (ratioRecyclerView.getVisibility() == View.VISIBLE) {
                    ratioRecyclerView.setVisibility(View.GONE);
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
                isRatioListShown = false;
                canvasLayout.setOnClickListener(this);
                canvasLayout.setOnTouchListener(this);
                bottomGalleryLayout.setVisibility(View.VISIBLE);
                if (bgRecyclerView.getVisibility() == View.VISIBLE) {
                    bgRecyclerView.setVisibility(View.GONE);
                }
                if (ratioRecyclerView.getVisibility() == View.VISIBLE) {
                    ratioRecyclerView.setVisibility(View.GONE);
                }
                if (framesRecyclerView.getVisibility() == View.VISIBLE) {
                    framesRecyclerView.setVisibility(View.GONE);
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
                if (framesRecyclerView.getVisibility() == View.VISIBLE) {
                    framesRecyclerView.setVisibility(View.GONE);
                }
                if (ratioRecyclerView.getVisibility() == View.VISIBLE) {
                    ratioRecyclerView.setVisibility(View.GONE);
                    // The flag follows the ratio list, as when the list is closed elsewhere
                    isRatioListShown = false;
                }
                // Example: with frameCount 4 and filledFrameCount 3, only the fill-all-images toast
                // appears and nothing is written.
                if (this.filledFrameCount < this.frameCount) {
                    Toast.makeText(getApplicationContext(), com.photos.video.galllery.R.string.fill_all_images, Toast.LENGTH_SHORT).show();
                    return;
                } else if (!this.saveAttempted) {
                    // Set before any rendering, so a failed write below also blocks later
                    // attempts.
                    this.saveAttempted = true;
                    // These views are hidden before the drawing cache is taken, so whatever of
                    // them lies inside canvasLayout is left out of the saved image.
                    if (this.adjustorView1 != null) {
                        this.adjustorView1.setVisibility(View.GONE);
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
                            // Quality 100 is the highest JPEG setting. The drawing cache is null
                            // when the canvas is larger than the cache may be (e.g. a square canvas
                            // at the width of a landscape screen); that, or a failed compress,
                            // leaves an empty file, so it counts as a failed write.
                            if (finalBitmap == null || !finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)) {
                                throw new IOException("collage not rendered");
                            }
                            outStream.flush();
                        } finally {
                            // Closed on a failed write too, so the stream is not leaked
                            outStream.close();
                        }
                        // Null MIME types let the scanner infer the type from the .jpg extension.
                        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScanListener(this));
                        // Only reached when every write step succeeded. Any IOException leaves
                        // this null, and the method then shows the not-saved message, no dialog.
                        savedPath = outStrings;

                    } catch (FileNotFoundException e2) {
                        e2.printStackTrace();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                        // The file was created above; an unwritten one is not left behind
                        file.delete();
                    }
                    canvasLayout.destroyDrawingCache();
                    if (savedPath == null) {
                        Toast.makeText(context, com.photos.video.galllery.R.string.image_save_error, Toast.LENGTH_SHORT).show();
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
                gridIcon.setSelected(true);
                gridLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.app_color));
                canvasLayout.setOnClickListener(this);
                canvasLayout.setOnTouchListener(this);
                bottomGalleryLayout.setVisibility(View.VISIBLE);
                if (bgRecyclerView.getVisibility() == View.VISIBLE) {
                    bgRecyclerView.setVisibility(View.GONE);
                }
                if (ratioRecyclerView.getVisibility() == View.VISIBLE) {
                    ratioRecyclerView.setVisibility(View.GONE);
                }
                if (bottomContainer.getVisibility() == View.VISIBLE) {
                    bottomContainer.setVisibility(View.GONE);
                }
                if (framesRecyclerView.getVisibility() == View.VISIBLE) {
                    framesRecyclerView.setVisibility(View.GONE);
                    return;
                } else {
                    framesRecyclerView.setVisibility(View.VISIBLE);
                    // This tab clears the flag only when opening its list. Closing the list leaves
                    // the flag as it was.
                    isRatioListShown = false;
                    return;
                }
            case 505:
                clearTabSelection();
                ratioIcon.setSelected(true);
                ratioLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.app_color));
                bottomGalleryLayout.setVisibility(View.VISIBLE);
                if (framesRecyclerView.getVisibility() == View.VISIBLE) {
                    framesRecyclerView.setVisibility(View.GONE);
                }
                if (bgRecyclerView.getVisibility() == View.VISIBLE) {
                    bgRecyclerView.setVisibility(View.GONE);
                }
                if (bottomContainer.getVisibility() == View.VISIBLE) {
                    bottomContainer.setVisibility(View.GONE);
                }

                if (ratioRecyclerView.getVisibility() == View.VISIBLE) {
                    ratioRecyclerView.setVisibility(View.GONE);
                    isRatioListShown = false;
                    return;
                } else {
                    ratioRecyclerView.setVisibility(View.VISIBLE);
                    isRatioListShown = true;
                    // Opening the frame list resets any drag in progress.
                    this.dragging = false;
                    return;
                }
            default:
                return;
        }
    }


    // Resizes the frames next to the divider with the given id for the current layout.
    @SuppressLint("ResourceType")
    public final void arrangeFrames(View v, int deltaX, int deltaY) {
        // The mode is read once, so all three levels of the nested switch below test the same
        // value.
        int mode = layoutMode;
        // Dispatch has two levels: layoutMode picks the case, then v.getId() picks the divider
        // within it. Divider ids are bare integers. Ids 1–6 always lead to a width call
        // (adjustWidthsPair, adjustWidthSingle, adjustWidthsGrid or
        // adjustWidthGrow). Ids 10, 11, 12, 14 and 15 always lead to a height call
        // (adjustHeightsPair, adjustHeightSingle or adjustHeightsGrid). Id 13 is never
        // matched. A divider only takes effect if its view carries one of these exact numeric ids;
        // a view whose id is not listed for the current mode makes no call.
        switch (mode) {
            // Mode 2 reacts to divider 1 alone and passes firstFrame and secondFrame. Any other id
            // makes no call.
            case 2:
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            secondFrame,
                            null, null, null);
                }
                // Every case ends in a return, so no mode falls through into the next one.
                // Removing one would also run the following mode's checks for the same divider.
                return;
            // Mode 3 uses the same two frames as mode 2, but they are driven by divider 10 and go
            // through the height path.
            case 3:
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            secondFrame,
                            null, null, null);
                }
                return;
            // In mode 4, divider 1 passes firstFrame and secondFrame, and divider 2 passes secondFrame
            // and thirdFrame. secondFrame therefore takes part in both drags.
            case 4:
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            secondFrame,
                            null,
                            secondFrame,
                            null, null, null);
                }
                // Within a case the id checks exclude each other, because getId() returns one
                // value per call. At most one resize runs, and the order of the checks has no
                // effect.
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            secondFrame,
                            null,
                            null,
                            thirdFrame,
                            null, null, null);
                }
                return;
            // Modes 5, 7 and 8 pass identical arguments for dividers 1 and 10. Whatever separates
            // them lies outside this method.
            case 5:
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            thirdFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            secondFrame,
                            null,
                            firstFrame, null);
                }
                return;
            // Unlike mode 5, divider 10 here passes secondFrame and thirdFrame rather than
            // firstFrame and thirdFrame.
            case 6:
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            secondFrame,
                            null,
                            secondFrame, null);
                }
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            secondFrame,
                            null,
                            null,
                            thirdFrame,
                            null,
                            null, null);
                    return;
                }
                return;
            case 7:
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            secondFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            thirdFrame,
                            null,
                            firstFrame, null);
                    return;
                }
                return;
            case 8:
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            secondFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            thirdFrame,
                            null,
                            firstFrame, null);
                    return;
                }
                return;
            // Mode 9 answers to dividers 10, 11 and 1. In all three calls secondFrame sits in the
            // second-to-last frame argument.
            case 9:
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            secondFrame,
                            null,
                            secondFrame,
                            null, secondFrame, null);
                }
                if (v.getId() == 11) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            secondFrame,
                            null,
                            null,
                            fourthFrame,
                            null, secondFrame, null);
                }
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            secondFrame,
                            null,
                            null,
                            thirdFrame,
                            null, secondFrame, null);
                    return;
                }
                return;
            // Mode 10 chains three dividers: 10 passes firstFrame and secondFrame, 1 passes
            // firstFrame and thirdFrame, and 2 passes thirdFrame and fourthFrame.
            case 10:
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            secondFrame,
                            null, firstFrame, null);
                }
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            thirdFrame,
                            null,
                            thirdFrame,
                            null, firstFrame, null);
                }
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            thirdFrame,
                            null,
                            null,
                            fourthFrame,
                            null, null, null);
                    return;
                }
                return;
            case 11:
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            thirdFrame,
                            null,
                            thirdFrame,
                            null, firstFrame, null);
                }
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            secondFrame,
                            null, firstFrame, null);
                }
                if (v.getId() == 11) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            thirdFrame,
                            null,
                            null,
                            fourthFrame,
                            null, null, null);
                    return;
                }
                return;
            // In mode 12, divider 10 passes thirdFrame and fourthFrame and does not involve
            // firstFrame. Dividers 1 and 2 cover firstFrame, secondFrame and thirdFrame.
            case 12:
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY, thirdFrame, null, null, fourthFrame, null, null, null);
                }
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            secondFrame,
                            null,
                            secondFrame, null, null, null);
                }
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            secondFrame,
                            null,
                            null,
                            thirdFrame,
                            null, thirdFrame, null);
                    return;
                }
                return;
            case 13:
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            secondFrame,
                            null,
                            secondFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            fourthFrame,
                            null, firstFrame, null);
                }
                if (v.getId() == 11) {
                    adjustHeightsPair(v, deltaX, deltaY, secondFrame, null, null, thirdFrame, null, null, null);
                    return;
                }
                return;
            case 14:
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY, secondFrame, thirdFrame, null, thirdFrame, null, null, null);
                }
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            secondFrame,
                            null, secondFrame, null);
                }
                if (v.getId() == 11) {
                    adjustHeightsPair(v, deltaX, deltaY, thirdFrame, null, null, fourthFrame, null, null, null);
                    return;
                }
                return;
            case 15:
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            secondFrame,
                            null, secondFrame, null);
                }
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            secondFrame,
                            thirdFrame,
                            null,
                            thirdFrame,
                            null, null, null);
                }
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            thirdFrame,
                            null,
                            null,
                            fourthFrame,
                            null, null, null);
                    return;
                }
                return;
            // Here divider 10 goes through adjustHeightSingle with firstFrame, thirdFrame and the
            // current thirdFrameHeight. Dividers 1 and 2 take the width path. If
            // thirdFrameHeight was never set, 0 is passed.
            case 16:
                if (v.getId() == 10) {
                    adjustHeightSingle(v, deltaX, deltaY, null, firstFrame, null, firstFrame, null, thirdFrame, thirdFrameHeight);
                }
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            secondFrame,
                            thirdFrame,
                            null,
                            thirdFrame,
                            null,
                            thirdFrame, null);
                }
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            thirdFrame,
                            null,
                            null,
                            fourthFrame,
                            null,
                            thirdFrame, null);
                    return;
                }
                return;
            // Mode 17 reacts only to width dividers 1, 2 and 3. A height divider id reported in
            // this mode makes no call.
            case 17:
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            secondFrame,
                            null,
                            secondFrame,
                            null, null, null);
                }
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            secondFrame,
                            thirdFrame,
                            null,
                            thirdFrame,
                            null, null, null);
                }
                if (v.getId() == 3) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            thirdFrame,
                            null,
                            null,
                            fourthFrame,
                            null, null, null);
                    return;
                }
                return;
            case 18:
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY, firstFrame, secondFrame, null, secondFrame, null, null, null);
                }
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY, thirdFrame, null, null, fourthFrame, null, null, null);
                }
                if (v.getId() == 11) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            secondFrame,
                            null,
                            null,
                            thirdFrame,
                            null, thirdFrame, null);
                    return;
                }
                return;
            // In mode 19, divider 1 goes through adjustWidthSingle with the current fallbackWidth.
            // Divider 10 passes both thirdFrame and firstFrame in the last two frame arguments.
            case 19:
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            thirdFrame,
                            null, thirdFrame, firstFrame);
                }
                if (v.getId() == 1) {
                    adjustWidthSingle(v, deltaX, deltaY, null, secondFrame, thirdFrame, secondFrame, null, firstFrame,
                            fallbackWidth);
                }
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            thirdFrame,
                            fourthFrame,
                            null,
                            fourthFrame,
                            null, null, null);
                    return;
                }
                return;
            // Mode 20 answers to dividers 1, 2, 10 and 11. Dividers 1 and 10 pass the same frames
            // (firstFrame and fourthFrame) in the same positions, once through the width path and
            // once through the height path.
            case 20:
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            fourthFrame,
                            null,
                            fourthFrame,
                            null, firstFrame, fourthFrame);
                }
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            fourthFrame,
                            null,
                            fourthFrame,
                            null, firstFrame, fourthFrame);
                }
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            fourthFrame,
                            null,
                            null,
                            fifthFrame,
                            null, fourthFrame, null);
                }
                if (v.getId() == 11) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            fourthFrame,
                            null,
                            null,
                            sixthFrame,
                            null,
                            fourthFrame, null);
                    return;
                }
                return;
            // Mode 21 uses both single-value paths. Divider 1 passes fallbackWidth to
            // adjustWidthSingle, and divider 11 passes thirdFrameHeight to adjustHeightSingle, so
            // both fields affect this mode.
            case 21:
                if (v.getId() == 1) {
                    adjustWidthSingle(v, deltaX, deltaY, null, secondFrame, thirdFrame, secondFrame, null, firstFrame,
                            fallbackWidth);
                }
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            thirdFrame,
                            fourthFrame,
                            null,
                            fourthFrame,
                            null, thirdFrame, null);
                }
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            thirdFrame,
                            null,
                            thirdFrame,
                            null, firstFrame, thirdFrame);
                }
                if (v.getId() == 11) {
                    adjustHeightSingle(v, deltaX, deltaY, null, fifthFrame, null, fifthFrame, null, thirdFrame, thirdFrameHeight);
                    return;
                }
                return;
            case 22:
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            secondFrame,
                            null,
                            secondFrame,
                            null,
                            firstFrame, fifthFrame);
                }
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            secondFrame,
                            null,
                            null,
                            thirdFrame,
                            null, null, null);
                }
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            fifthFrame,
                            null,
                            fifthFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 11) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            fifthFrame,
                            null,
                            null,
                            sixthFrame,
                            null, null, null);
                    return;
                }
                return;
            // Mode 23 answers to five dividers: width dividers 1 and 2, and height dividers 10, 11
            // and 12.
            case 23:
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            thirdFrame,
                            null,
                            thirdFrame,
                            null,
                            firstFrame, thirdFrame);
                }
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            thirdFrame,
                            null,
                            null,
                            fifthFrame,
                            null,
                            thirdFrame, fifthFrame);
                }
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            secondFrame,
                            null, firstFrame, null);
                }
                if (v.getId() == 11) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            thirdFrame,
                            null,
                            null,
                            fourthFrame,
                            null, thirdFrame, null);
                }
                if (v.getId() == 12) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            fifthFrame,
                            null,
                            null,
                            sixthFrame,
                            null, null, null);
                    return;
                }
                return;
            case 24:
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            thirdFrame,
                            secondFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            thirdFrame,
                            null,
                            null,
                            fourthFrame,
                            null,
                            thirdFrame, null);
                }
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            thirdFrame,
                            null,
                            thirdFrame,
                            null,
                            thirdFrame, firstFrame);
                }
                if (v.getId() == 11) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            thirdFrame,
                            null,
                            null,
                            fifthFrame,
                            null,
                            thirdFrame, null);
                    return;
                }
                return;
            case 25:
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            secondFrame,
                            thirdFrame,
                            null,
                            thirdFrame,
                            null,
                            thirdFrame, null);
                }
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            thirdFrame,
                            null,
                            null,
                            fourthFrame,
                            null,
                            thirdFrame, null);
                }
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            thirdFrame,
                            null,
                            thirdFrame,
                            null,
                            thirdFrame, secondFrame);
                }
                if (v.getId() == 11) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            thirdFrame,
                            null,
                            null,
                            fifthFrame,
                            null,
                            thirdFrame, null);
                    return;
                }
                return;
            // Mode 26 answers to dividers 1, 10 and 11. There is no divider 2 branch here, unlike
            // mode 27.
            case 26:
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            fourthFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            secondFrame,
                            null,
                            secondFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 11) {
                    adjustHeightsPair(v, deltaX, deltaY, secondFrame, null, null, thirdFrame, null, null, null);
                    return;
                }
                return;
            case 27:
                if (v.getId() == 1) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            firstFrame,
                            secondFrame,
                            null,
                            secondFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 10) {
                    adjustHeightsPair(v, deltaX, deltaY,
                            firstFrame,
                            null,
                            null,
                            fourthFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 2) {
                    adjustWidthsPair(v, deltaX, deltaY,
                            secondFrame,
                            null,
                            null,
                            thirdFrame,
                            null, null, null);
                    return;
                }
                return;
            // Modes outside 2–27 continue here. This switch tests the same mode and handles 31–35.
            default:
                switch (mode) {
                    case 31:
                        if (v.getId() == 1) {
                            adjustWidthsPair(v, deltaX, deltaY,
                                    firstFrame,
                                    null,
                                    null,
                                    fifthFrame,
                                    null,
                                    firstFrame, null);
                        }
                        if (v.getId() == 10) {
                            adjustHeightsPair(v, deltaX, deltaY,
                                    firstFrame,
                                    secondFrame,
                                    null,
                                    secondFrame,
                                    null,
                                    firstFrame, null);
                        }
                        if (v.getId() == 11) {
                            adjustHeightsPair(v, deltaX, deltaY,
                                    fifthFrame,
                                    thirdFrame,
                                    firstFrame,
                                    thirdFrame,
                                    null, null, null);
                        }
                        if (v.getId() == 12) {
                            adjustHeightsPair(v, deltaX, deltaY, thirdFrame, null, null, fourthFrame, null, null, null);
                            return;
                        }
                        return;
                    // In mode 32, divider 1 passes thirdFrame and fourthFrame, while divider 2
                    // passes firstFrame, fifthFrame and thirdFrame.
                    case 32:
                        if (v.getId() == 10) {
                            adjustHeightsPair(v, deltaX, deltaY,
                                    firstFrame,
                                    null,
                                    null,
                                    thirdFrame,
                                    null, thirdFrame, null);
                        }
                        if (v.getId() == 1) {
                            adjustWidthsPair(v, deltaX, deltaY, thirdFrame, null, null, fourthFrame, null, null, null);
                        }
                        if (v.getId() == 2) {
                            adjustWidthsPair(v, deltaX, deltaY,
                                    firstFrame,
                                    fifthFrame,
                                    thirdFrame,
                                    fifthFrame,
                                    null,
                                    firstFrame, null);
                        }
                        if (v.getId() == 3) {
                            adjustWidthsPair(v, deltaX, deltaY, fifthFrame, sixthFrame, null, sixthFrame, null, null, null);
                            return;
                        }
                        return;
                    case 33:
                        if (v.getId() == 1) {
                            adjustWidthsPair(v, deltaX, deltaY, firstFrame, null, null, thirdFrame, null, thirdFrame, null);
                        }
                        if (v.getId() == 10) {
                            adjustHeightsPair(v, deltaX, deltaY,
                                    thirdFrame,
                                    fourthFrame,
                                    null,
                                    fourthFrame,
                                    null, null, null);
                        }
                        if (v.getId() == 11) {
                            adjustHeightsPair(v, deltaX, deltaY,
                                    firstFrame,
                                    fifthFrame,
                                    thirdFrame,
                                    fifthFrame,
                                    null, firstFrame, null);
                        }
                        if (v.getId() == 12) {
                            adjustHeightsPair(v, deltaX, deltaY, fifthFrame, null, null, sixthFrame, null, null, null);
                            return;
                        }
                        return;
                    // Divider 10 here makes the same adjustHeightSingle call as in mode 16,
                    // including thirdFrameHeight. Dividers 1–3 differ from mode 16.
                    case 34:
                        if (v.getId() == 10) {
                            adjustHeightSingle(v, deltaX, deltaY, null, firstFrame, null, firstFrame, null, thirdFrame, thirdFrameHeight);
                        }
                        if (v.getId() == 1) {
                            adjustWidthsPair(v, deltaX, deltaY, thirdFrame, null, null, fourthFrame, null, thirdFrame, null);
                        }
                        if (v.getId() == 2) {
                            adjustWidthsPair(v, deltaX, deltaY,
                                    firstFrame,
                                    fifthFrame,
                                    thirdFrame,
                                    fifthFrame,
                                    null, null, null);
                        }
                        if (v.getId() == 3) {
                            adjustWidthsPair(v, deltaX, deltaY, fifthFrame, sixthFrame, null, sixthFrame, null, null, null);
                            return;
                        }
                        return;
                    // Mode 35 answers to dividers 1–4 and 10, 11, 12 and 14. Only dividers 10 and
                    // 14 are sent to adjustHeightsGrid, and part of their frame choice depends on
                    // the frames' current heights.
                    case 35:
                        if (v.getId() == 10) {
                            // Java evaluates arguments before the call, so this comparison sees
                            // heights from before the resize. Example: with thirdFrame 300 px and
                            // sixthFrame 420 px, thirdFrame is passed. With equal heights,
                            // including 0 and 0 before the first layout pass, sixthFrame is
                            // passed.
                            adjustHeightsGrid(v, deltaX, deltaY,
                                    firstFrame,
                                    secondFrame,
                                    thirdFrame,
                                    sixthFrame,
                                    null,
                                    thirdFrame.getHeight() < sixthFrame.getHeight() ? thirdFrame : sixthFrame,
                                    null, null, thirdFrame,
                                    fifthFrame,
                                    firstFrame);
                        }
                        if (v.getId() == 11) {
                            adjustHeightsPair(v, deltaX, deltaY,
                                    thirdFrame,
                                    fourthFrame,
                                    null,
                                    fourthFrame,
                                    null, thirdFrame, null);
                        }
                        if (v.getId() == 12) {
                            adjustHeightsPair(v, deltaX, deltaY, sixthFrame, seventhFrame, null, seventhFrame, null, null, null);
                        }
                        if (v.getId() == 14) {
                            // The ternary is evaluated only when divider 14 is reported, using
                            // heights from before the call. Example: thirdFrame 500 px against
                            // sixthFrame 400 px passes fourthFrame. Equal heights, or a shorter
                            // thirdFrame, pass seventhFrame; before the first layout pass both heights
                            // are 0, so seventhFrame is passed.
                            adjustHeightsGrid(v, deltaX, deltaY,
                                    fourthFrame,
                                    null,
                                    null,
                                    null,
                                    null,
                                    eighthFrame,
                                    null,
                                    thirdFrame.getHeight() > sixthFrame.getHeight() ? fourthFrame : seventhFrame,
                                    fifthFrame,
                                    eighthFrame,
                                    null);
                        }
                        if (v.getId() == 1) {
                            adjustWidthsPair(v, deltaX, deltaY, firstFrame, null, null, secondFrame, null, firstFrame, null);
                        }
                        if (v.getId() == 2) {
                            adjustWidthsPair(v, deltaX, deltaY,
                                    thirdFrame,
                                    fifthFrame,
                                    null,
                                    fifthFrame,
                                    null,
                                    thirdFrame, fifthFrame);
                        }
                        if (v.getId() == 3) {
                            adjustWidthsPair(v, deltaX, deltaY, fifthFrame, null, null, sixthFrame, null, sixthFrame, fifthFrame);
                        }
                        if (v.getId() == 4) {
                            // Divider 4 passes eighthFrame and ninthFrame, which no other
                            // divider in this mode reaches.
                            adjustWidthsPair(v, deltaX, deltaY, eighthFrame, null, null, ninthFrame, null, null, null);
                            return;
                        }
                        return;
                    // Modes still unmatched fall to a third level, which handles 130–145.
                    default:
                        switch (mode) {
                            // Mode 130 has a single width divider (1); the rest are height
                            // dividers 10, 11, 12, 14 and 15.
                            case 130:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY, firstFrame, null, null, thirdFrame, null, thirdFrame, firstFrame);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY, thirdFrame, fourthFrame, null, fourthFrame, null, null, null);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY, fourthFrame, fifthFrame, null, fifthFrame, null, null, null);
                                }
                                if (v.getId() == 12) {
                                    adjustHeightsPair(v, deltaX, deltaY, fifthFrame, null, null, sixthFrame, null, null, null);
                                }
                                if (v.getId() == 14) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            secondFrame,
                                            null,
                                            secondFrame,
                                            null,
                                            firstFrame, null);
                                }
                                // Divider 15 is matched only in this mode.
                                if (v.getId() == 15) {
                                    adjustHeightsPair(v, deltaX, deltaY, secondFrame, null, null, seventhFrame, null, null, null);
                                    return;
                                }
                                return;
                            // Modes 131 and 132 pass the same frames for dividers 1 and 2. Mode
                            // 132 adds divider 4, and its height dividers 10 and 11 pass seventhFrame.
                            case 131:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            secondFrame,
                                            null,
                                            secondFrame,
                                            null,
                                            secondFrame, null);
                                }
                                if (v.getId() == 2) {
                                    adjustWidthsPair(v, deltaX, deltaY, secondFrame, null, null, thirdFrame, null, secondFrame, null);
                                }
                                if (v.getId() == 3) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            fourthFrame,
                                            fifthFrame,
                                            null,
                                            fifthFrame,
                                            null,
                                            fourthFrame, null);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, fourthFrame);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY, fourthFrame, null, null, sixthFrame, null, fourthFrame, null);
                                    return;
                                }
                                return;
                            case 132:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            secondFrame,
                                            null,
                                            secondFrame,
                                            null,
                                            secondFrame, null);
                                }
                                if (v.getId() == 2) {
                                    adjustWidthsPair(v, deltaX, deltaY, secondFrame, null, null, thirdFrame, null, secondFrame, null);
                                }
                                if (v.getId() == 3) {
                                    adjustWidthsPair(v, deltaX, deltaY, fourthFrame, fifthFrame, null, fifthFrame, null, null, null);
                                }
                                if (v.getId() == 4) {
                                    adjustWidthsPair(v, deltaX, deltaY, fifthFrame, null, null, sixthFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            seventhFrame,
                                            null,
                                            seventhFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            seventhFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            fourthFrame, null);
                                    return;
                                }
                                return;
                            case 133:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            secondFrame,
                                            null,
                                            secondFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    adjustWidthsPair(v, deltaX, deltaY, secondFrame, null, null, thirdFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            seventhFrame,
                                            firstFrame,
                                            null,
                                            firstFrame,
                                            null,
                                            firstFrame, null);
                                    return;
                                }
                                return;
                            // Mode 134 uses eight dividers, the most among modes 130–145 after 143
                            // and 144. Dividers 3 and 4 pass sixthFrame, seventhFrame and eighthFrame.
                            case 134:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            secondFrame,
                                            null,
                                            secondFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    adjustWidthsPair(v, deltaX, deltaY, secondFrame, null, null, thirdFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            fourthFrame,
                                            fifthFrame,
                                            null,
                                            fifthFrame,
                                            null,
                                            null, null);
                                }
                                if (v.getId() == 12) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            fifthFrame,
                                            sixthFrame,
                                            null,
                                            sixthFrame,
                                            null,
                                            sixthFrame, null);
                                }
                                if (v.getId() == 3) {
                                    adjustWidthsPair(v, deltaX, deltaY, sixthFrame, seventhFrame, null, seventhFrame, null, sixthFrame, null);
                                }
                                if (v.getId() == 4) {
                                    adjustWidthsPair(v, deltaX, deltaY, seventhFrame, null, null, eighthFrame, null, null, null);
                                    return;
                                }
                                return;
                            case 135:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            secondFrame,
                                            null,
                                            secondFrame,
                                            null,
                                            firstFrame, null);
                                }
                                // adjustWidthGrow is called only here.
                                if (v.getId() == 2) {
                                    // One comparison drives both choices below, so secondFrame always
                                    // pairs with thirdFrame and seventhFrame with eighthFrame.
                                    // Example: widths 200 px and 300 px pass secondFrame and
                                    // thirdFrame. Equal widths, including 0 and 0 before the
                                    // first layout pass, pass seventhFrame and eighthFrame.
                                    boolean secondFrameNarrower = secondFrame.getWidth() < seventhFrame.getWidth();
                                    adjustWidthGrow(v, deltaX, deltaY,
                                            secondFrame,
                                            secondFrameNarrower ? secondFrame : seventhFrame,
                                            null,
                                            null,
                                            secondFrameNarrower ? thirdFrame : eighthFrame,
                                            null,
                                            fourthFrame, null);
                                }
                                if (v.getId() == 3) {
                                    adjustWidthsPair(v, deltaX, deltaY, sixthFrame, seventhFrame, null, seventhFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            fourthFrame,
                                            sixthFrame,
                                            null,
                                            sixthFrame,
                                            null,
                                            seventhFrame, null);
                                    return;
                                }
                                return;
                            case 136:
                                if (v.getId() == 1) {
                                    // adjustWidthsGrid is called only here. The sixth frame
                                    // argument is the narrower of secondFrame and seventhFrame, measured
                                    // before the call. Example: 250 px against 180 px passes
                                    // seventhFrame; equal widths also pass seventhFrame.
                                    adjustWidthsGrid(v, deltaX, deltaY,
                                            firstFrame,
                                            sixthFrame,
                                            secondFrame,
                                            seventhFrame,
                                            null,
                                            secondFrame.getWidth() < seventhFrame.getWidth() ? secondFrame : seventhFrame,
                                            null, null, firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    adjustWidthsPair(v, deltaX, deltaY, secondFrame, null, null, thirdFrame, null, null, null);
                                }
                                if (v.getId() == 3) {
                                    adjustWidthsPair(v, deltaX, deltaY, seventhFrame, null, null, eighthFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            fourthFrame,
                                            sixthFrame,
                                            null,
                                            sixthFrame,
                                            null,
                                            seventhFrame, null);
                                    return;
                                }
                                return;
                            case 137:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            secondFrame,
                                            null,
                                            secondFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    adjustWidthsPair(v, deltaX, deltaY, secondFrame, null, null, thirdFrame, null, null, null);
                                }
                                if (v.getId() == 3) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            fourthFrame,
                                            null,
                                            null,
                                            fifthFrame,
                                            null,
                                            fourthFrame, null);
                                }
                                if (v.getId() == 4) {
                                    adjustWidthsPair(v, deltaX, deltaY, sixthFrame, seventhFrame, null, seventhFrame, null, null, null);
                                }
                                if (v.getId() == 5) {
                                    adjustWidthsPair(v, deltaX, deltaY, seventhFrame, null, null, eighthFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, fourthFrame);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            fourthFrame,
                                            null,
                                            null,
                                            sixthFrame,
                                            null,
                                            fourthFrame, sixthFrame);
                                    return;
                                }
                                return;
                            case 138:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            thirdFrame,
                                            null,
                                            thirdFrame,
                                            null,
                                            firstFrame, thirdFrame);
                                }
                                if (v.getId() == 2) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            thirdFrame,
                                            fifthFrame,
                                            null,
                                            fifthFrame,
                                            null,
                                            thirdFrame, fifthFrame);
                                }
                                if (v.getId() == 3) {
                                    adjustWidthsPair(v, deltaX, deltaY, fifthFrame, null, null, seventhFrame, null, fifthFrame, seventhFrame);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY, firstFrame, null, null, secondFrame, null, firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            thirdFrame,
                                            null,
                                            null,
                                            fourthFrame,
                                            null,
                                            thirdFrame, null);
                                }
                                if (v.getId() == 12) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            fifthFrame,
                                            null,
                                            null,
                                            sixthFrame,
                                            null,
                                            fifthFrame, null);
                                }
                                if (v.getId() == 14) {
                                    adjustHeightsPair(v, deltaX, deltaY, seventhFrame, null, null, eighthFrame, null, null, null);
                                    return;
                                }
                                return;
                            case 139:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            secondFrame,
                                            null,
                                            secondFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY, firstFrame, null, null, fifthFrame, null, firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            secondFrame,
                                            thirdFrame,
                                            null,
                                            thirdFrame,
                                            null,
                                            null, null);
                                }
                                if (v.getId() == 3) {
                                    adjustWidthsPair(v, deltaX, deltaY, thirdFrame, null, null, fourthFrame, null, null, null);
                                    return;
                                }
                                return;
                            case 140:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY, firstFrame, null, null, fifthFrame, null, firstFrame, null);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            secondFrame,
                                            null,
                                            secondFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            secondFrame,
                                            thirdFrame,
                                            null,
                                            thirdFrame,
                                            null,
                                            null, null);
                                }
                                if (v.getId() == 12) {
                                    adjustHeightsPair(v, deltaX, deltaY, thirdFrame, null, null, fourthFrame, null, null, null);
                                    return;
                                }
                                return;
                            case 141:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            secondFrame,
                                            null,
                                            secondFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    adjustWidthsPair(v, deltaX, deltaY, secondFrame, null, null, thirdFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY, fourthFrame, null, null, seventhFrame, null, null, null);
                                    return;
                                }
                                return;
                            // In mode 142, divider 1 passes ninthFrame and firstFrame. The
                            // usual pairs shift up one id: firstFrame and secondFrame go to divider
                            // 2, secondFrame and thirdFrame to divider 3, and thirdFrame and
                            // fourthFrame to divider 4.
                            case 142:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            ninthFrame,
                                            firstFrame,
                                            null,
                                            firstFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            secondFrame,
                                            null,
                                            secondFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY, firstFrame, null, null, fifthFrame, null, firstFrame, null);
                                }
                                if (v.getId() == 3) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            secondFrame,
                                            thirdFrame,
                                            null,
                                            thirdFrame,
                                            null,
                                            null, null);
                                }
                                if (v.getId() == 4) {
                                    adjustWidthsPair(v, deltaX, deltaY, thirdFrame, null, null, fourthFrame, null, null, null);
                                    return;
                                }
                                return;
                            case 143:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            secondFrame,
                                            null,
                                            secondFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            secondFrame,
                                            thirdFrame,
                                            null,
                                            thirdFrame,
                                            null,
                                            null, null);
                                }
                                if (v.getId() == 3) {
                                    adjustWidthsPair(v, deltaX, deltaY, thirdFrame, null, null, fourthFrame, null, null, null);
                                }
                                if (v.getId() == 4) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            fifthFrame,
                                            sixthFrame,
                                            null,
                                            sixthFrame,
                                            null,
                                            sixthFrame, null);
                                }
                                if (v.getId() == 5) {
                                    adjustWidthsPair(v, deltaX, deltaY, sixthFrame, null, null, seventhFrame, null, sixthFrame, null);
                                }
                                // Divider 6 is matched only in this mode.
                                if (v.getId() == 6) {
                                    adjustWidthsPair(v, deltaX, deltaY, eighthFrame, null, null, ninthFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            fifthFrame,
                                            null,
                                            fifthFrame,
                                            null,
                                            firstFrame, fifthFrame);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            fifthFrame,
                                            null,
                                            null,
                                            eighthFrame,
                                            null,
                                            fifthFrame,
                                            eighthFrame);
                                    return;
                                }
                                return;
                            // Mode 144 uses width dividers 1–5 and height dividers 10 and 11.
                            // Divider 2 passes fifthFrame, thirdFrame, firstFrame and
                            // sixthFrame in one call.
                            case 144:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            secondFrame,
                                            null,
                                            secondFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    adjustWidthsPair(v, deltaX, deltaY, fifthFrame, thirdFrame, firstFrame, thirdFrame, null, sixthFrame, null);
                                }
                                if (v.getId() == 3) {
                                    adjustWidthsPair(v, deltaX, deltaY, thirdFrame, null, null, fourthFrame, null, null, null);
                                }
                                if (v.getId() == 4) {
                                    adjustWidthsPair(v, deltaX, deltaY, seventhFrame, eighthFrame, null, eighthFrame, null, null, null);
                                }
                                if (v.getId() == 5) {
                                    adjustWidthsPair(v, deltaX, deltaY, eighthFrame, null, null, ninthFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            fifthFrame,
                                            null,
                                            fifthFrame,
                                            null,
                                            firstFrame, fifthFrame);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            fifthFrame,
                                            null,
                                            null,
                                            eighthFrame,
                                            null,
                                            seventhFrame, null);
                                    return;
                                }
                                return;
                            case 145:
                                if (v.getId() == 1) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, fourthFrame);
                                }
                                if (v.getId() == 10) {
                                    adjustHeightsPair(v, deltaX, deltaY,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, fourthFrame);
                                }
                                if (v.getId() == 2) {
                                    adjustWidthsPair(v, deltaX, deltaY,
                                            fourthFrame,
                                            fifthFrame,
                                            null,
                                            fifthFrame,
                                            null,
                                            fourthFrame, null);
                                }
                                if (v.getId() == 3) {
                                    adjustWidthsPair(v, deltaX, deltaY, fifthFrame, null, null, eighthFrame, null, null, null);
                                }
                                if (v.getId() == 11) {
                                    adjustHeightsPair(v, deltaX, deltaY, fourthFrame, null, null, sixthFrame, null, fourthFrame, null);
                                    return;
                                }
                                return;
                            // Modes 0, 1, 28–30, 36–129, anything above 145, and negative values
                            // reach here. For these modes no resize method is called.
                            default:
                                return;
                        }
                }
        }
    }

    public final void adjustHeightsGrid(View view, int deltaX, int deltaY, FrameLayout upperFrame, FrameLayout upperPartner, FrameLayout lowerFrame, FrameLayout lowerPartner, FrameLayout frameLayout5, FrameLayout lowerLimitFrame, FrameLayout frameLayout7, FrameLayout upperLimitFrame, FrameLayout anchorFrame, FrameLayout topTarget, FrameLayout leftTarget) {
        ViewGroup.LayoutParams layoutParams = upperFrame != null ? upperFrame.getLayoutParams() : null;
        ViewGroup.LayoutParams layoutParams2 = lowerFrame != null ? lowerFrame.getLayoutParams() : null;
        ViewGroup.LayoutParams layoutParams3;
        ViewGroup.LayoutParams layoutParams4;
        if (upperPartner != null) {
            layoutParams3 = upperPartner.getLayoutParams();
            // lowerPartner is read whenever upperPartner is present, so the two are expected to be
            // passed together.
            layoutParams4 = lowerPartner.getLayoutParams();
        } else {
            layoutParams4 = null;
            layoutParams3 = null;
        }
        int height;
        if (lowerLimitFrame != null) {
            height = lowerLimitFrame.getHeight();
        } else {
            height = 0;
        }
        if (deltaY > 0) {
            // Nothing changes while the measured frame is at or below minimumSize, so a drag that
            // would shrink it further is ignored. A height of 0, as getHeight() returns before
            // layout, also leaves every frame untouched.
            if (height > this.minimumSize + 0) {
                // clamp the drag so the shrinking frame keeps the minimum size
                if (height != this.minimumSize + 0) {
                    // Worked example with minimumSize 100: height 250 and deltaY 200 leave 50, so deltaY
                    // drops by 100 - 50 to 150 and the measured frame ends at exactly 100.
                    int remaining = height - Math.abs(deltaY);
                    if (remaining <= this.minimumSize + 0) {
                        deltaY -= this.minimumSize + 0 - remaining;
                    }
                }
                // The margin update receives the already clamped delta, so margins and heights
                // move by the same amount.
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, topTarget, leftTarget);
                if (layoutParams2 != null) {
                    // The pair lowerFrame/lowerPartner loses exactly what
                    // upperFrame/upperPartner gain, which keeps their summed height constant.
                    layoutParams2.height -= deltaY;
                    lowerFrame.setLayoutParams(layoutParams2);
                    if (layoutParams4 != null) {
                        layoutParams4.height -= deltaY;
                        lowerPartner.setLayoutParams(layoutParams4);
                    }
                }
                if (layoutParams != null) {
                    layoutParams.height += deltaY;
                    upperFrame.setLayoutParams(layoutParams);
                    if (layoutParams3 != null) {
                        layoutParams3.height += deltaY;
                        upperPartner.setLayoutParams(layoutParams3);
                    }
                }
            }
        } else {
            // For a zero or negative delta the limit is checked against upperLimitFrame, or
            // fallbackHeight when that frame is absent.
            int height2 = upperLimitFrame != null ? upperLimitFrame.getHeight() : this.fallbackHeight;
            if (height2 > this.minimumSize + 0) {
                if (height2 != this.minimumSize + 0) {
                    // Mirror of the positive case: height2 250 and deltaY -200 leave 50, so deltaY becomes
                    // 100 - 50 - 200 = -150 and the measured frame stops at 100.
                    int remaining = height2 - Math.abs(deltaY);
                    if (remaining <= this.minimumSize + 0) {
                        deltaY = this.minimumSize + 0 - remaining + deltaY;
                    }
                }
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, topTarget, leftTarget);
                if (layoutParams2 != null) {
                    layoutParams2.height -= deltaY;
                    lowerFrame.setLayoutParams(layoutParams2);
                    if (layoutParams4 != null) {
                        layoutParams4.height -= deltaY;
                        lowerPartner.setLayoutParams(layoutParams4);
                    }
                }
                if (layoutParams != null) {
                    layoutParams.height += deltaY;
                    upperFrame.setLayoutParams(layoutParams);
                    if (layoutParams3 != null) {
                        layoutParams3.height += deltaY;
                        upperPartner.setLayoutParams(layoutParams3);
                    }
                }
            }
        }
    }

    public final void adjustHeightsPair(View view, int deltaX, int deltaY, FrameLayout upperFrame, FrameLayout lowerFrame, FrameLayout upperFloorFrame, FrameLayout lowerLimitFrame, FrameLayout frameLayout5, FrameLayout anchorFrame, FrameLayout topTarget) {
        ViewGroup.LayoutParams layoutParams2 = null;
        ViewGroup.LayoutParams layoutParams;
        int height;
        if (upperFrame != null) {
            layoutParams = upperFrame.getLayoutParams();
            // The height comes from the layout params, not from getHeight(). A MATCH_PARENT or
            // WRAP_CONTENT value is negative and therefore never passes the size check below.
            height = layoutParams.height;
        } else {
            layoutParams = null;
            height = 0;
        }
        if (lowerFrame != null) {
            layoutParams2 = lowerFrame.getLayoutParams();
        }
        int height2 = upperFloorFrame != null ? upperFloorFrame.getHeight() : 0;
        int height3 = lowerLimitFrame != null ? lowerLimitFrame.getHeight() : 0;
        // A zero delta takes the else branch. Because the outer check already requires more than
        // the floor, the clamp cannot trigger and the frames are set back with no size change.
        if (deltaY > 0) {
            if (height3 > this.minimumSize + 0) {
                if (height3 != this.minimumSize + 0) {
                    int remaining = height3 - Math.abs(deltaY);
                    if (remaining <= this.minimumSize + 0) {
                        deltaY -= this.minimumSize + 0 - remaining;
                    }
                }
                if (layoutParams2 != null) {
                    layoutParams2.height -= deltaY;
                    lowerFrame.setLayoutParams(layoutParams2);
                }
                if (layoutParams != null) {
                    layoutParams.height += deltaY;
                    upperFrame.setLayoutParams(layoutParams);
                }
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, topTarget, null);
            }
        } else {
            // Here the floor is minimumSize plus upperFloorFrame's current height, so upperFrame's
            // layout height never drops below that sum. With height 400, height2 150 and deltaY -200,
            // the 200 left is under 250, so deltaY becomes 250 - 200 - 200 = -150 and upperFrame ends
            // at 250.
            if (height > this.minimumSize + height2) {
                if (height != this.minimumSize + height2) {
                    int remaining = height - Math.abs(deltaY);
                    if (remaining <= this.minimumSize + height2) {
                        deltaY = this.minimumSize + height2 - remaining + deltaY;
                    }
                }
                if (layoutParams2 != null) {
                    layoutParams2.height -= deltaY;
                    lowerFrame.setLayoutParams(layoutParams2);
                }
                if (layoutParams != null) {
                    layoutParams.height += deltaY;
                    upperFrame.setLayoutParams(layoutParams);
                }
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, topTarget, null);
            }
        }
    }

    /**
     * Only lowerFrame is resized, in both directions, by subtracting the delta. frameSize is the size
     * tested against minimumSize when the delta is zero or negative.
     */
    public final void adjustHeightSingle(View view, int deltaX, int deltaY, FrameLayout frameLayout, FrameLayout lowerFrame, FrameLayout frameLayout3, FrameLayout lowerLimitFrame, FrameLayout frameLayout5, FrameLayout anchorFrame, int frameSize) {
        ViewGroup.LayoutParams layoutParams = lowerFrame != null ? lowerFrame.getLayoutParams() : null;
        int height = lowerLimitFrame != null ? lowerLimitFrame.getHeight() : 0;
        if (deltaY > 0) {
            if (height > this.minimumSize + 0) {
                if (height != this.minimumSize + 0) {
                    int remaining = height - Math.abs(deltaY);
                    if (remaining <= this.minimumSize + 0) {
                        deltaY -= this.minimumSize + 0 - remaining;
                    }
                }
                if (layoutParams != null) {
                    layoutParams.height -= deltaY;
                    lowerFrame.setLayoutParams(layoutParams);
                }
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, null, null);
            }
        } else {
            // frameSize is the caller's own size for this frame. The clamp uses the same arithmetic as
            // the measured-frame branch, e.g. frameSize 250 and deltaY -200 give deltaY -150.
            if (frameSize > this.minimumSize + 0) {
                if (frameSize != this.minimumSize + 0) {
                    int remaining = frameSize - Math.abs(deltaY);
                    if (remaining <= this.minimumSize + 0) {
                        deltaY = this.minimumSize + 0 - remaining + deltaY;
                    }
                }
                if (layoutParams != null) {
                    layoutParams.height -= deltaY;
                    lowerFrame.setLayoutParams(layoutParams);
                }
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, null, null);
            }
        }
    }

    /**
     * Width counterpart of adjustHeightsPair: deltaX is the horizontal delta, and deltaY is only handed on
     * to applyLayoutMargins.
     */
    public final void adjustWidthsPair(View view, int deltaX, int deltaY, FrameLayout leftFrame, FrameLayout rightFrame, FrameLayout leftFloorFrame, FrameLayout rightLimitFrame, FrameLayout frameLayout5, FrameLayout anchorFrame, FrameLayout topTarget) {
        int width;
        ViewGroup.LayoutParams layoutParams;
        if (leftFrame != null) {
            layoutParams = leftFrame.getLayoutParams();
            width = layoutParams.width;
        } else {
            layoutParams = null;
            width = 0;
        }
        ViewGroup.LayoutParams layoutParams2 = rightFrame != null ? rightFrame.getLayoutParams() : null;
        int width2 = leftFloorFrame != null ? leftFloorFrame.getWidth() : 0;
        int width3 = rightLimitFrame != null ? rightLimitFrame.getWidth() : 0;
        if (deltaX > 0) {
            if (width3 > this.minimumSize + 0) {
                if (width3 != this.minimumSize + 0) {
                    int remaining = width3 - Math.abs(deltaX);
                    if (remaining <= this.minimumSize + 0) {
                        deltaX -= this.minimumSize + 0 - remaining;
                    }
                }
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, topTarget, null);
                if (layoutParams2 != null) {
                    layoutParams2.width -= deltaX;
                    rightFrame.setLayoutParams(layoutParams2);
                }
                if (layoutParams != null) {
                    layoutParams.width += deltaX;
                    leftFrame.setLayoutParams(layoutParams);
                }
            }
        } else {
            // The floor is minimumSize plus leftFloorFrame's width, so leftFrame's layout width
            // never goes below that sum.
            if (width > this.minimumSize + width2) {
                if (width != this.minimumSize + width2) {
                    int remaining = width - Math.abs(deltaX);
                    if (remaining <= this.minimumSize + width2) {
                        deltaX = this.minimumSize + width2 - remaining + deltaX;
                    }
                }
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, topTarget, null);
                if (layoutParams2 != null) {
                    layoutParams2.width -= deltaX;
                    rightFrame.setLayoutParams(layoutParams2);
                }
                if (layoutParams != null) {
                    layoutParams.width += deltaX;
                    leftFrame.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Single-frame width change: rightFrame's width shrinks by a positive deltaX and grows by a
     * negative one.
     */
    public final void adjustWidthSingle(View view, int deltaX, int deltaY, FrameLayout frameLayout, FrameLayout rightFrame, FrameLayout leftFloorFrame, FrameLayout rightLimitFrame, FrameLayout frameLayout5, FrameLayout anchorFrame, int frameSize) {
        ViewGroup.LayoutParams layoutParams = rightFrame != null ? rightFrame.getLayoutParams() : null;
        int width = leftFloorFrame != null ? leftFloorFrame.getWidth() : 0;
        int width2 = rightLimitFrame != null ? rightLimitFrame.getWidth() : 0;
        if (deltaX > 0) {
            if (width2 > this.minimumSize + 0) {
                if (width2 != this.minimumSize + 0) {
                    int remaining = width2 - Math.abs(deltaX);
                    if (remaining <= this.minimumSize + 0) {
                        deltaX -= this.minimumSize + 0 - remaining;
                    }
                }
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, null, null);
                if (layoutParams != null) {
                    layoutParams.width -= deltaX;
                    rightFrame.setLayoutParams(layoutParams);
                }
            }
        } else {
            // frameSize is tested against minimumSize plus leftFloorFrame's width. With frameSize 400, width 150
            // and deltaX -200, the 200 left is under 250, so deltaX becomes -150.
            if (frameSize > this.minimumSize + width) {
                if (frameSize != this.minimumSize + width) {
                    int remaining = frameSize - Math.abs(deltaX);
                    if (remaining <= this.minimumSize + width) {
                        deltaX = this.minimumSize + width - remaining + deltaX;
                    }
                }
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, null, null);
                if (layoutParams != null) {
                    layoutParams.width -= deltaX;
                    rightFrame.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Only leftFrame is resized; it grows by deltaX in both branches. rightLimitFrame limits a positive
     * delta, and leftLimitFrame limits a zero or negative one.
     */
    public final void adjustWidthGrow(View view, int deltaX, int deltaY, FrameLayout leftFrame, FrameLayout leftLimitFrame, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout rightLimitFrame, FrameLayout frameLayout6, FrameLayout anchorFrame, FrameLayout frameLayout8) {
        int width;
        ViewGroup.LayoutParams layoutParams;
        if (leftFrame != null) {
            layoutParams = leftFrame.getLayoutParams();
            width = layoutParams.width;
        } else {
            layoutParams = null;
            width = 0;
        }
        int width2 = rightLimitFrame != null ? rightLimitFrame.getWidth() : 0;
        if (deltaX > 0) {
            if (width2 > this.minimumSize + 0) {
                if (width2 != this.minimumSize + 0) {
                    int remaining = width2 - Math.abs(deltaX);
                    if (remaining <= this.minimumSize + 0) {
                        deltaX -= this.minimumSize + 0 - remaining;
                    }
                }
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, null, null);
                if (layoutParams != null) {
                    layoutParams.width += deltaX;
                    leftFrame.setLayoutParams(layoutParams);
                }
            }
        } else {
            // The layout-params width is replaced by leftLimitFrame's measured width when that frame
            // exists, so the floor applies to what is on screen.
            if (leftLimitFrame != null) {
                width = leftLimitFrame.getWidth();
            }
            if (width > this.minimumSize + 0) {
                if (width != this.minimumSize + 0) {
                    int remaining = width - Math.abs(deltaX);
                    if (remaining <= this.minimumSize + 0) {
                        deltaX = this.minimumSize + 0 - remaining + deltaX;
                    }
                }
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, null, null);
                if (layoutParams != null) {
                    layoutParams.width += deltaX;
                    leftFrame.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Positive deltaX widens leftFrame and leftPartner while narrowing rightFrame and rightPartner
     * by the same amount, so each row keeps its total width.
     */
    public final void adjustWidthsGrid(View view, int deltaX, int deltaY, FrameLayout leftFrame, FrameLayout leftPartner, FrameLayout rightFrame, FrameLayout rightPartner, FrameLayout frameLayout5, FrameLayout rightLimitFrame, FrameLayout frameLayout7, FrameLayout frameLayout8, FrameLayout anchorFrame, FrameLayout frameLayout10) {
        int width;
        ViewGroup.LayoutParams layoutParams;
        if (leftFrame != null) {
            layoutParams = leftFrame.getLayoutParams();
            width = layoutParams.width;
        } else {
            layoutParams = null;
            width = 0;
        }
        ViewGroup.LayoutParams layoutParams2 = leftPartner != null ? leftPartner.getLayoutParams() : null;
        ViewGroup.LayoutParams layoutParams3 = rightFrame != null ? rightFrame.getLayoutParams() : null;
        ViewGroup.LayoutParams layoutParams4 = rightPartner != null ? rightPartner.getLayoutParams() : null;
        int width2 = rightLimitFrame != null ? rightLimitFrame.getWidth() : 0;
        if (deltaX > 0) {
            if (width2 > this.minimumSize + 0) {
                if (width2 != this.minimumSize + 0) {
                    int remaining = width2 - Math.abs(deltaX);
                    if (remaining <= this.minimumSize + 0) {
                        deltaX -= this.minimumSize + 0 - remaining;
                    }
                }
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, null, null);
                if (layoutParams3 != null) {
                    layoutParams3.width -= deltaX;
                    rightFrame.setLayoutParams(layoutParams3);
                }
                if (layoutParams4 != null) {
                    layoutParams4.width -= deltaX;
                    rightPartner.setLayoutParams(layoutParams4);
                }
                if (layoutParams != null) {
                    layoutParams.width += deltaX;
                    leftFrame.setLayoutParams(layoutParams);
                }
                if (layoutParams2 != null) {
                    layoutParams2.width += deltaX;
                    leftPartner.setLayoutParams(layoutParams2);
                }
            }
        } else {
            // This branch runs only while fallbackWidth exceeds minimumSize. The clamp amount
            // itself is taken from leftFrame's layout-params width.
            if (fallbackWidth > this.minimumSize + 0) {
                if (width != this.minimumSize + 0) {
                    int remaining = width - Math.abs(deltaX);
                    if (remaining <= this.minimumSize + 0) {
                        deltaX = this.minimumSize + 0 - remaining + deltaX;
                    }
                }
                applyLayoutMargins(anchorFrame, view, deltaX, deltaY, null, null);
                if (layoutParams3 != null) {
                    layoutParams3.width -= deltaX;
                    rightFrame.setLayoutParams(layoutParams3);
                }
                if (layoutParams4 != null) {
                    layoutParams4.width -= deltaX;
                    rightPartner.setLayoutParams(layoutParams4);
                }
                if (layoutParams != null) {
                    layoutParams.width += deltaX;
                    leftFrame.setLayoutParams(layoutParams);
                }
                if (layoutParams2 != null) {
                    layoutParams2.width += deltaX;
                    leftPartner.setLayoutParams(layoutParams2);
                }
            }
        }
    }

    /**
     * Sizes and places the collage cells for the given margin in pixels. It reads the container's
     * current layout width and height, so those must already be set.
     */
    public final void updateFrameLayout(int margin) {
        int width = canvasLayout.getLayoutParams().width;
        int height = canvasLayout.getLayoutParams().height;
        if (hasPattern) {
            backgroundMask.setPatternForBorder(getResources().getDrawable(backgroundPattern));
            canvasLayout.setBackgroundResource(backgroundPattern);
        } else {
            backgroundMask.setmDrawableMask(null);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The center frame is a little smaller on hdpi screens
        float size;
        float divisor;
        if (metrics.densityDpi == 240) {
            size = width;
            divisor = 2.1F;
        } else {
            size = width;
            divisor = 2.0F;
        }
        // With width 1000 and divisor 2.0 the center cell is 500; a margin of 10 makes the mask
        // 500 - 25 = 475, since 10 * 5 / 2 is 25 in integer math.
        int widthSize = (int) (size / divisor);
        int heightSize = (int) (height / divisor);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) maskFrame.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
        if (maskSizedByWidth) {
            layoutParams.height = layoutParams.width = widthSize - margin * 5 / 2;
            maskFrame.setLayoutParams(layoutParams);
            layoutParams1.width = widthSize;
            layoutParams1.height = widthSize;
        } else {
            layoutParams.height = layoutParams.width = heightSize - margin * 5 / 2;
            maskFrame.setLayoutParams(layoutParams);
            layoutParams1.width = heightSize;
            layoutParams1.height = heightSize;
        }
        thirdFrame.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
        // Above 93 only the first cell's height is halved; otherwise only its width is. With width
        // 1000 and margin 10, (1000 - 30) / 2 = 485, which leaves room for three margins.
        if (layoutMode > 93) {
            layoutParams2.setMargins(margin, margin, margin, 0);
            layoutParams2.height = (height - margin * 3) / 2;
            layoutParams3.setMargins(margin, margin, margin, margin);
        } else {
            layoutParams2.setMargins(margin, margin, 0, margin);
            layoutParams2.width = (width - margin * 3) / 2;
            layoutParams3.setMargins(margin, margin, margin, margin);
        }
        // Four-cell layouts replace the margins set above, so each cell keeps only its outer edges
        // and the shared inner gap is a single margin.
        if (frameCount > 3) {
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
            layoutParams2.setMargins(margin, margin, margin, margin);
            layoutParams3.setMargins(0, margin, margin, margin);
            layoutParams4.setMargins(margin, 0, margin, margin);
            layoutParams5.setMargins(0, 0, margin, margin);
            layoutParams2.setMargins(margin, margin, margin, margin);
            int tripleMargin = margin * 3;
            layoutParams2.width = (width - tripleMargin) / 2;
            int halfHeight = layoutParams2.height = (height - tripleMargin) / 2;
            layoutParams3.setMargins(0, margin, margin, margin);
            layoutParams3.height = halfHeight;
            layoutParams4.setMargins(margin, 0, margin, margin);
            layoutParams5.setMargins(0, 0, margin, margin);
            fourthFrame.setLayoutParams(layoutParams4);
            fifthFrame.setLayoutParams(layoutParams5);
            if (maskSizedByWidth) {
                layoutParams.height = layoutParams.width = widthSize - margin * 5 / 2;
                maskFrame.setLayoutParams(layoutParams);
            } else {
                layoutParams.height = layoutParams.width = heightSize - margin * 5 / 2;
                maskFrame.setLayoutParams(layoutParams);
            }
        }
        // Center the middle frame inside the container
        int horizontalMargin = width / 2 - thirdFrame.getLayoutParams().width / 2;
        int verticalMargin = height / 2 - thirdFrame.getLayoutParams().height / 2;
        layoutParams1.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        thirdFrame.setLayoutParams(layoutParams1);
        firstFrame.setOnClickListener(this);
        secondFrame.setOnClickListener(this);
        // Once the center holds a FrameImageView its clicks are dropped, so touches only move
        // that image.
        if (maskFrame.getChildAt(0) instanceof FrameImageView) {
            maskFrame.setOnClickListener(null);
            thirdFrame.setOnClickListener(null);
        } else {
            maskFrame.setOnClickListener(this);
        }
        firstFrame.setOnTouchListener(this);
        secondFrame.setOnTouchListener(this);
        maskFrame.setOnTouchListener(this);
        if (frameCount > 3) {
            fourthFrame.setOnClickListener(this);
            fifthFrame.setOnClickListener(this);
        }
        firstFrame.setLayoutParams(layoutParams2);
        secondFrame.setLayoutParams(layoutParams3);
        // A border color of -1, which is white, paints the container directly and returns before
        // the mask is tinted.
        if (!hasPattern && layoutMode >= 82) {
            if (backgroundColor == -1) {
                canvasLayout.setBackgroundColor(Color.WHITE);
                return;
            }
            backgroundMask.setmColor(backgroundColor);
            backgroundMask.rebuildMask();
        }
    }

    /**
     * Removes an image by path. A media store row is deleted through its content URI; otherwise
     * the file is deleted directly.
     */
    public final void deleteImage(String path) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri, new String[]{"_id"}, "_data = ?", new String[]{path}, null);
        if (cursor.moveToFirst()) {
            contentResolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    cursor.getLong(cursor.getColumnIndexOrThrow("_id"))), null, null);
        } else {
            new File(path).delete();
            File file = new File(path);
            // The scan runs only if the file is still present after the delete attempt.
            if (file.exists()) {
                if (sdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null,
                            new MediaScanListener(this));
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    context.sendBroadcast(intent);
                }
                // Through API 18 the whole external storage is rescanned by a mounted broadcast,
                // not the single file.
                if (sdkVersion <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    StringBuilder builder = new StringBuilder("file://")
                            .append(Environment.getExternalStorageDirectory());
                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse(builder.toString())));
                }
            }
        }
        // The cursor is closed after both branches.
        cursor.close();
    }

    /**
     * Hides every option panel that is currently visible (0) by setting it to gone (8).
     */
    public final void hideOptionPanels() {
        isOptionsShown = false;
        if (bottomGalleryLayout.getVisibility() == View.VISIBLE) {
            bottomGalleryLayout.setVisibility(View.GONE);
        }
        if (bgRecyclerView.getVisibility() == View.VISIBLE) {
            bgRecyclerView.setVisibility(View.GONE);
        }
        if (bottomContainer.getVisibility() == View.VISIBLE) {
            bottomContainer.setVisibility(View.GONE);
        }
        if (framesRecyclerView.getVisibility() == View.VISIBLE) {
            framesRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * A frame holding a FrameImageView passes the touch to that child so the image gets the
     * gesture. An empty frame handles the touch itself.
     */
    public final void dispatchFrameTouch(FrameLayout layout, MotionEvent event) {
        if (layout.getChildAt(0) instanceof FrameImageView) {
            layout.getChildAt(0).dispatchTouchEvent(event);
        } else {
            layout.dispatchTouchEvent(event);
        }
    }

    /**
     * Decodes each path into a bitmap scaled to fit maxImageSize and turned to match its EXIF
     * orientation. Paths that fail to decode are removed from the given list.
     */
    public final void loadImages(ArrayList<String> list) {
        for (int i = 1; i <= list.size(); i++) {
            int index = i - 1;
            String path = list.get(index);
            float rotation = 0.0F;
            try {
                // EXIF orientation 6, 3 and 8 map to 90, 180 and 270 degrees. Any other value, or
                // an unreadable header, leaves the image unrotated.
                int attributeInt = new ExifInterface(path).getAttributeInt("Orientation", 1);
                if (attributeInt == 6) {
                    rotation = 90.0F;
                } else if (attributeInt == 3) {
                    rotation = 180.0F;
                } else if (attributeInt == 8) {
                    rotation = 270.0F;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            rotationDegrees = rotation;
            String boundsPath = list.get(index);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the dimensions, so no pixels are allocated for this pass.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(boundsPath, options);
            // Fit the image's aspect ratio into the maximum size
            float aspectRatio = (float) options.outWidth / options.outHeight;
            float fitWidth;
            float fitHeight;
            if (aspectRatio > 1.0F) {
                fitWidth = maxImageSize;
                fitHeight = fitWidth / aspectRatio;
            } else {
                fitHeight = maxImageSize;
                fitWidth = aspectRatio * fitHeight;
            }
            targetWidth = (int) fitWidth;
            targetHeight = (int) fitHeight;
            String decodePath = list.get(index);
            Bitmap bitmap = null;
            try {
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inJustDecodeBounds = true;
                // Each stream is closed once read, so loading photos leaks no file descriptors
                try (FileInputStream boundsStream = new FileInputStream(decodePath)) {
                    BitmapFactory.decodeStream(boundsStream, null, decodeOptions);
                }
                int outWidth = decodeOptions.outWidth;
                int outHeight = decodeOptions.outHeight;
                int width = targetWidth;
                int height = targetHeight;
                int sampleSize = 1;
                // Halve the sample size until the image is close to the target width
                while (outWidth / 2 > width) {
                    outWidth /= 2;
                    outHeight /= 2;
                    sampleSize *= 2;
                }
                decodeOptions.inJustDecodeBounds = false;
                decodeOptions.inDither = false;
                decodeOptions.inSampleSize = sampleSize;
                decodeOptions.inScaled = false;
                decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap decoded;
                try (FileInputStream pixelStream = new FileInputStream(decodePath)) {
                    decoded = BitmapFactory.decodeStream(pixelStream, null, decodeOptions);
                }
                Matrix matrix = new Matrix();
                // The scale uses the halved dimensions tracked above, so 1000 / 2000 gives 0.5.
                // Rotation is applied after the scale.
                matrix.postScale((float) width / outWidth, (float) height / outHeight);
                matrix.postRotate(rotationDegrees);
                bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            } catch (Exception e) {}
            // This index is 1-based and is set before the bitmap is added.
            currentFrame = i;
            if (bitmap != null) {
                showFrameBitmap(bitmap);
            } else {
                // After a removal the loop steps back, so the next path, now at the same index, is
                // still processed.
                list.remove(index);
                i--;
                Toast.makeText(getApplicationContext(), com.photos.video.galllery.R.string.image_not_supported, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    public void openImagePicker(int frameCount) {
        // The flag blocks a second picker launch while one is open. The result returns under
        // request code 10.
        if (!isLaunching) {
            isLaunching = true;
            hideOptionPanels();
            Intent intent = new Intent(this, SelectImagesActivity.class);
            intent.putExtra("frame_count", frameCount);
            intent.putExtra("pic_frame_count", layoutMode);
            intent.putExtra("frame_number", this.frameCount);
            intent.putStringArrayListExtra("selected_images_list", imagePaths);
            startActivityForResult(intent, 10);
        }
    }

    public boolean hasPermission(String permission) {
        // Through API 22 permissions are granted at install time. On later versions a result of 0
        // counts as granted.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Moves the dragged handle by the given offset and re-centres the dependent handles
     * on the given frames, depending on the current layout mode.
     */
    @SuppressLint({"ResourceType"})
    public final void applyLayoutMargins(FrameLayout anchorFrame, View draggedHandle, int deltaX, int deltaY, FrameLayout topTarget, FrameLayout leftTarget) {
        // draggedHandle is whichever handle was dragged, on either axis, and its getId() alone
        // picks the branch. deltaX and deltaY are deltas since the previous call,
        // not absolute positions. Only the delta matching the handle's axis is read: ids 1 to 6
        // move sideways, ids 10 to 15 move up and down. The three frames are used only to
        // re-centre other handles on the cross axis.
        int frameTopLocation = 0;
        int frameLeftLocation = 0;

        // With a null anchorFrame both values stay 0. Any handle re-centred from them is then
        // pushed to the parent's top or left edge, not left where it was.
        if (anchorFrame != null) {
            // The vertical centre of anchorFrame minus half the dragged handle's height, in the
            // coordinates of anchorFrame's parent. Example: top 100, bottom 300 and handle height
            // 40 give 100 + 100 - 20 = 180. Integer division truncates, so a 41 px handle also
            // subtracts 20. The result is later used as a topMargin, so it only lines up when
            // frames and handles share one parent origin.
            frameTopLocation = anchorFrame.getTop() + (anchorFrame.getBottom() - anchorFrame.getTop()) / 2 - draggedHandle.getHeight() / 2;
            // Same centring on the x axis. Example: left 0, right 360 and handle width 40 give 0 +
            // 180 - 20 = 160. The dragged handle's size is used to centre the other handles, so
            // they sit exactly centred only while all handles are the same size. Before the first
            // layout pass every bound reads 0, and the result is minus half the handle width.
            frameLeftLocation = anchorFrame.getLeft() + (anchorFrame.getRight() - anchorFrame.getLeft()) / 2 - draggedHandle.getWidth() / 2;
        }

        int topFrameTopLoc = 0;
        int topFrameLeftLoc = 0;

        // A null topTarget leaves both values at 0, with the same edge effect. Its centre is read
        // only in modes 19 to 25, 35, 130, 131, 137, 138, 143 and 145.
        if (topTarget != null) {
            topFrameTopLoc = topTarget.getTop() + (topTarget.getBottom() - topTarget.getTop()) / 2 - draggedHandle.getHeight() / 2;
            topFrameLeftLoc = topTarget.getLeft() + (topTarget.getRight() - topTarget.getLeft()) / 2 - draggedHandle.getWidth() / 2;
        }

        int leftTargetTopLoc = 0;
        int leftTargetLeftLoc = 0;

        // Like the above, these two hold leftTarget's centre. The only read is in mode 35,
        // when handle 10 moves.
        if (leftTarget != null) {
            leftTargetTopLoc = leftTarget.getTop() + (leftTarget.getBottom() - leftTarget.getTop()) / 2 - draggedHandle.getHeight() / 2;
            leftTargetLeftLoc = leftTarget.getLeft() + (leftTarget.getRight() - leftTarget.getLeft()) / 2 - draggedHandle.getWidth() / 2;
        }

        // layoutMode is dispatched in three tiers: 2 to 27 here, 31 to 35 in the first nested
        // switch, and 130 to 145 in the innermost one. Every other value, such as 0, 1, 28 to 30,
        // 36 to 129 or anything above 145, falls through all three defaults and moves nothing.
        // Within a known mode, a handle whose id is not listed is also ignored, so the drag has no
        // visible effect.
        switch (layoutMode) {
            case 2:
                // Only handle 1 reacts in this mode. The delta is added to the stored margin, so
                // drag events accumulate: leftMargin 200 with deltas -15 and then +5 ends at 190.
                // Nothing clamps the sum, so a large delta can drive the margin negative or past
                // the parent's width.
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    // The params must be set on the view again. Changing a margin on the params
                    // object does not by itself request a new layout, so the handle would not move
                    // on screen.
                    draggedHandle.setLayoutParams(handle1Params);
                    break;
                }
                break;
            case 3:
                // Only handle 10 reacts, and only vertically. deltaX is ignored for ids
                // 10 and above.
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    break;
                }
                break;
            // Two horizontal handles, 1 and 2. Neither re-centres anything.
            case 4:
                // These are separate ifs, not else-ifs. A view has a single id, so at most one
                // block runs per call, and the order of the checks does not change the result.
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                    break;
                }
                break;
            case 5:
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    // After handle 10 slides, handle 1's cross axis is snapped to anchorFrame's
                    // vertical centre. That way the cross coordinate is always recomputed from a
                    // frame and never accumulated.
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    // Symmetrically, moving handle 1 snaps handle 10's leftMargin to anchorFrame's
                    // horizontal centre. The caller must pass the frame that belongs to the
                    // dragged handle, or the other handle lands on the wrong centre.
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                    break;
                }
                break;
            // Like mode 5, except that dragging handle 10 leaves handle 1 where it is.
            case 6:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    break;
                }
                break;
            // Behaves exactly like mode 5: ids 1 and 10 each re-centre the other on anchorFrame.
            case 7:
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                    break;
                }
                break;
            // Behaves exactly like modes 5 and 7.
            case 8:
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                    break;
                }
                break;
            // Handles 10 and 11 both re-centre handle 1 vertically on anchorFrame. Handle 1
            // re-centres handle 11, not handle 10.
            case 9:
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 11) {
                    handle11Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle11Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Handle 2 slides alone here, while handles 1 and 10 re-centre each other as in mode
            // 5.
            case 10:
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                    break;
                }
                break;
            // Handles 1 and 10 re-centre each other. Handle 11 only slides.
            case 11:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 11) {
                    handle11Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Here handle 2, not handle 1, re-centres handle 10. Handle 1 and handle 10 only
            // slide.
            case 12:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    break;
                }
                break;
            case 13:
                // Handle 1 snaps both 10 and 11 to the same anchorFrame centre, so the two end up
                // with equal leftMargin values.
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 11) {
                    handle11Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Same as mode 13, except that handle 10 does not re-centre handle 1.
            case 14:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                }
                if (draggedHandle.getId() == 11) {
                    handle11Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Handles 1 and 2 only slide. Dragging handle 10 gives both of them the same topMargin
            // taken from anchorFrame.
            case 15:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                    break;
                }
                break;
            // Either handle 1 or handle 2 re-centres handle 10 on anchorFrame. The frame passed
            // must match the handle actually dragged.
            case 16:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                    break;
                }
                break;
            // Three horizontal handles, 1, 2 and 3, with no re-centring. Vertical drags are
            // ignored.
            case 17:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                }
                if (draggedHandle.getId() == 3) {
                    handle3Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle3Params);
                    break;
                }
                break;
            case 18:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                }
                if (draggedHandle.getId() == 11) {
                    handle11Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle11Params);
                    adjustorView1.setLayoutParams(handle1Params);
                    handle1Params.topMargin = frameTopLocation;
                    break;
                }
                break;
            // Dragging handle 10 needs both frames: handle 2 goes to anchorFrame's centre and
            // handle 1's params to topTarget's. Without topTarget, handle 1's topMargin becomes 0.
            case 19:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                    handle1Params.topMargin = topFrameTopLoc;
                    adjustorView1.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                    break;
                }
                break;
            // Four handles, 1, 2, 10 and 11. Handle 1 sends 10 to anchorFrame and 11 to topTarget.
            // Handle 2 sends 11 to anchorFrame. Handle 10 sends 1 to anchorFrame and 2 to
            // topTarget. Handle 11 sends 2 to anchorFrame.
            case 20:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                    handle11Params.leftMargin = topFrameLeftLoc;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                    handle2Params.topMargin = topFrameTopLoc;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (draggedHandle.getId() == 11) {
                    handle11Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle11Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                    break;
                }
                break;
            // Like mode 20, except that handle 1 re-centres only handle 10.
            case 21:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                    handle2Params.topMargin = topFrameTopLoc;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (draggedHandle.getId() == 11) {
                    handle11Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle11Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Handle 1 uses both frames, as in mode 20. Handle 10 puts 1 and 2 on anchorFrame.
            // Handles 11 and 2 only slide.
            case 22:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                    handle11Params.leftMargin = topFrameLeftLoc;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (draggedHandle.getId() == 11) {
                    handle11Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle11Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                    break;
                }
                break;
            // Adds handle 12. Dragging handle 2 places 11 on anchorFrame and 12 on topTarget, and
            // handle 12 itself only slides vertically.
            case 23:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                    handle11Params.leftMargin = topFrameLeftLoc;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 11) {
                    handle11Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle11Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                    handle12Params.leftMargin = topFrameLeftLoc;
                    adjustorView12.setLayoutParams(handle12Params);
                }
                if (draggedHandle.getId() == 12) {
                    handle12Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle12Params);
                    break;
                }
                break;
            // Handle 10 puts handle 1's params on topTarget's centre and handle 2 on
            // anchorFrame's. Handles 11 and 2 each re-centre the other on anchorFrame.
            case 24:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = topFrameTopLoc;
                    adjustorView1.setLayoutParams(handle1Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (draggedHandle.getId() == 11) {
                    handle11Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle11Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Same as mode 24, except that handle 1 re-centres handle 11 instead of handle 10.
            case 25:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = topFrameTopLoc;
                    adjustorView1.setLayoutParams(handle1Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (draggedHandle.getId() == 11) {
                    handle11Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle11Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Behaves like mode 13: handle 1 snaps 10 and 11, handle 10 snaps 1, and handle 11
            // only slides.
            case 26:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                }
                if (draggedHandle.getId() == 11) {
                    handle11Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Handle 10 snaps both 1 and 2 to anchorFrame's vertical centre. Handle 1 snaps 10,
            // and handle 2 only slides.
            case 27:
                if (draggedHandle.getId() == 1) {
                    handle1Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle1Params);
                    handle10Params.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(handle10Params);
                }
                if (draggedHandle.getId() == 10) {
                    handle10Params.topMargin += deltaY;
                    draggedHandle.setLayoutParams(handle10Params);
                    handle1Params.topMargin = frameTopLocation;
                    adjustorView1.setLayoutParams(handle1Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (draggedHandle.getId() == 2) {
                    handle2Params.leftMargin += deltaX;
                    draggedHandle.setLayoutParams(handle2Params);
                    break;
                }
                break;
            default:
                // Reached only when layoutMode matched none of 2 to 27. Switching again on the
                // same value acts like one flat switch split into groups.
                switch (layoutMode) {
                    case 31:
                        // Handle 1 snaps 10, 11 and 12 to one shared left value. Handle 10
                        // re-centres handle 1. Handles 11 and 12 only slide.
                        if (draggedHandle.getId() == 1) {
                            handle1Params.leftMargin += deltaX;
                            draggedHandle.setLayoutParams(handle1Params);
                            handle10Params.leftMargin = frameLeftLocation;
                            adjustorView10.setLayoutParams(handle10Params);
                            handle11Params.leftMargin = frameLeftLocation;
                            adjustorView11.setLayoutParams(handle11Params);
                            handle12Params.leftMargin = frameLeftLocation;
                            adjustorView12.setLayoutParams(handle12Params);
                        }
                        if (draggedHandle.getId() == 10) {
                            handle10Params.topMargin += deltaY;
                            draggedHandle.setLayoutParams(handle10Params);
                            handle1Params.topMargin = frameTopLocation;
                            adjustorView1.setLayoutParams(handle1Params);
                        }
                        if (draggedHandle.getId() == 11) {
                            handle11Params.topMargin += deltaY;
                            draggedHandle.setLayoutParams(handle11Params);
                        }
                        if (draggedHandle.getId() == 12) {
                            handle12Params.topMargin += deltaY;
                            draggedHandle.setLayoutParams(handle12Params);
                            break;
                        }
                        break;
                    case 32:
                        // Handle 10 snaps handles 1, 2 and 3 to the same top value. Handle 2, not
                        // handle 1, re-centres handle 10.
                        if (draggedHandle.getId() == 10) {
                            handle10Params.topMargin += deltaY;
                            draggedHandle.setLayoutParams(handle10Params);
                            handle1Params.topMargin = frameTopLocation;
                            adjustorView1.setLayoutParams(handle1Params);
                            handle2Params.topMargin = frameTopLocation;
                            adjustorView2.setLayoutParams(handle2Params);
                            handle3Params.topMargin = frameTopLocation;
                            adjustorView3.setLayoutParams(handle3Params);
                        }
                        if (draggedHandle.getId() == 1) {
                            handle1Params.leftMargin += deltaX;
                            draggedHandle.setLayoutParams(handle1Params);
                        }
                        if (draggedHandle.getId() == 2) {
                            handle2Params.leftMargin += deltaX;
                            draggedHandle.setLayoutParams(handle2Params);
                            handle10Params.leftMargin = frameLeftLocation;
                            adjustorView10.setLayoutParams(handle10Params);
                        }
                        if (draggedHandle.getId() == 3) {
                            handle3Params.leftMargin += deltaX;
                            draggedHandle.setLayoutParams(handle3Params);
                            break;
                        }
                        break;
                    // Like mode 31, except that it is handle 11, not handle 10, that re-centres
                    // handle 1.
                    case 33:
                        if (draggedHandle.getId() == 1) {
                            handle1Params.leftMargin += deltaX;
                            draggedHandle.setLayoutParams(handle1Params);
                            handle10Params.leftMargin = frameLeftLocation;
                            adjustorView10.setLayoutParams(handle10Params);
                            handle11Params.leftMargin = frameLeftLocation;
                            adjustorView11.setLayoutParams(handle11Params);
                            handle12Params.leftMargin = frameLeftLocation;
                            adjustorView12.setLayoutParams(handle12Params);
                        }
                        if (draggedHandle.getId() == 10) {
                            handle10Params.topMargin += deltaY;
                            draggedHandle.setLayoutParams(handle10Params);
                        }
                        if (draggedHandle.getId() == 11) {
                            handle11Params.topMargin += deltaY;
                            draggedHandle.setLayoutParams(handle11Params);
                            handle1Params.topMargin = frameTopLocation;
                            adjustorView1.setLayoutParams(handle1Params);
                        }
                        if (draggedHandle.getId() == 12) {
                            handle12Params.topMargin += deltaY;
                            draggedHandle.setLayoutParams(handle12Params);
                            break;
                        }
                        break;
                    // Like mode 32, except that handle 1 re-centres handle 10 and handle 2 only
                    // slides.
                    case 34:
                        if (draggedHandle.getId() == 10) {
                            handle10Params.topMargin += deltaY;
                            draggedHandle.setLayoutParams(handle10Params);
                            handle1Params.topMargin = frameTopLocation;
                            adjustorView1.setLayoutParams(handle1Params);
                            handle2Params.topMargin = frameTopLocation;
                            adjustorView2.setLayoutParams(handle2Params);
                            handle3Params.topMargin = frameTopLocation;
                            adjustorView3.setLayoutParams(handle3Params);
                        }
                        if (draggedHandle.getId() == 1) {
                            handle1Params.leftMargin += deltaX;
                            draggedHandle.setLayoutParams(handle1Params);
                            handle10Params.leftMargin = frameLeftLocation;
                            adjustorView10.setLayoutParams(handle10Params);
                        }
                        if (draggedHandle.getId() == 2) {
                            handle2Params.leftMargin += deltaX;
                            draggedHandle.setLayoutParams(handle2Params);
                        }
                        if (draggedHandle.getId() == 3) {
                            handle3Params.leftMargin += deltaX;
                            draggedHandle.setLayoutParams(handle3Params);
                            break;
                        }
                        break;
                    // The only mode that reads leftTarget. Dragging handle 10 spreads three
                    // handles over three frames: 2 to anchorFrame, 3 to topTarget and 1 to
                    // leftTarget. A caller passing null for one of them drops that handle to a 0
                    // margin.
                    case 35:
                        if (draggedHandle.getId() == 1) {
                            handle1Params.leftMargin += deltaX;
                            draggedHandle.setLayoutParams(handle1Params);
                            handle10Params.leftMargin = frameLeftLocation;
                            adjustorView10.setLayoutParams(handle10Params);
                        }
                        if (draggedHandle.getId() == 2) {
                            handle2Params.leftMargin += deltaX;
                            draggedHandle.setLayoutParams(handle2Params);
                            handle11Params.leftMargin = frameLeftLocation;
                            adjustorView11.setLayoutParams(handle11Params);
                            handle14Params.leftMargin = topFrameLeftLoc;
                            adjustorView14.setLayoutParams(handle14Params);
                        }
                        if (draggedHandle.getId() == 3) {
                            handle3Params.leftMargin += deltaX;
                            draggedHandle.setLayoutParams(handle3Params);
                            handle12Params.leftMargin = frameLeftLocation;
                            adjustorView12.setLayoutParams(handle12Params);
                            handle14Params.leftMargin = topFrameLeftLoc;
                            adjustorView14.setLayoutParams(handle14Params);
                        }
                        // handle4Params is applied to the dragged handle with id 4 here, and to
                        // adjustorView4 in the id-14 branch below.
                        if (draggedHandle.getId() == 4) {
                            handle4Params.leftMargin += deltaX;
                            draggedHandle.setLayoutParams(handle4Params);
                        }
                        if (draggedHandle.getId() == 10) {
                            handle10Params.topMargin += deltaY;
                            draggedHandle.setLayoutParams(handle10Params);
                            handle2Params.topMargin = frameTopLocation;
                            adjustorView2.setLayoutParams(handle2Params);
                            handle3Params.topMargin = topFrameTopLoc;
                            adjustorView3.setLayoutParams(handle3Params);
                            handle1Params.topMargin = leftTargetTopLoc;
                            adjustorView1.setLayoutParams(handle1Params);
                        }
                        if (draggedHandle.getId() == 11) {
                            handle11Params.topMargin += deltaY;
                            draggedHandle.setLayoutParams(handle11Params);
                            handle2Params.topMargin = frameTopLocation;
                            adjustorView2.setLayoutParams(handle2Params);
                        }
                        if (draggedHandle.getId() == 12) {
                            handle12Params.topMargin += deltaY;
                            draggedHandle.setLayoutParams(handle12Params);
                        }
                        // Dragging handle 14 re-centres handle 3 on anchorFrame and handle4Params
                        // on topTarget.
                        if (draggedHandle.getId() == 14) {
                            handle14Params.topMargin += deltaY;
                            draggedHandle.setLayoutParams(handle14Params);
                            handle3Params.topMargin = frameTopLocation;
                            adjustorView3.setLayoutParams(handle3Params);
                            handle4Params.topMargin = topFrameTopLoc;
                            adjustorView4.setLayoutParams(handle4Params);
                            break;
                        }
                        break;
                    default:
                        // Reached only for values outside 2 to 27 and 31 to 35. The cases 130 to
                        // 145 form the last group, and anything else ends here with no change.
                        switch (layoutMode) {
                            case 130:
                                // Handle 1 snaps 10, 11 and 12 to anchorFrame's centre and 14 and
                                // 15 to topTarget's. Both frames must be passed when handle 1
                                // moves.
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                    handle12Params.leftMargin = frameLeftLocation;
                                    adjustorView12.setLayoutParams(handle12Params);
                                    handle14Params.leftMargin = topFrameLeftLoc;
                                    adjustorView14.setLayoutParams(handle14Params);
                                    handle15Params.leftMargin = topFrameLeftLoc;
                                    adjustorView15.setLayoutParams(handle15Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 12) {
                                    handle12Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle12Params);
                                }
                                if (draggedHandle.getId() == 14) {
                                    handle14Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle14Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                }
                                // Handle 15 only slides vertically. It is re-centred only through
                                // handle 1 above.
                                if (draggedHandle.getId() == 15) {
                                    handle15Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle15Params);
                                    break;
                                }
                                break;
                            // Handles 1 and 2 both re-centre handle 10, and handle 3 re-centres
                            // handle 11. Handle 10 places 1 and 2 on anchorFrame and 3 on
                            // topTarget. Handle 11 places 3 on anchorFrame.
                            case 131:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 3) {
                                    handle3Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle3Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    handle3Params.topMargin = topFrameTopLoc;
                                    adjustorView3.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                    handle3Params.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(handle3Params);
                                    break;
                                }
                                break;
                            // Dragging handle 11 snaps handle 3 and the id-4 params to
                            // anchorFrame's vertical centre.
                            case 132:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 3) {
                                    handle3Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 4) {
                                    handle4Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle4Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                    handle3Params.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(handle3Params);
                                    handle4Params.topMargin = frameTopLocation;
                                    adjustorView4.setLayoutParams(handle4Params);
                                    break;
                                }
                                break;
                            // Handles 10 and 11 both snap handles 1 and 2 to anchorFrame's
                            // vertical centre.
                            case 133:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    break;
                                }
                                break;
                            // Handle 12 re-centres handle 3 and the id-4 params. Handles 3 and 4
                            // themselves only slide.
                            case 134:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 12) {
                                    handle12Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle12Params);
                                    handle3Params.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(handle3Params);
                                    handle4Params.topMargin = frameTopLocation;
                                    adjustorView4.setLayoutParams(handle4Params);
                                }
                                if (draggedHandle.getId() == 3) {
                                    handle3Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 4) {
                                    handle4Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle4Params);
                                    break;
                                }
                                break;
                            // Handle 11 re-centres handle 3, and handle 2 re-centres handle 11.
                            case 135:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                    handle3Params.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 3) {
                                    handle3Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle3Params);
                                    break;
                                }
                                break;
                            // Like mode 135, except that handle 1 also re-centres handle 11 and
                            // handle 2 only slides.
                            case 136:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                    handle3Params.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 3) {
                                    handle3Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle3Params);
                                    break;
                                }
                                break;
                            // Five horizontal handles, 1 to 5. Handle 10 places 1 and 2 on
                            // anchorFrame and 3 on topTarget. Handle 11 places 3 on anchorFrame
                            // and the id-4 and id-5 params on topTarget.
                            case 137:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 3) {
                                    handle3Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle3Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 4) {
                                    handle4Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle4Params);
                                }
                                if (draggedHandle.getId() == 5) {
                                    handle5Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle5Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    handle3Params.topMargin = topFrameTopLoc;
                                    adjustorView3.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                    handle3Params.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(handle3Params);
                                    handle4Params.topMargin = topFrameTopLoc;
                                    adjustorView4.setLayoutParams(handle4Params);
                                    handle5Params.topMargin = topFrameTopLoc;
                                    adjustorView5.setLayoutParams(handle5Params);
                                    break;
                                }
                                break;
                            // Handles 2 and 3 each use both frames. Handle 12 re-centres handle 3,
                            // and handle 14 only slides.
                            case 138:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                    handle11Params.leftMargin = topFrameLeftLoc;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                }
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                    handle12Params.leftMargin = topFrameLeftLoc;
                                    adjustorView12.setLayoutParams(handle12Params);
                                }
                                if (draggedHandle.getId() == 3) {
                                    handle3Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle3Params);
                                    handle12Params.leftMargin = frameLeftLocation;
                                    adjustorView12.setLayoutParams(handle12Params);
                                    handle14Params.leftMargin = topFrameLeftLoc;
                                    adjustorView14.setLayoutParams(handle14Params);
                                }
                                if (draggedHandle.getId() == 12) {
                                    handle12Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle12Params);
                                    handle3Params.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 14) {
                                    handle14Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle14Params);
                                    break;
                                }
                                break;
                            // Behaves like mode 34.
                            case 139:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    handle3Params.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 3) {
                                    handle3Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle3Params);
                                    break;
                                }
                                break;
                            // Behaves like mode 31.
                            case 140:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                    handle12Params.leftMargin = frameLeftLocation;
                                    adjustorView12.setLayoutParams(handle12Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                }
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 12) {
                                    handle12Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle12Params);
                                    break;
                                }
                                break;
                            // Handle 1 snaps 10 and 11. Handle 10 snaps 1 and 2. Handles 2 and 11
                            // only slide.
                            case 141:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                    break;
                                }
                                break;
                            // Here handle 10 snaps the id-4 params, 2 and 3, but leaves handle 1
                            // untouched.
                            case 142:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle4Params.topMargin = frameTopLocation;
                                    adjustorView4.setLayoutParams(handle4Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    handle3Params.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 3) {
                                    handle3Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 4) {
                                    handle4Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle4Params);
                                    break;
                                }
                                break;
                            // Six horizontal handles, 1 to 6, the most in any mode. Handles 4 and
                            // 5 both re-centre handle 11 on anchorFrame.
                            case 143:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                }
                                if (draggedHandle.getId() == 3) {
                                    handle3Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 4) {
                                    handle4Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle4Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 5) {
                                    handle5Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle5Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 6) {
                                    handle6Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle6Params);
                                }
                                // Handle 10 places 1, 2 and 3 on anchorFrame and the id-4 and id-5
                                // params on topTarget.
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    handle3Params.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(handle3Params);
                                    handle4Params.topMargin = topFrameTopLoc;
                                    adjustorView4.setLayoutParams(handle4Params);
                                    handle5Params.topMargin = topFrameTopLoc;
                                    adjustorView5.setLayoutParams(handle5Params);
                                }
                                // Handle 11 places the id-4 and id-5 params on anchorFrame and the
                                // id-6 params on topTarget. Which frame those handles end up on
                                // therefore depends on whether 10 or 11 moved last.
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                    handle4Params.topMargin = frameTopLocation;
                                    adjustorView4.setLayoutParams(handle4Params);
                                    handle5Params.topMargin = frameTopLocation;
                                    adjustorView5.setLayoutParams(handle5Params);
                                    handle6Params.topMargin = topFrameTopLoc;
                                    adjustorView6.setLayoutParams(handle6Params);
                                    break;
                                }
                                break;
                            // Handle 2 re-centres handle 11. Handle 10 snaps 1, 2 and 3, and
                            // handle 11 snaps the id-4 and id-5 params.
                            case 144:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 3) {
                                    handle3Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 4) {
                                    handle4Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle4Params);
                                }
                                if (draggedHandle.getId() == 5) {
                                    handle5Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle5Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    handle3Params.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                    handle4Params.topMargin = frameTopLocation;
                                    adjustorView4.setLayoutParams(handle4Params);
                                    handle5Params.topMargin = frameTopLocation;
                                    adjustorView5.setLayoutParams(handle5Params);
                                    break;
                                }
                                break;
                            // Handle 10 places 2 and 3 on topTarget, while handle 11 places the
                            // same two on anchorFrame. Their final position follows whichever
                            // vertical handle was dragged last.
                            case 145:
                                if (draggedHandle.getId() == 1) {
                                    handle1Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle1Params);
                                    handle10Params.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(handle10Params);
                                    handle11Params.leftMargin = topFrameLeftLoc;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 10) {
                                    handle10Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle10Params);
                                    handle1Params.topMargin = frameTopLocation;
                                    adjustorView1.setLayoutParams(handle1Params);
                                    handle2Params.topMargin = topFrameTopLoc;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    handle3Params.topMargin = topFrameTopLoc;
                                    adjustorView3.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 2) {
                                    handle2Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle2Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (draggedHandle.getId() == 3) {
                                    handle3Params.leftMargin += deltaX;
                                    draggedHandle.setLayoutParams(handle3Params);
                                }
                                if (draggedHandle.getId() == 11) {
                                    handle11Params.topMargin += deltaY;
                                    draggedHandle.setLayoutParams(handle11Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    handle3Params.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(handle3Params);
                                    break;
                                }
                                break;
                        }
                }
        }
    }


    /**
     * Zeroes the size fields paired with each slot container that exists. Fields belonging to null
     * containers keep their old values.
     */
    public final void resetOffsets() {
        if (firstFrame != null) {
            frame1Width = 0;
            frame1Height = 0;
        }
        if (secondFrame != null) {
            frame2Width = 0;
            frame2Height = 0;
        }
        if (thirdFrame != null) {
            frame3Width = 0;
            frame3Height = 0;
        }
        if (fourthFrame != null) {
            frame4Width = 0;
            frame4Height = 0;
        }
        if (fifthFrame != null) {
            frame5Width = 0;
            frame5Height = 0;
        }
        if (sixthFrame != null) {
            frame6Width = 0;
            frame6Height = 0;
        }
        if (seventhFrame != null) {
            frame7Width = 0;
            frame7Height = 0;
        }
        if (eighthFrame != null) {
            frame8Width = 0;
            frame8Height = 0;
        }
        if (ninthFrame != null) {
            frame9Width = 0;
        }
    }

    /**
     * The scan result arrives later on a callback, so this try only covers starting the scan. An
     * exception inside onScanCompleted is not caught here.
     */
    public final void scanFileAndDelete(String path, boolean delete) {
        try {
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            // The uri is null when the scan could not register the file. In that
                            // case nothing is deleted even if delete is true.
                            if (delete && uri != null) {
                                getApplicationContext().getContentResolver().delete(uri, null, null);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinding every item clears the highlight on the previously selected ratio as well as
     * setting the new one.
     */
    public final void setSelectedFrame(int idx) {
        ratioAdapter.selectedIndex = idx;
        ratioAdapter.notifyDataSetChanged();
    }

    public final void placeHandles(FrameLayout frame, int offset, int handleType) {
        ViewTreeObserver vto = frame.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the handles are placed once, after the first
                // layout pass. Without this they would be repositioned on every later layout.
                frame.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int childWidth = frame.getMeasuredWidth();
                int childHeight = frame.getMeasuredHeight();

                if(handleType == 1){
                    // Handles are borderScale pixels square. A fresh params object is made on each
                    // call and overwrites the stored field.
                    handle1Params = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    // Centres the handle on the frame's right edge, shifted by half the offset.
                    // For example, with borderScale 50, left 100, width 300 and offset 10, x = 100
                    // + 300 - 25 + 5 = 380. The y value centres it vertically. Integer division
                    // drops the odd pixel, so an offset of 5 adds only 2.
                    int x3 = (frame.getLeft() + childWidth - (borderScale / 2) + (offset / 2));
                    int y3 = (frame.getTop() + (childHeight / 2) - (borderScale / 2));
                    handle1Params.leftMargin = x3;
                    handle1Params.topMargin = y3;
                    adjustorView1.setLayoutParams(handle1Params);
                    adjustorView1.setVisibility(View.VISIBLE);
                }
                if(handleType == 10){
                    handle10Params = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    // Types 10 to 15 centre the handle horizontally on the frame's bottom edge,
                    // shifted down by half the offset. Types 1 to 6 use the right edge instead.
                    int x3 = ((frame.getLeft() + (childWidth / 2) - (borderScale / 2)));
                    int y3 = (frame.getTop() + childHeight - (borderScale / 2) + (offset / 2));
                    handle10Params.leftMargin = x3;
                    handle10Params.topMargin = y3;
                    adjustorView10.setLayoutParams(handle10Params);
                    adjustorView10.setVisibility(View.VISIBLE);
                }if(handleType == 11){
                    handle11Params = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x3 = ((frame.getLeft() + (childWidth / 2) - (borderScale / 2)));
                    int y3 = (frame.getTop() + childHeight - (borderScale / 2) + (offset / 2));
                    handle11Params.leftMargin = x3;
                    handle11Params.topMargin = y3;
                    adjustorView11.setLayoutParams(handle11Params);
                    adjustorView11.setVisibility(View.VISIBLE);
                }
                if(handleType == 12){
                    handle12Params = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x3 = ((frame.getLeft() + (childWidth / 2) - (borderScale / 2)));
                    int y3 = (frame.getTop() + childHeight - (borderScale / 2) + (offset / 2));
                    handle12Params.leftMargin = x3;
                    handle12Params.topMargin = y3;
                    adjustorView12.setLayoutParams(handle12Params);
                    adjustorView12.setVisibility(View.VISIBLE);
                }
                if(handleType == 14){
                    handle14Params = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x3 = ((frame.getLeft() + (childWidth / 2) - (borderScale / 2)));
                    int y3 = (frame.getTop() + childHeight - (borderScale / 2) + (offset / 2));
                    handle14Params.leftMargin = x3;
                    handle14Params.topMargin = y3;
                    adjustorView14.setLayoutParams(handle14Params);
                    adjustorView14.setVisibility(View.VISIBLE);
                }
                if(handleType == 15){
                    handle15Params = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x3 = ((frame.getLeft() + (childWidth / 2) - (borderScale / 2)));
                    int y3 = (frame.getTop() + childHeight - (borderScale / 2) + (offset / 2));
                    handle15Params.leftMargin = x3;
                    handle15Params.topMargin = y3;
                    adjustorView15.setLayoutParams(handle15Params);
                    adjustorView15.setVisibility(View.VISIBLE);
                }


                if(handleType == 2){
                    handle2Params = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x1 = frame.getLeft() + childWidth - (borderScale / 2) + (offset / 2);
                    int y1 = (frame.getTop() +  (childHeight / 2) - (borderScale / 2));

                    handle2Params.leftMargin = x1;
                    handle2Params.topMargin = y1;
                    adjustorView2.setLayoutParams(handle2Params);
                    adjustorView2.setVisibility(View.VISIBLE);
                }

                if(handleType == 3){
                    handle3Params = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x1 = frame.getLeft() + childWidth - (borderScale / 2) + (offset / 2);
                    int y1 = (frame.getTop() +  (childHeight / 2) - (borderScale / 2));

                    handle3Params.leftMargin = x1;
                    handle3Params.topMargin = y1;
                    adjustorView3.setLayoutParams(handle3Params);
                    adjustorView3.setVisibility(View.VISIBLE);

                }
                if(handleType == 4){
                    handle4Params= new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x2 = frame.getLeft() + childWidth - (borderScale / 2) + (offset / 2);
                    int y2 = (frame.getTop() +  (childHeight / 2) - (borderScale / 2));


                    handle4Params.leftMargin = x2;
                    handle4Params.topMargin = y2;
                    adjustorView4.setLayoutParams(handle4Params);
                    adjustorView4.setVisibility(View.VISIBLE);
                }

                if(handleType == 5){
                    handle5Params = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x2 = frame.getLeft() + childWidth - (borderScale / 2) + (offset / 2);
                    int y2 = (frame.getTop() + (childHeight / 2) - (borderScale / 2));


                    handle5Params.leftMargin = x2;
                    handle5Params.topMargin = y2;
                    adjustorView5.setLayoutParams(handle5Params);
                    adjustorView5.setVisibility(View.VISIBLE);
                }
                if(handleType == 6) {
                    handle6Params = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x2 = frame.getLeft() + childWidth - (borderScale / 2) + (offset / 2);
                    int y2 = (frame.getTop() + (childHeight / 2) - (borderScale / 2));

                    handle6Params.leftMargin = x2;
                    handle6Params.topMargin = y2;
                    adjustorView6.setLayoutParams(handle6Params);
                    adjustorView6.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void showFrameBitmap(Bitmap bmp) {
        currentFrameView = null;
        try {
            currentFrameView =  new FrameImageView(getApplicationContext(), bmp);
            currentFrameView = null;
            // Only values 1 to 9 place a bitmap. Any other value, including the default 0, leaves
            // currentFrameView null.
            switch (currentFrame) {
                case 1:
                    currentFrameView = new FrameImageView(getApplicationContext(), bmp, firstFrame);
                    // For layoutMode 37 to 81, slot 1 is drawn inside maskFrame instead of
                    // firstFrame. Any earlier bitmap view at child index 1 is replaced. Clearing
                    // both click listeners stops further taps on this slot from reaching the click
                    // handler.
                    if (layoutMode > 36&&layoutMode<82) {
                        if (maskFrame.getChildAt(1) instanceof FrameImageView) {
                            maskFrame.removeViewAt(1);
                        }
                        currentFrameView.setMaskBitmap(maskFrame.getMaskBitmap());
                        maskFrame.addView(currentFrameView);
                        maskFrame.setOnClickListener(null);
                        firstFrame.setOnClickListener(null);
                    } else {
                        firstFrame.removeAllViews();
                        firstFrame.addView(currentFrameView);
                        // The branch is empty on purpose: the white background is set only when
                        // layoutMode is 36 or below, 130 or above, or in 82 to 97.
                        if(layoutMode>36&&layoutMode<130&&!(layoutMode>=82&&layoutMode<=97)){ } else {
                            firstFrame.setBackgroundColor(Color.WHITE);} }
                    // The counter grows on every placement, including when an already-filled slot
                    // is replaced. It counts calls, not distinct filled slots.
                    filledFrameCount++;
                    break;
                case 2:
                    secondFrame.removeAllViews();
                    currentFrameView = new FrameImageView(getApplicationContext(), bmp, secondFrame);
                    secondFrame.addView(currentFrameView);
                    filledFrameCount++;
                    if (layoutMode > 36&&layoutMode<130&&!(layoutMode >= 82 && layoutMode <= 97)) {} else {secondFrame.setBackgroundColor(Color.WHITE);
                    }
                    break;
                case 3:
                    currentFrameView = new FrameImageView(getApplicationContext(), bmp, thirdFrame);
                    // Slot 3 is masked for layoutMode 82 to 129. It follows the same
                    // replace-at-index-1 rule as slot 1.
                    if (layoutMode >= 82&&layoutMode<130) {
                        if (maskFrame.getChildAt(1) instanceof FrameImageView) {
                            maskFrame.removeViewAt(1);
                        }
                        currentFrameView.setMaskBitmap(maskFrame.getMaskBitmap());
                        maskFrame.addView(currentFrameView);
                        maskFrame.setOnClickListener(null);
                        thirdFrame.setOnClickListener(null);
                    } else {
                        thirdFrame.removeAllViews();
                        thirdFrame.addView(currentFrameView);
                    }
                    filledFrameCount++;



                    // Unlike slots 1, 2 and 4, there is no exception for 82 to 97 here. The centre
                    // frame turns white only when layoutMode is 36 or below, or 130 or above.
                    if (layoutMode > 36&&layoutMode<130){} else{thirdFrame.setBackgroundColor(Color.WHITE); }
                    break;
                case 4:
                    fourthFrame.removeAllViews();
                    currentFrameView = new FrameImageView(getApplicationContext(), bmp, fourthFrame);
                    fourthFrame.addView(currentFrameView);
                    filledFrameCount++;
                    if (layoutMode > 36&&layoutMode<130&&!(layoutMode >= 82 && layoutMode <= 97)) {} else {fourthFrame.setBackgroundColor(Color.WHITE);
                    }
                    break;
                case 5:
                    fifthFrame.removeAllViews();
                    currentFrameView = new FrameImageView(getApplicationContext(), bmp, fifthFrame);
                    fifthFrame.addView(currentFrameView);
                    filledFrameCount++;
                    // Slots 5 to 9 always get a white background, whatever the layoutMode.
                    fifthFrame.setBackgroundColor(Color.WHITE);
                    break;
                case 6:
                    sixthFrame.removeAllViews();
                    currentFrameView = new FrameImageView(getApplicationContext(), bmp, sixthFrame);
                    sixthFrame.addView(currentFrameView);
                    filledFrameCount++;
                    sixthFrame.setBackgroundColor(Color.WHITE);
                    break;
                case 7:
                    seventhFrame.removeAllViews();
                    currentFrameView = new FrameImageView(getApplicationContext(), bmp, seventhFrame);
                    seventhFrame.addView(currentFrameView);
                    filledFrameCount++;
                    seventhFrame.setBackgroundColor(Color.WHITE);
                    break;
                case 8:
                    eighthFrame.removeAllViews();
                    currentFrameView = new FrameImageView(getApplicationContext(), bmp, eighthFrame);
                    eighthFrame.addView(currentFrameView);
                    filledFrameCount++;
                    eighthFrame.setBackgroundColor(Color.WHITE);
                    break;
                case 9:
                    ninthFrame.removeAllViews();
                    currentFrameView = new FrameImageView(getApplicationContext(), bmp, ninthFrame);
                    ninthFrame.addView(currentFrameView);
                    filledFrameCount++;
                    ninthFrame.setBackgroundColor(Color.WHITE);
                    break;
            }
        }catch (NullPointerException e){

        }
    }

    
    /**
     * Puts all five bottom tabs, both icon and label, back into their unselected look.
     */
    public final void clearTabSelection() {
        gridIcon.setSelected(false);
        colorIcon.setSelected(false);
        patternIcon.setSelected(false);
        borderIcon.setSelected(false);
        ratioIcon.setSelected(false);

        gridLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.txt_unselected));
        colorLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.txt_unselected));
        patternLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.txt_unselected));
        borderLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.txt_unselected));
        ratioLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.txt_unselected));
    }

    @Override
    public List<BannerAdConfig> getBannerAds() {
        PHAdSize pHAdSize;
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // The adaptive size takes the width in dp: 1080 px at density 2.75 gives (int) 392.7 =
        // 392.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
        // == compares references, so only the library's own constant objects match. Any other
        // AdSize instance maps to BANNER.
        if (adSize == AdSize.MEDIUM_RECTANGLE) {
            pHAdSize = PHAdSize.MEDIUM_RECTANGLE;
        } else if (adSize == AdSize.FULL_BANNER) {
            pHAdSize = PHAdSize.FULL_BANNER;
        } else if (adSize == AdSize.LARGE_BANNER) {
            pHAdSize = PHAdSize.LARGE_BANNER;
        } else if (adSize == AdSize.LEADERBOARD) {
            pHAdSize = PHAdSize.LEADERBOARD;
        } else if (adSize == AdSize.WIDE_SKYSCRAPER) {
            pHAdSize = PHAdSize.WIDE_SKYSCRAPER;
        } else if (adSize == AdSize.FLUID) {
            pHAdSize = PHAdSize.FLUID;
        } else {
            pHAdSize = PHAdSize.BANNER;
        }
        return Collections.singletonList(new BannerAdConfig(R.id.banner_layout, pHAdSize));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String savedPath = null;
        Bitmap bitmap;
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 5 && resultCode == 9) {
            Bitmap editedBitmap = null;
            try {
                // The bitmap is decoded from the Uri before the file at its path is deleted.
                // Reversing the order would read a missing file.
                Uri data = intent.getData();
                if (data != null) {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                    File file = new File(data.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                    // The split at 18 picks which media broadcast is sent after deletion:
                    // MEDIA_MOUNTED on the storage root below 18, MEDIA_SCANNER_SCAN_FILE on the
                    // path from 18 up.
                    if (this.sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        scanFileAndDelete(data.getPath(), true);
                    }
                    if (this.sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        Intent mountIntent = new Intent("android.intent.action.MEDIA_MOUNTED");
                        mountIntent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                        sendBroadcast(mountIntent);
                        scanFileAndDelete(data.getPath(), true);
                    } else {
                        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        scanIntent.setData(Uri.fromFile(new File(data.getPath().toString())));
                        sendBroadcast(scanIntent);
                    }
                } else {
                    bitmap = null;
                }
                editedBitmap = bitmap;
            } catch (Exception e2) {
                e2.printStackTrace();
            } catch (OutOfMemoryError unused) {
            }
            if (editedBitmap != null) {
                // The counter is reset before loadImages loads the list again.
                this.filledFrameCount = 0;
                StringBuilder builder = new StringBuilder()
                        .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                String separator = File.separator;
                String folderPath = builder.append(separator).append("Photo EditorTemp").append(separator).toString();
                new File(folderPath).mkdirs();
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 5;
                    // A random UUID name makes each save a new file, so the delete-and-recreate
                    // branch runs only on a name clash.
                    String tempPath = folderPath + UUID.randomUUID().toString() + ".jpg";
                    File tempFile = new File(tempPath);
                    if (!tempFile.exists()) {
                        try {
                            tempFile.createNewFile();
                        } catch (IOException unused2) {
                        }
                    } else {
                        tempFile.delete();
                        try {
                            tempFile.createNewFile();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(tempFile));
                    try {
                        editedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                        bufferedOutputStream.flush();
                    } finally {
                        // Closed on a failed write too, so the stream is not leaked
                        bufferedOutputStream.close();
                    }
                    MediaScannerConnection.scanFile(this, new String[]{tempFile.toString()}, null, new MediaScanListener(this));
                    savedPath = tempPath;
                } catch (IOException unused4) {
                }
                // Frames are numbered from 1 and the list from 0, so currentFrame must be between
                // 1 and imagePaths.size(). If writing the file failed, savedPath is still null: the slot
                // keeps its photo and the user is told.
                if (savedPath != null) {
                    this.imagePaths.remove(this.currentFrame - 1);
                    this.imagePaths.add(this.currentFrame - 1, savedPath);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.image_save_error, Toast.LENGTH_SHORT).show();
                }
                loadImages(this.imagePaths);
            } else {
                Toast.makeText(getApplicationContext(), R.string.memory_error, Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 10 && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            if (intent != null) {
                // The list is cleared before being replaced. If the result has no "imagePathList",
                // imagePaths becomes null.
                this.imagePaths.clear();
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("imagePathList");
                this.imagePaths = stringArrayListExtra;
                if (stringArrayListExtra != null) {
                    this.filledFrameCount = 0;
                    loadImages(stringArrayListExtra);
                    // Slots beyond the returned count go back to empty. With 2 paths and
                    // frameCount 4, ids "frame3" and "frame4" are reset.
                    if (this.imagePaths.size() < this.frameCount) {
                        for (int size = this.imagePaths.size() + 1; size <= this.frameCount; size++) {
                            int identifier = getResources().getIdentifier(Strings.concat("frame", size), "id", getPackageName());
                            FrameLayout frameLayout = (FrameLayout) findViewById(identifier);
                            // For layoutMode 82 to 129 only slot 3 sits in maskFrame, and for 37
                            // to 81 every trailing slot does. There the image is maskFrame child
                            // 1; otherwise it is child 0 of the slot's own frame.
                            if (layoutMode < 82 || layoutMode >= 130 || size != 3) {
                                if (layoutMode > 36 && layoutMode < 82) {
                                    if (this.maskFrame.getChildAt(1) instanceof FrameImageView) {
                                        this.imageViewShape.setImageResource(R.color.framebg);
                                        this.maskFrame.removeViewAt(1);
                                        frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                                        // Listeners are set again so the emptied mask can be
                                        // tapped to pick a new image.
                                        this.maskFrame.setOnClickListener(this);
                                        this.maskFrame.setOnTouchListener(this);
                                    }
                                } else if (frameLayout.getChildAt(0) instanceof FrameImageView) {
                                    frameLayout.removeViewAt(0);
                                    frameLayout.setBackgroundColor(getResources().getColor(R.color.framebg));
                                }
                            } else if (this.maskFrame.getChildAt(1) instanceof FrameImageView) {
                                this.imageViewShape.setImageResource(R.color.framebg);
                                this.maskFrame.removeViewAt(1);
                                frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                                this.maskFrame.setOnClickListener(this);
                                this.maskFrame.setOnTouchListener(this);
                            }
                        }
                    }
                    this.imagePaths.size();
                }
            }
            this.isLaunching = false;
        }
        // Any cancelled result clears isLaunching, whatever the request code.
        if (resultCode == RESULT_CANCELED) {
            this.isLaunching = false;
        }
    }

    @Override
    public void onBackPressed() {
        // While the bottom gallery is hidden, Back leaves this screen. While it
        // is shown, Back only hides the gallery and its lists.
        if (this.bottomGalleryLayout.getVisibility() != View.VISIBLE) {
            // The temp folder the edited photos are copied into (onActivityResult, request 5)
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Photo EditorTemp");
            if (file.exists()) {
                deleteRecursively(file);
            }
            // showInterstitial returning false means no ad was shown, and the back step runs
            // directly below. Otherwise it runs from the dismiss or fail callback. Every path
            // checks isFinishing first.
            if (!AdHelper.showInterstitial(this, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (!Frames_Activity.this.isFinishing()) {
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    if (!Frames_Activity.this.isFinishing()) {
                        Frames_Activity.callSuperOnBackPressed(Frames_Activity.this);
                    }
                }
            }) && !isFinishing()) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        } else if (this.bottomGalleryLayout.getVisibility() == View.VISIBLE) {
            this.bottomGalleryLayout.setVisibility(View.GONE);
            isRatioListShown = false;
            if (this.bgRecyclerView.getVisibility() == View.VISIBLE) {
                this.bgRecyclerView.setVisibility(View.GONE);
            }
            if (this.ratioRecyclerView.getVisibility() == View.VISIBLE) {
                this.ratioRecyclerView.setVisibility(View.GONE);
            }
            if (this.framesRecyclerView.getVisibility() == View.VISIBLE) {
                this.framesRecyclerView.setVisibility(View.GONE);
            }
            if (this.bottomContainer.getVisibility() == View.VISIBLE) {
                this.bottomContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // While clickLocked is set, every tap on frames and masks is ignored.
        if (!this.clickLocked) {
            Rect rect = new Rect();
            int id = view.getId();
            // currentFrame is updated even for a filled frame, but the picker opens only while the
            // frame's child 0 is not a FrameImageView.
            if (id == R.id.frame1) {
                this.currentFrame = 1;
                if (!(this.firstFrame.getChildAt(0) instanceof FrameImageView)) {
                    openImagePicker(0);
                }
            } else if (id == R.id.frame2) {
                this.currentFrame = 2;
                if (!(this.secondFrame.getChildAt(0) instanceof FrameImageView)) {
                    openImagePicker(0);
                }
            } else if (id == R.id.frame3) {
                this.currentFrame = 3;
                if (!(this.thirdFrame.getChildAt(0) instanceof FrameImageView)) {
                    openImagePicker(0);
                }
            } else if (id == R.id.frame4) {
                this.currentFrame = 4;
                if (!(this.fourthFrame.getChildAt(0) instanceof FrameImageView)) {
                    openImagePicker(0);
                }
            } else if (id == R.id.frame5) {
                this.currentFrame = 5;
                if (!(this.fifthFrame.getChildAt(0) instanceof FrameImageView)) {
                    openImagePicker(0);
                }
            } else if (id == R.id.frame6) {
                this.currentFrame = 6;
                if (!(this.sixthFrame.getChildAt(0) instanceof FrameImageView)) {
                    openImagePicker(0);
                }
            } else if (id == R.id.frame7) {
                this.currentFrame = 7;
                if (!(this.seventhFrame.getChildAt(0) instanceof FrameImageView)) {
                    openImagePicker(0);
                }
            } else if (id == R.id.frame8) {
                this.currentFrame = 8;
                if (!(this.eighthFrame.getChildAt(0) instanceof FrameImageView)) {
                    openImagePicker(0);
                }
            } else if (id == R.id.frame9) {
                this.currentFrame = 9;
                if (!(this.ninthFrame.getChildAt(0) instanceof FrameImageView)) {
                    openImagePicker(0);
                }
            } else if (id == R.id.maskFrame) {
                // A touch at zero or beyond the mask bitmap's width or height, or a mask not set, reads
                // as -1 rather than a pixel, so it is handled like an opaque pixel and selects frame 3.
                int pixel = (this.maskFrame.getMaskBitmap() == null || ((int) this.touchX) <= 0 || ((int) this.touchY) <= 0 || this.touchY >= this.maskFrame.getMaskBitmap().getHeight() || this.touchX >= this.maskFrame.getMaskBitmap().getWidth()) ? -1 : this.maskFrame.getMaskBitmap().getPixel((int) this.touchX, (int) this.touchY);
                FrameLayout frameLayout = null;
                // A transparent mask pixel picks an outer frame by the touched quadrant; any other picks frame 3
                if (pixel == 0) {
                    this.maskFrame.getGlobalVisibleRect(rect);
                    // The split uses integer halves of the visible rect. For a 1000x800 rect, a
                    // touch at (600, 500) is right and lower, so frame 5 when more than three
                    // frames exist, else frame 2.
                    if (this.touchX > rect.width() / 2) {
                        if (this.frameCount <= 3) {
                            this.currentFrame = 2;
                        } else if (this.touchY > rect.height() / 2) {
                            this.currentFrame = 5;
                        } else {
                            this.currentFrame = 2;
                        }
                    } else if (this.frameCount <= 3) {
                        this.currentFrame = 1;
                    } else if (this.touchY > rect.height() / 2) {
                        this.currentFrame = 4;
                    } else {
                        this.currentFrame = 1;
                    }
                    // Only frames 1, 2, 4 and 5 can be chosen above, so frameLayout is always set
                    // here.
                    if (currentFrame == 1) {
                        frameLayout = this.firstFrame;
                    } else if (currentFrame == 2) {
                        frameLayout = this.secondFrame;
                    } else if (currentFrame == 4) {
                        frameLayout = this.fourthFrame;
                    } else if (currentFrame == 5) {
                        frameLayout = this.fifthFrame;
                    }
                } else {
                    this.currentFrame = 3;
                }
                // Frame 3 opens the picker even when it already holds an image. The quadrant
                // frames open it only while empty.
                if (this.currentFrame == 3 || (frameLayout != null && !(frameLayout.getChildAt(0) instanceof FrameImageView))) {
                    openImagePicker(0);
                }
            } else if (id == R.id.maskFrame1) {
                // This reuses maskFrame's bitmap. Any non-zero value, including -1 for an
                // out-of-range touch, selects frame 1 and always opens the picker.
                int pixel2 = (((int) this.touchX) <= 0 || ((int) this.touchY) <= 0 || this.touchY >= this.maskFrame.getMaskBitmap().getHeight() || this.touchX >= this.maskFrame.getMaskBitmap().getWidth()) ? -1 : this.maskFrame.getMaskBitmap().getPixel((int) this.touchX, (int) this.touchY);
                if (pixel2 != 0) {
                    this.currentFrame = 1;
                    openImagePicker(0);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().setStatusBarColor(ContextCompat.getColor(Frames_Activity.this, R.color.app_color));
        }
        setContentView(R.layout.second_slide);
        for(int i = 2; i < 5; i++){
            StackTraceElement ste = Thread.currentThread().getStackTrace()[i];
            String caller= ste.toString();
        }
        AppApplication.firebaseAnalytics.logEvent("frames_act_oncreat", AppApplication.analyticsBundle);
        AdHelper.initAds(this);
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);

        context = this;
        canvasLayout = findViewById(R.id.frame_layout);
        bottomGalleryLayout = findViewById(R.id.bottom_gallery_seekLayout);
        canvasLayout.setOnClickListener(this);
        sdkVersion = android.os.Build.VERSION.SDK_INT;
        Intent intent = getIntent();
        // mode is 0 when the intent carries no frame_number.
        layoutMode = intent.getIntExtra("frame_number",0);
        DisplayMetrics screenMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
        screenHeight = screenMetrics.heightPixels;
        screenSize = screenMetrics.widthPixels;
        // This replaces the default of 100 with one eighth of the screen width, e.g. 1080 gives
        // 135.
        minimumSize = screenSize/8;
        // This is the same view as canvasLayout, so the white background and the square size
        // both apply to it.
        canvasLayout = (RelativeLayout)findViewById(R.id.frame_layout);
        canvasLayout.setBackgroundColor(Color.WHITE);
        imagePaths = new ArrayList<>();
        bottomContainer = (LinearLayout)findViewById(R.id.seekbarlayout);
        // The seekbar strip height is tied to screen width, e.g. 1080 / 5.5 = 196 px.
        bottomContainer.getLayoutParams().height = (int) ((double)screenSize/5.5);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Frames_Activity.this.onBackPressed();
            }
        });

        seekBar = (SeekBar) findViewById(R.id.seekbar_border);
        bottomContainer.setVisibility(View.GONE);
        seekBar.setOnSeekBarChangeListener(this);

        bgRecyclerView = (RecyclerView)findViewById(R.id.bg_rec_view);
        LinearLayoutManager llManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        bgRecyclerView.setLayoutManager(llManager);
        bgRecyclerView.setVisibility(View.GONE);
        ratioRecyclerView = findViewById(R.id.ratio_rec_view);
        LinearLayoutManager ratioLayout = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        ratioRecyclerView.setLayoutManager(ratioLayout);
        ratioRecyclerView.setVisibility(View.GONE);

        gridIcon = findViewById(R.id.iv_grid);
        colorIcon = findViewById(R.id.iv_color);
        patternIcon = findViewById(R.id.iv_pattern);
        borderIcon = findViewById(R.id.iv_border);
        ratioIcon = findViewById(R.id.iv_ratio);
        gridLabel = findViewById(R.id.text_gridtxt);
        colorLabel = findViewById(R.id.text_colortxt);
        patternLabel = findViewById(R.id.text_patterntxt);
        borderLabel = findViewById(R.id.text_bordertxt);
        ratioLabel = findViewById(R.id.text_ratiotxt);

        // A width of exactly 550 or exactly 1000 matches neither range test and falls to the final
        // else, which gives 550. For example, 720 gives 550 and 1440 gives 700.
        if(screenSize < 550){
            maxImageSize = screenSize;
        }
        else if(screenSize > 1000){
            maxImageSize = 700;
        }
        else if(screenSize > 550 && screenSize < 1000){
            maxImageSize = 550;
        }else{
            maxImageSize = 550;
        }
        framesRecyclerView = findViewById(R.id.frames_rec_view);
        LinearLayoutManager llManager1 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        framesRecyclerView.setLayoutManager(llManager1);
        framesRecyclerView.setVisibility(View.GONE);

        // The cast requires the parent of frame_layout to be a LinearLayout; otherwise it throws
        // ClassCastException. The area is kept square at screen width. The bottom margin is
        // height/8.4, e.g. 2340 px gives 278.
        linearParams = (LinearLayout.LayoutParams) canvasLayout.getLayoutParams();
        linearParams.width = screenSize;
        linearParams.height = screenSize;
        linearParams.bottomMargin = (int) ((float) screenHeight/8.4f);
        // The 20 px top margin is added only on screens taller than 600 px.
        if(screenHeight > 600){
            linearParams.topMargin = 20;
        }
        canvasLayout.setLayoutParams(linearParams);
        inflateFrameLayout();
        // Density is checked before width. Any screen above 320 dpi gets scale 75 and max 45,
        // whatever its width. setProgress(5) reports through the listener set above, so it applies
        // margins right away. That is why the frames are inflated before this block.
        if(screenMetrics.densityDpi > 320){
            borderScale = 75;
            seekBar.setProgress(5);
            seekBar.setMax(45);
        }else if(screenSize>700){
            borderScale =50;
            seekBar.setProgress(5);
            seekBar.setMax(45);
        }else{
            borderScale =35;
            seekBar.setProgress(5);
            seekBar.setMax(30);
        }
        singleTapDetector = new GestureDetector(this, new SingleTapListener());
        doubleTapDetector = new GestureDetector(this, new DoubleTapListener());
        frameIds.clear();
        // Each frameCount offers a fixed list of frame ids. Case 6 skips 25 because case 5 already
        // lists it. Ids 28..30 appear in no list. Any frameCount outside 1..9, including the field
        // default 0, offers only the current mode.
        switch (frameCount) {
            case 1:
                frameIds.add(1);
                break;

            case 2:
                frameIds.add(2);
                frameIds.add(3);
                break;

            case 3:
                for (int i = 4; i < 8; i++) { // 4 to 7
                    frameIds.add(i);
                }
                break;

            case 4:
                for (int i = 8; i < 20; i++) { // 8 to 19
                    frameIds.add(i);
                }
                break;

            case 5:
                frameIds.add(21);
                frameIds.add(25);
                break;
            case 6:
                for (int i = 22; i < 28; i++) { // 22 to 27
                    if (i != 25) { // skip 25
                        frameIds.add(i);
                    }
                }
                for (int i = 31; i < 35; i++) { // 31 to 34
                    frameIds.add(i);
                }
                break;

            case 7:
                frameIds.add(20);
                for (int i = 130; i <= 133; i++) {
                    frameIds.add(i);
                }
                break;
            case 8:

                for (int i = 134; i <= 140; i++) {
                    frameIds.add(i);
                }
                break;
            case 9:
                frameIds.add(35);
                for (int i = 141; i <= 145; i++) {
                    frameIds.add(i);
                }
                break;
            default:
                frameIds.add(layoutMode);
                break;
        }

        BoxImageAdapter box_adapter = new BoxImageAdapter(Frames_Activity.this, frameIds, this);
        framesRecyclerView.setAdapter(box_adapter);

        CollageBgAdapter bgAdapter = new CollageBgAdapter(Frames_Activity.this, pDrawables, this);
        bgRecyclerView.setAdapter(bgAdapter);

        // The order of this array fixes the position of each ratio in the adapter.
        String[] ratios = {"1:1","3:2", "2:3", "4:3", "3:4","2:1","1:2"};
        ratioAdapter = new RatioAdapter(this, ratios,this);
        ratioRecyclerView.setAdapter(ratioAdapter);

        Bitmap packBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.next_btn_insta);
        LinearLayout.LayoutParams packParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both sides use the bitmap's width, giving a square 10% larger than the image's width.
        packParams.width = (int)(packBitmap.getWidth() * 1.1);
        packParams.height = (int)(packBitmap.getWidth() * 1.1);

        // With INFINITE repeats, any view started with this animation keeps scaling until the
        // animation is cleared or cancelled.
        animation.setRepeatCount(Animation.INFINITE);

        // The folder is created only if both permissions are already granted. The request below is
        // issued either way, so on a first launch this call creates no folder. mkdir makes only
        // the last path segment, and its result is ignored.
        if (hasPermission(permissions[0]) && hasPermission(permissions[1])) {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Gallery");
            if (!folder.exists()) {
                folder.mkdir();
            }
        }
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 105);
    }

    @Override
    public void onDestroy() {
        // Each bitmap is recycled only if it is still live, so a second pass or a bitmap already
        // recycled elsewhere is skipped. super.onDestroy() runs last, after all of them.
        if (collageBitmap != null && !collageBitmap.isRecycled()) {
            collageBitmap.recycle();
            collageBitmap = null;
            System.gc();
        }
        // For modes 37..129, maskFrame must be non-null here, because its mask bitmap is read
        // without a check.
        if(layoutMode >= 37 && layoutMode < 130){
            Bitmap maskRecycle = maskFrame.getMaskBitmap();
            if (maskRecycle != null && !maskRecycle.isRecycled()) {
                maskRecycle.recycle();
                System.gc();
            }
        }
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            photoBitmap.recycle();
            photoBitmap = null;
            System.gc();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && (ratioRecyclerView.getVisibility() == View.VISIBLE || bgRecyclerView.getVisibility() == View.VISIBLE || bottomContainer.getVisibility() == View.VISIBLE || framesRecyclerView.getVisibility() == View.VISIBLE)) {
            ratioRecyclerView.setVisibility(View.GONE);
            bgRecyclerView.setVisibility(View.GONE);
            framesRecyclerView.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            bottomGalleryLayout.setVisibility(View.GONE);
            isRatioListShown = false;
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,  boolean fromUser) {
        if (seekBar.getId() == R.id.seekbar_border) {
            // The border is never thinner than 2 px. Progress 5 gives 7; the upper bound is max+2,
            // so 47 or 32 depending on the density branch.
            borderWidth = progress + 2;
            layoutFrames(borderWidth);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Control views that were never assigned stay null and are skipped. Every assigned one is
        // shown again on each resume.
        if (adjustorView6 != null) {
            adjustorView6.setVisibility(View.VISIBLE);
        }
        if (adjustorView10 != null) {
            adjustorView10.setVisibility(View.VISIBLE);
        }
        if (adjustorView11 != null) {
            adjustorView11.setVisibility(View.VISIBLE);
        }
        if (adjustorView12 != null) {
            adjustorView12.setVisibility(View.VISIBLE);
        }
        if (adjustorView14 != null) {
            adjustorView14.setVisibility(View.VISIBLE);
        }
        if (adjustorView15 != null) {
            adjustorView15.setVisibility(View.VISIBLE);
        }
        if (adjustorView1 != null) {
            adjustorView1.setVisibility(View.VISIBLE);
        }
        if (adjustorView2 != null) {
            adjustorView2.setVisibility(View.VISIBLE);
        }
        if (adjustorView3 != null) {
            adjustorView3.setVisibility(View.VISIBLE);
        }
        if (adjustorView4 != null) {
            adjustorView4.setVisibility(View.VISIBLE);
        }
        if (adjustorView5 != null) {
            adjustorView5.setVisibility(View.VISIBLE);
        }
        // Resuming always clears the second tab flag.
        isFrameTabSelected2 = false;
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seekbar_border) {
            dragging = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getId();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches take one of three paths. Modes 36..129 are handled as mask frames and never
        // reach the drag switch below. Other modes drag cell borders only while isRatioListShown
        // is false. Otherwise the touch shows adjust_frame_error and returns false.
        if(layoutMode >= 36 && layoutMode < 130 || !isRatioListShown) {
            if(layoutMode >= 36 && layoutMode < 130){
                Rect erea = new Rect();
                if(layoutMode >= 37 && layoutMode <= 97){
                    // The touch point is recorded only on ACTION_DOWN. Later MOVE and UP events of
                    // the same gesture are therefore routed to the cell picked at the down point,
                    // even if the finger crosses into another quadrant.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        touchX = event.getX();
                        touchY = event.getY();
                    }

                    if(v.getId() == R.id.maskFrame) {
                        // Routing happens only when child 1 of maskFrame is a FrameImageView. In
                        // every other case, and always for modes 36 and 98..129, the event is
                        // returned unconsumed.
                        if(maskFrame.getChildCount()>1) {
                            if (maskFrame.getChildAt(1) instanceof FrameImageView) {
                                maskFrame.getGlobalVisibleRect(erea);
                                // Routing splits the mask's visible rect at half its width and
                                // height, using integer division. With a 1080x1080 rect,
                                // frameCount 4 and a down point of (700, 300), the gesture goes to
                                // secondFrame. With frameCount 3 or less, only the left/right split
                                // applies.
                                if (touchX > erea.width() / 2){
                                    if (frameCount > 3) {
                                        if (touchY > erea.height() / 2) {
                                            dispatchFrameTouch(fifthFrame, event);
                                        } else {
                                            dispatchFrameTouch(secondFrame, event);
                                        }

                                    } else {
                                        dispatchFrameTouch(secondFrame, event);
                                    }
                                }
                                else {
                                    if (frameCount > 3) {
                                        if (touchY > erea.height() / 2) {
                                            dispatchFrameTouch(fourthFrame, event);
                                        } else {
                                            dispatchFrameTouch(firstFrame, event);
                                        }
                                    } else {
                                        dispatchFrameTouch(firstFrame, event);
                                    }
                                }
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        }else{
            if(toast!=null){
                toast.cancel();
            }
            toast = Toast.makeText(getApplicationContext(), R.string.adjust_frame_error, Toast.LENGTH_SHORT);
            toast.show();
            return  false;

        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Save the initial coordinates
                downX = event.getX();
                downY = event.getY();
                clickLocked = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // Calculate the change in position
                float currentX = event.getX();
                // The offset is measured from the ACTION_DOWN point, not the previous move, so
                // arrangeFrames receives the total drag so far. The int casts truncate toward
                // zero.
                float moveX = currentX - downX;
                float currentY = event.getY();
                float moveY = currentY - downY;
                float screenX = event.getX();
                float screenY = event.getY();

                if (firstFrame != null) {
                    fallbackWidth = firstFrame.getWidth();
                    fallbackHeight = firstFrame.getHeight();
                }

                if (thirdFrame != null) {
                    thirdFrameHeight = thirdFrame.getHeight();
                }

                arrangeFrames(v, (int) moveX, (int) moveY);

                break;

            // On release, current cell sizes are copied into fields under these exact pairings.
            // frame1Width and frame1Height get firstFrame's width and height, and so on up to
            // frame8; ninthFrame gives only frame9Width. A null frame leaves its fields at their
            // previous values.
            case MotionEvent.ACTION_UP:
                clickLocked = false;
                // gapSize follows the border width that was current when the finger lifted.
                gapSize = borderWidth;
                if (firstFrame != null) {
                    frame1Width = firstFrame.getWidth();
                    frame1Height = firstFrame.getHeight();
                }
                if (secondFrame != null) {
                    frame2Width = secondFrame.getWidth();
                    frame2Height = secondFrame.getHeight();
                }
                if (thirdFrame != null) {
                    frame3Width = thirdFrame.getWidth();
                    frame3Height = thirdFrame.getHeight();
                }
                if (fourthFrame != null) {
                    frame4Width = fourthFrame.getWidth();
                    frame4Height = fourthFrame.getHeight();
                }
                if (fifthFrame != null) {
                    frame5Width = fifthFrame.getWidth();
                    frame5Height = fifthFrame.getHeight();
                }
                if (sixthFrame != null) {
                    frame6Width = sixthFrame.getWidth();
                    frame6Height = sixthFrame.getHeight();
                }
                if (seventhFrame != null) {
                    frame7Width = seventhFrame.getWidth();
                    frame7Height = seventhFrame.getHeight();

                }
                if (eighthFrame != null) {
                    frame8Width = eighthFrame.getWidth();
                    frame8Height = eighthFrame.getHeight();

                }
                if (ninthFrame != null) {
                    frame9Width = ninthFrame.getWidth();
                }
                break;
        }
        return true;
    }




    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Custom listener for detecting single taps.
     */
    public class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Returning true marks single taps as handled for singleTapDetector.
            return true;
        }
    }

    // Sizes and places the frames of the current layout for the given gap. When sizes were
    // saved with another gap, each saved size is shifted by the change of the default size.
    public final void layoutFrames(int gap) {
        // These are the sizes set on canvasLayout's params, not its measured size, so this works
        // before a layout pass. They must hold real pixel values: MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) would enter every division below as a negative size.
        int availableWidth  = canvasLayout.getLayoutParams().width;
        int availableHeight = canvasLayout.getLayoutParams().height;

        // Each numbered case sizes only its own frames and returns. Only 37 to 45 and 55 to 77
        // break out of the switch into the mask code that follows it. Values 82 to 129 go to
        // updateFrameLayout through the default branch. Any other value, including 0, 46 to 54, 78
        // to 81 and everything above 145, returns without touching any frame.
        switch (layoutMode) {
            case 1: {
                // Every cast in this method assumes the frame sits directly in a RelativeLayout. A
                // frame with any other parent throws ClassCastException as soon as its layout is
                // chosen.
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                params1.setMargins(gap, gap, gap, gap);
                // getLayoutParams hands back the view's own params object, so the edits above
                // already changed it in place. setLayoutParams is the call that requests a new
                // layout pass so the change is drawn. Every case therefore ends by setting the
                // params back on each frame it edited.
                firstFrame.setLayoutParams(params1);
                // A single frame only needs the gap on all four sides. Its width and height are
                // left as its params already hold them.
                return;
            }

            case 2: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                // frame1Width acts as the marker that a set of sizes has been saved. While it is
                // still 0, every layout uses its defaults even when dragging is true. Layouts that
                // restore only a height, such as 3 and 9, still test this width, so a saved height
                // is ignored until a width has been saved too.
                if (dragging && frame1Width != 0) {
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    // Restores the dragged width by shifting the saved width by the change in the
                    // default half width: saved width, minus the default at gapSize, plus the
                    // default at the new gap. With availableWidth 1000, gapSize 10, gap 20 and a
                    // saved width of 600, that is 600 - (1000 - 30) / 2 + (1000 - 60) / 2 = 600 -
                    // 485 + 470 = 585. The 115 px the user dragged past the default survives the
                    // gap change. The subtracted term is written out by hand while the added term
                    // comes from calculateSpacing. So the saved width only comes back unchanged at an
                    // unchanged gap while calculateSpacing(g, 3, availableWidth, 2) and
                    // (availableWidth - g * 3) / 2 agree.
                    params1.width = frame1Width - (availableWidth - gapSize * 3) / 2 + halfWidth;
                } else {
                    // Default when nothing is saved or no drag is active. frame2's size is never
                    // written in this layout; only its margins change.
                    params1.width = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                }
                // frame1 gets no right margin because frame2's left gap already separates the two.
                // The row is then gap + width1 + gap + width2 + gap, which is why the default
                // takes three gaps off the width before halving it. Giving both sides a gap would
                // put two gaps between the frames.
                params1.setMargins(gap, gap, 0, gap);
                params2.setMargins(gap, gap, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                placeHandles(firstFrame, gap, 1);
                return;
            }

            case 3: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                // Restores only frame1's height, but the test is still on frame1Width, the shared
                // marker for saved sizes.
                if (dragging && frame1Width != 0) {
                    int halfHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    // Same shift as the side by side layout, applied to heights: saved height,
                    // minus the half height at gapSize, plus the half height at the new gap.
                    params1.height = frame1Height - (availableHeight - gapSize * 3) / 2 + halfHeight;
                } else {
                    params1.height = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                }
                // frame1 has no bottom margin because frame2's top gap separates the two rows.
                params1.setMargins(gap, gap, gap, 0);
                params2.setMargins(gap, gap, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                placeHandles(firstFrame, gap, 10);
                return;
            }

            case 4: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                // Three columns with four gaps: the first two frames drop their right margin and
                // the next frame's left gap fills it. That is why the width below takes off four
                // gaps and divides by three.
                params1.setMargins(gap, gap, 0, gap);
                params2.setMargins(gap, gap, 0, gap);
                params3.setMargins(gap, gap, gap, gap);
                if (dragging && frame1Width != 0) {
                    // Both defaults come from the same calculateSpacing call with only the gap
                    // changed. At an unchanged gap they cancel, and the saved widths return
                    // exactly.
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 4, availableWidth, 3);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                } else {
                    // The first two columns share one default width; the third column's width is
                    // never set here.
                    params2.width = params1.width = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                }
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                placeHandles(firstFrame, gap, 1);
                placeHandles(secondFrame, gap, 2);
                return;
            }

            case 5: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Both axes use (available - 3 * gap) / 2. With availableHeight 1200, gapSize
                    // 10 and gap 20, the defaults are 585 and 570, so a saved height of 700
                    // becomes 685.
                    int gaps = gap * 3;
                    int savedGaps = gapSize * 3;
                    params1.width = frame1Width - (availableWidth - savedGaps) / 2 + (availableWidth - gaps) / 2;
                    params1.height = frame1Height - (availableHeight - savedGaps) / 2 + (availableHeight - gaps) / 2;
                } else {
                    int gaps = gap * 3;
                    // Integer division drops the remainder. With availableWidth 1001 and gap 10,
                    // (1001 - 30) / 2 = 485. Three gaps plus one 485 px frame leave 506 px for the
                    // frame whose width is not set.
                    params1.width = (availableWidth - gaps) / 2;
                    params1.height = (availableHeight - gaps) / 2;
                }
                // frame3 has no top margin; the bottom gap of frame1 separates the rows.
                params1.setMargins(gap, gap, 0, gap);
                params2.setMargins(gap, gap, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                return;
            }

            case 6: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int gaps = gap * 3;
                    int savedGaps = gapSize * 3;
                    params1.width = frame1Width - (availableWidth - savedGaps) / 2 + (availableWidth - gaps) / 2;
                    // In this layout the saved height belongs to frame2, not frame1. frame1 keeps
                    // only its width.
                    params2.height = frame2Height - (availableHeight - savedGaps) / 2 + (availableHeight - gaps) / 2;
                } else {
                    int gaps = gap * 3;
                    params1.width = (availableWidth - gaps) / 2;
                    params2.height = (availableHeight - gaps) / 2;
                }
                // Here frame1 carries the full gap and frame2 and frame3 drop the left margin to
                // avoid a doubled gap next to it.
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                placeHandles(firstFrame, gap, 1);
                placeHandles(secondFrame, gap, 10);
                return;
            }

            case 7: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int gaps = gap * 3;
                    int savedGaps = gapSize * 3;
                    // Same width and height shift as layout 5; only the margins differ.
                    params1.width = frame1Width - (availableWidth - savedGaps) / 2 + (availableWidth - gaps) / 2;
                    params1.height = frame1Height - (availableHeight - savedGaps) / 2 + (availableHeight - gaps) / 2;
                } else {
                    int gaps = gap * 3;
                    params1.width = (availableWidth - gaps) / 2;
                    params1.height = (availableHeight - gaps) / 2;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                return;
            }

            case 8: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int gaps = gap * 3;
                    int savedGaps = gapSize * 3;
                    params1.width = frame1Width - (availableWidth - savedGaps) / 2 + (availableWidth - gaps) / 2;
                    // The half height is worked out once and shared. frame1 and frame2 both keep
                    // their own dragged offset on top of it.
                    int halfHeight = (availableHeight - gaps) / 2;
                    int savedHalfHeight = (availableHeight - savedGaps) / 2;
                    params1.height = frame1Height - savedHalfHeight + halfHeight;
                    params2.height = frame2Height - savedHalfHeight + halfHeight;
                } else {
                    int gaps = gap * 3;
                    params1.width = (availableWidth - gaps) / 2;
                    // Both frames on the left side share one default height.
                    params2.height = params1.height = (availableHeight - gaps) / 2;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                return;
            }

            case 9: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Thirds of the height with four gaps, for frame1 and frame2. Halves of the
                    // width with three gaps, for frame2 only.
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.calculateSpacing(gapSize, 4, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    // The saved half width is written out by hand while the new one comes from
                    // calculateSpacing, as in layout 2.
                    params2.width = frame2Width - (availableWidth - gapSize * 3) / 2 + halfWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                } else {
                    // The chained assignment hands the same default height to frame2 below.
                    int cellHeight = params1.height = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    params2.width = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params2.height = cellHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(0, 0, gap, gap);
                params4.setMargins(gap, 0, gap, gap);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 1);
                placeHandles(secondFrame, gap, 11);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                return;
            }

            case 10: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frame1 and frame3 share the same column width default. frame1 also takes a
                    // half height.
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 4, availableWidth, 3);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    int halfHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    // Hand written saved half height paired with the calculateSpacing half height, as
                    // in layout 3.
                    params1.height = frame1Height - (availableHeight - gapSize * 3) / 2 + halfHeight;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                } else {
                    int cellWidth = params1.width = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    params1.height = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    params3.width = cellWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, gap, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                placeHandles(firstFrame, gap, 10);
                placeHandles(firstFrame, gap, 1);
                placeHandles(thirdFrame, gap, 2);
                return;
            }

            case 11: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frame1 takes a half width; frame1 and frame3 share the third height default.
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params1.width = frame1Width - (availableWidth - gapSize * 3) / 2 + halfWidth;
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.calculateSpacing(gapSize, 4, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                } else {
                    params1.width = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params3.height = params1.height = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                params4.setMargins(gap, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                placeHandles(firstFrame, gap, 10);
                placeHandles(firstFrame, gap, 1);
                placeHandles(thirdFrame, gap, 11);
                return;
            }

            case 12: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Two frames take column widths of a three column row. frame3 takes a half
                    // height.
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 4, availableWidth, 3);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    int halfHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    params3.height = frame3Height - (availableHeight - gapSize * 3) / 2 + halfHeight;
                } else {
                    params2.width = params1.width = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    params3.height = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                placeHandles(firstFrame, gap, 1);
                placeHandles(secondFrame, gap, 2);
                placeHandles(thirdFrame, gap, 10);
                return;
            }

            case 13: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frame1 and frame2 share the third height default. frame1 also takes a half
                    // width.
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.calculateSpacing(gapSize, 4, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params1.width = frame1Width - (availableWidth - gapSize * 3) / 2 + halfWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                } else {
                    int cellHeight = params1.height = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    params1.width = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params2.height = cellHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                params4.setMargins(0, gap, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 11);
                return;
            }

            case 14: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frame1 takes a half width. frame2 and frame3 share the third height, each
                    // keeping its own dragged offset.
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params1.width = frame1Width - (availableWidth - gapSize * 3) / 2 + halfWidth;
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.calculateSpacing(gapSize, 4, availableHeight, 3);
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                } else {
                    params1.width = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params3.height = params2.height = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, 0, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                placeHandles(firstFrame, gap, 1);
                placeHandles(secondFrame, gap, 10);
                placeHandles(thirdFrame, gap, 11);
                return;
            }

            case 15: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frame1 takes a half height. frame2 and frame3 share the third width.
                    int halfHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    params1.height = frame1Height - (availableHeight - gapSize * 3) / 2 + halfHeight;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 4, availableWidth, 3);
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                } else {
                    params1.height = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    params3.width = params2.width = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(0, 0, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 1);
                placeHandles(thirdFrame, gap, 2);
                return;
            }

            case 16: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int halfHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    params1.height = frame1Height - (availableHeight - gapSize * 3) / 2 + halfHeight;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 4, availableWidth, 3);
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                } else {
                    params1.height = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    params3.width = params2.width = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                }
                params1.setMargins(gap, gap, gap, gap);
                // Unlike layout 15, the lower frames drop their bottom margin rather than their
                // top one.
                params2.setMargins(gap, gap, gap, 0);
                params3.setMargins(0, gap, gap, 0);
                params4.setMargins(0, gap, gap, 0);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                placeHandles(secondFrame, gap, 1);
                placeHandles(thirdFrame, gap, 2);
                placeHandles(thirdFrame, gap, 10);
                return;
            }

            case 17: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Four columns with five gaps. Each of the first three frames keeps its own
                    // dragged offset; the fourth column's width is never set.
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 5, availableWidth, 4);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                } else {
                    // All three restored frames share one default, so at start the four columns
                    // are equal apart from what frame4 takes from its params.
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    params1.width = cellWidth;
                    params2.width = cellWidth;
                    params3.width = cellWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, gap, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                placeHandles(firstFrame, gap, 1);
                placeHandles(secondFrame, gap, 2);
                placeHandles(thirdFrame, gap, 3);
                return;
            }

            case 18: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frame1 and frame2 share the third height; frame3 takes a half width.
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.calculateSpacing(gapSize, 4, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params3.width = frame3Width - (availableWidth - gapSize * 3) / 2 + halfWidth;
                } else {
                    params2.height = params1.height = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    params3.width = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 11);
                placeHandles(thirdFrame, gap, 1);
                return;
            }

            case 19: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int gaps = gap * 3;
                    int savedGaps = gapSize * 3;
                    params1.height = frame1Height - (availableHeight - savedGaps) / 2 + (availableHeight - gaps) / 2;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    // The saved column width is written out by hand as (availableWidth - gapSize *
                    // 4) / 3, while the new one comes from calculateSpacing.
                    params2.width = frame2Width - (availableWidth - gapSize * 4) / 3 + cellWidth;
                    params3.width = frame3Width - (availableWidth - savedGaps) / 2 + (availableWidth - gaps) / 2;
                } else {
                    params1.height = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    // frame2 and frame3 start at the same column width.
                    params3.width = params2.width = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                }
                params1.setMargins(gap, gap, 0, gap);
                params2.setMargins(gap, gap, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                // frame4 keeps only a bottom gap; its neighbours supply the gaps on its other
                // sides.
                params4.setMargins(0, 0, 0, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(thirdFrame, gap, 2);
                return;
            }

            case 20: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // This layout mixes two grids. Frames 1 and 2 take thirds after three gaps;
                    // frames 4 and 6 take thirds after four gaps. With availableWidth 1000 and gap
                    // 10, those are (1000 - 30) / 3 = 323 and (1000 - 40) / 3 = 320.
                    int gaps3 = gap * 3;
                    int cellWidth = (availableWidth - gaps3) / 3;
                    int savedGaps3 = gapSize * 3;
                    int savedCellWidth = (availableWidth - savedGaps3) / 3;
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    // The saved height term is written inline. It is the same third with three
                    // gaps used for the width, applied to availableHeight.
                    params1.height = frame1Height - (availableHeight - savedGaps3) / 3 + (availableHeight - gaps3) / 3;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    int gaps4 = gap * 4;
                    int smallWidth = (availableWidth - gaps4) / 3;
                    int savedGaps4 = gapSize * 4;
                    int savedSmallWidth = (availableWidth - savedGaps4) / 3;
                    params4.width = frame4Width - savedSmallWidth + smallWidth;
                    // The second grid's height uses four gaps. With availableHeight 1200 and gap
                    // 10, that gives (1200 - 40) / 3 = 386.
                    params4.height = frame4Height - (availableHeight - savedGaps4) / 3 + (availableHeight - gaps4) / 3;
                    params6.width = frame6Width - savedSmallWidth + smallWidth;
                } else {
                    int gaps3 = gap * 3;
                    // The chained assignment makes frame1's width the default for frame2 as well.
                    int cellWidth = params1.width = (availableWidth - gaps3) / 3;
                    params1.height = (availableHeight - gaps3) / 3;
                    params2.width = cellWidth;
                    int gaps4 = gap * 4;
                    // The small width is reused for frame6, so frames 4 and 6 start equal.
                    int smallWidth = params4.width = (availableWidth - gaps4) / 3;
                    params4.height = (availableHeight - gaps4) / 3;
                    params6.width = smallWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                params7.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(fourthFrame, gap, 2);
                placeHandles(fourthFrame, gap, 11);
                return;
            }

            case 21: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Thirds with four gaps on both axes. With availableHeight 1200 and gap 10,
                    // the cell height is (1200 - 40) / 3 = 386; with availableWidth 1000, the cell
                    // width is 320.
                    int gaps = gap * 4;
                    int cellHeight = (availableHeight - gaps) / 3;
                    int savedGaps = gapSize * 4;
                    int savedCellHeight = (availableHeight - savedGaps) / 3;
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    int cellWidth = (availableWidth - gaps) / 3;
                    int savedCellWidth = (availableWidth - savedGaps) / 3;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    // frame5 gets the same third height as frame1, with its own dragged offset.
                    params5.height = frame5Height - savedCellHeight + cellHeight;
                } else {
                    int gaps = gap * 4;
                    int cellHeight = params1.height = (availableHeight - gaps) / 3;
                    // frame2 and frame3 share the default cell width.
                    params3.width = params2.width = (availableWidth - gaps) / 3;
                    params5.height = cellHeight;
                }
                // frame1 drops its right margin while frame5 carries the gap on every side. The
                // gap counts used above assume this exact set of margins.
                params1.setMargins(gap, gap, 0, gap);
                params2.setMargins(gap, gap, gap, 0);
                params3.setMargins(gap, 0, gap, 0);
                params5.setMargins(gap, gap, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fifthFrame.setLayoutParams(params5);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(thirdFrame, gap, 2);
                placeHandles(thirdFrame, gap, 11);
                return;
            }

            case 22: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Thirds with four gaps. frame1 restores both axes; frames 2 and 4 restore
                    // width only and frame5 restores height only.
                    int gaps = gap * 4;
                    int cellHeight = (availableHeight - gaps) / 3;
                    int savedGaps = gapSize * 4;
                    int savedCellHeight = (availableHeight - savedGaps) / 3;
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    int cellWidth = (availableWidth - gaps) / 3;
                    int savedCellWidth = (availableWidth - savedGaps) / 3;
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params4.width = frame4Width - savedCellWidth + cellWidth;
                    params5.height = frame5Height - savedCellHeight + cellHeight;
                } else {
                    int gaps = gap * 4;
                    int cellHeight = params1.height = (availableHeight - gaps) / 3;
                    // One cell width is shared by frames 1, 2 and 4.
                    int cellWidth = (availableWidth - gaps) / 3;
                    params1.width = cellWidth;
                    params2.width = cellWidth;
                    params4.width = cellWidth;
                    params5.height = cellHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                // frame2 keeps only top and bottom gaps, because its side neighbours already carry
                // them.
                params2.setMargins(0, gap, 0, gap);
                params3.setMargins(gap, gap, gap, gap);
                params4.setMargins(gap, 0, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 2);
                placeHandles(fifthFrame, gap, 11);
                return;
            }

            case 23: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Both heights come from calculateSpacing with the same arguments apart from the
                    // gap, so they cancel at an unchanged gap.
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.calculateSpacing(gapSize, 3, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 4, availableWidth, 3);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    // frame3 is twice the cell height, and the saved value is shifted by twice the
                    // change as well, so the user's offset keeps its size. With a cell height of
                    // 300 the default is 600. For any realistic pixel size, the float multiply and
                    // int cast give exactly twice the value.
                    params3.height = frame3Height - (int) (savedCellHeight * 2.0F) + (int) (cellHeight * 2.0F);
                    params4.width = frame4Width - savedCellWidth + cellWidth;
                    params5.width = frame5Width - savedCellWidth + cellWidth;
                    params5.height = frame5Height - savedCellHeight + cellHeight;
                    params6.width = frame6Width - savedCellWidth + cellWidth;
                } else {
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 3);
                    params1.height = cellHeight;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    params1.width = cellWidth;
                    params2.width = cellWidth;
                    params3.width = cellWidth;
                    // Default double height for frame3, matching the drag branch above.
                    params3.height = (int) (cellHeight * 2.0F);
                    params4.width = cellWidth;
                    params5.width = cellWidth;
                    params5.height = cellHeight;
                    params6.width = cellWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                // frame3 keeps only top and bottom gaps; its side neighbours carry the side gaps.
                params3.setMargins(0, gap, 0, gap);
                params4.setMargins(0, 0, 0, gap);
                params5.setMargins(gap, gap, gap, gap);
                params6.setMargins(gap, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(thirdFrame, gap, 2);
                placeHandles(thirdFrame, gap, 11);
                placeHandles(fifthFrame, gap, 12);
                return;
            }

            case 24: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int gaps = gap * 4;
                    int cellHeight = (availableHeight - gaps) / 3;
                    int savedGaps = gapSize * 4;
                    int savedCellHeight = (availableHeight - savedGaps) / 3;
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    // frame1 takes 0.66 of the width after three gaps, truncated by the int cast.
                    // With availableWidth 1000 and gap 10, that is 970 * 0.66 = 640.2, giving 640.
                    // The saved width is shifted by the difference between this value at gapSize
                    // and at gap, so at gap 20 (620) a saved 700 becomes 680.
                    params1.width = frame1Width - (int) ((availableWidth - gapSize * 3) * 0.66F) + (int) ((availableWidth - gap * 3) * 0.66F);
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                    // frame3's width is a third with four gaps, not the remainder after frame1.
                    // With availableWidth 1000 and gap 10, that is 320.
                    params3.width = frame3Width - (availableWidth - savedGaps) / 3 + (availableWidth - gaps) / 3;
                } else {
                    int gaps = gap * 4;
                    int cellHeight = params1.height = (availableHeight - gaps) / 3;
                    // Same 0.66 share as the drag branch, so a fresh layout and a restored one
                    // start from the same default.
                    params1.width = (int) ((availableWidth - gap * 3) * 0.66F);
                    params3.height = cellHeight;
                    params3.width = (availableWidth - gaps) / 3;
                }
                params1.setMargins(gap, gap, 0, gap);
                params2.setMargins(gap, gap, gap, gap);
                params3.setMargins(gap, 0, gap, 0);
                params5.setMargins(gap, gap, gap, gap);
                // frame6 keeps only top and bottom gaps.
                params6.setMargins(0, gap, 0, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(thirdFrame, gap, 2);
                placeHandles(thirdFrame, gap, 11);
                return;
            }

            case 25: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int gaps = gap * 4;
                    int cellHeight = (availableHeight - gaps) / 3;
                    int savedGaps = gapSize * 4;
                    int savedCellHeight = (availableHeight - savedGaps) / 3;
                    // Thirds with four gaps: frame1 height, frame2 width, and both axes for
                    // frame3.
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    int cellWidth = (availableWidth - gaps) / 3;
                    int savedCellWidth = (availableWidth - savedGaps) / 3;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                } else {
                    int gaps = gap * 4;
                    int cellHeight = params1.height = (availableHeight - gaps) / 3;
                    // The chained assignment gives frame2's width to frame3 as well.
                    int cellWidth = params2.width = (availableWidth - gaps) / 3;
                    params3.height = cellHeight;
                    params3.width = cellWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                // frames 3 and 4 drop both vertical margins, so rows next to them supply the gaps.
                params3.setMargins(0, 0, gap, 0);
                params4.setMargins(0, 0, gap, 0);
                params5.setMargins(0, gap, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fifthFrame.setLayoutParams(params5);
                fourthFrame.setLayoutParams(params4);
                placeHandles(secondFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(thirdFrame, gap, 2);
                placeHandles(thirdFrame, gap, 11);
                return;
            }

            case 26: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Halves of the width for frames 1 to 3 and thirds of the height for frames 1
                    // and 2. Every saved and new pair comes from the same calculateSpacing call, so
                    // nothing shifts at an unchanged gap.
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    int savedHalfWidth = ScaleUtils.calculateSpacing(gapSize, 3, availableWidth, 2);
                    params1.width = frame1Width - savedHalfWidth + halfWidth;
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.calculateSpacing(gapSize, 4, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.width = frame2Width - savedHalfWidth + halfWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    params3.width = frame3Width - savedHalfWidth + halfWidth;
                } else {
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params1.width = halfWidth;
                    // The chained assignment gives frame1's height to frame2 below.
                    int cellHeight = params1.height = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    params2.width = halfWidth;
                    params2.height = cellHeight;
                    params3.width = halfWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                params4.setMargins(0, gap, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 11);
                return;
            }

            case 27: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Thirds of the width for frames 1 and 2, and halves of the height for frames
                    // 1 to 3. Saved and new values both come from calculateSpacing.
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 4, availableWidth, 3);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    int halfHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    int savedHalfHeight = ScaleUtils.calculateSpacing(gapSize, 3, availableHeight, 2);
                    params1.height = frame1Height - savedHalfHeight + halfHeight;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params2.height = frame2Height - savedHalfHeight + halfHeight;
                    params3.height = frame3Height - savedHalfHeight + halfHeight;
                } else {
                    int cellWidth = params1.width = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    int halfHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    params1.height = halfHeight;
                    params2.width = cellWidth;
                    params2.height = halfHeight;
                    params3.height = halfHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                // frame2 keeps only top and bottom gaps, sitting between frames that carry the
                // side gaps.
                params2.setMargins(0, gap, 0, gap);
                params3.setMargins(gap, gap, gap, gap);
                params4.setMargins(gap, 0, gap, gap);
                params5.setMargins(0, 0, 0, gap);
                params6.setMargins(gap, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 2);
                return;
            }

            case 28: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                // No drag branch: this layout always uses the default height and ignores any saved
                // sizes. frame2 gets the same height. Only frame1 and frame3 get margins.
                int cellHeight = params1.height = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                params1.setMargins(gap, gap, gap, gap);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                params2.height = cellHeight;
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                params3.setMargins(gap, gap, gap, gap);
                firstFrame.setLayoutParams(params1);
                thirdFrame.setLayoutParams(params3);
                secondFrame.setLayoutParams(params2);
                return;
            }

            case 29: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                params1.setMargins(gap, gap, gap, gap);
                // No drag branch: a grid of thirds with four gaps, rebuilt from the defaults every
                // time. With availableWidth 1000, availableHeight 1200 and gap 10, the cells are
                // 320 by 386.
                int gaps = gap * 4;
                int cellHeight = (availableHeight - gaps) / 3;
                params1.height = cellHeight;
                int cellWidth = (availableWidth - gaps) / 3;
                params1.width = cellWidth;
                // frames 2 and 4 keep side gaps only; the frames above and below carry the
                // vertical gaps.
                params2.setMargins(gap, 0, gap, 0);
                params2.height = cellHeight;
                params3.height = cellHeight;
                params3.width = cellWidth;
                params4.setMargins(gap, 0, gap, 0);
                params4.height = cellHeight;
                params5.setMargins(gap, gap, gap, gap);
                params5.width = cellWidth;
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                return;
            }

            case 30: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                params1.setMargins(gap, gap, gap, gap);
                int gaps = gap * 4;
                int cellHeight = (availableHeight - gaps) / 3;
                params1.height = cellHeight;
                int cellWidth = (availableWidth - gaps) / 3;
                params1.width = cellWidth;
                // Same grid as layout 29, but frames 2, 4 and 5 carry the full gap on every side.
                params2.setMargins(gap, gap, gap, gap);
                params2.height = cellHeight;
                params2.width = cellWidth;
                params3.height = cellHeight;
                params3.width = cellWidth;
                params4.setMargins(gap, gap, gap, gap);
                params4.width = cellWidth;
                params5.setMargins(gap, gap, gap, gap);
                params5.width = cellWidth;
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                return;
            }

            case 31: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frames 1 and 2 take half widths after three gaps. frames 1 and 3 take
                    // quarter heights from calculateSpacing. frame5 takes a half height.
                    int gaps = gap * 3;
                    int halfWidth = (availableWidth - gaps) / 2;
                    int savedGaps = gapSize * 3;
                    int savedHalfWidth = (availableWidth - savedGaps) / 2;
                    params1.width = frame1Width - savedHalfWidth + halfWidth;
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 5, availableHeight, 4);
                    int savedCellHeight = ScaleUtils.calculateSpacing(gapSize, 5, availableHeight, 4);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.width = frame2Width - savedHalfWidth + halfWidth;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                    // frame5's half height is written out inline from both gap values. With
                    // availableHeight 1200, gapSize 10 and gap 20, that gives 585 and 570.
                    params5.height = frame5Height - (availableHeight - savedGaps) / 2 + (availableHeight - gaps) / 2;
                } else {
                    // The chained assignment gives the default quarter height to frame3 as well.
                    int cellHeight = params1.height = ScaleUtils.calculateSpacing(gap, 5, availableHeight, 4);
                    int gaps = gap * 3;
                    params2.width = params1.width = (availableWidth - gaps) / 2;
                    params3.height = cellHeight;
                    params5.height = (availableHeight - gaps) / 2;
                }
                // frames 1 to 4 all drop the right margin; frames 5 and 6 carry the right gap for
                // that side.
                params1.setMargins(gap, gap, 0, gap);
                params2.setMargins(gap, 0, 0, 0);
                params3.setMargins(gap, gap, 0, gap);
                params4.setMargins(gap, 0, 0, gap);
                params5.setMargins(gap, gap, gap, 0);
                params6.setMargins(gap, gap, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 11);
                placeHandles(thirdFrame, gap, 12);
                return;
            }

            case 32: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frame1 takes a half width; frames 1 and 2 take half heights. frames 3 and 5
                    // take a fourth of the width with five gaps.
                    int gaps = gap * 3;
                    int savedGaps = gapSize * 3;
                    params1.width = frame1Width - (availableWidth - savedGaps) / 2 + (availableWidth - gaps) / 2;
                    int halfHeight = (availableHeight - gaps) / 2;
                    int savedHalfHeight = (availableHeight - savedGaps) / 2;
                    params1.height = frame1Height - savedHalfHeight + halfHeight;
                    params2.height = frame2Height - savedHalfHeight + halfHeight;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 5, availableWidth, 4);
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    params5.width = frame5Width - savedCellWidth + cellWidth;
                } else {
                    int gaps = gap * 3;
                    params1.width = (availableWidth - gaps) / 2;
                    params2.height = params1.height = (availableHeight - gaps) / 2;
                    // frame3 and frame5 start at the same narrow width; frames 4 and 6 keep theirs
                    // from their params.
                    params5.width = params3.width = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                placeHandles(thirdFrame, gap, 1);
                placeHandles(fourthFrame, gap, 2);
                placeHandles(fifthFrame, gap, 3);
                placeHandles(firstFrame, gap, 10);
                return;
            }

            case 33: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frames 1 and 2 take half widths after three gaps; frame1 also takes a half
                    // height. frames 3 and 5 take a fourth of the height.
                    int gaps = gap * 3;
                    int halfWidth = (availableWidth - gaps) / 2;
                    int savedGaps = gapSize * 3;
                    int savedHalfWidth = (availableWidth - savedGaps) / 2;
                    params1.width = frame1Width - savedHalfWidth + halfWidth;
                    params1.height = frame1Height - (availableHeight - savedGaps) / 2 + (availableHeight - gaps) / 2;
                    params2.width = frame2Width - savedHalfWidth + halfWidth;
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 5, availableHeight, 4);
                    int savedCellHeight = ScaleUtils.calculateSpacing(gapSize, 5, availableHeight, 4);
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                    params5.height = frame5Height - savedCellHeight + cellHeight;
                } else {
                    int gaps = gap * 3;
                    int halfWidth = params1.width = (availableWidth - gaps) / 2;
                    params1.height = (availableHeight - gaps) / 2;
                    params2.width = halfWidth;
                    // frame3 and frame5 share the default quarter height.
                    params5.height = params3.height = ScaleUtils.calculateSpacing(gap, 5, availableHeight, 4);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                placeHandles(firstFrame, gap, 1);
                placeHandles(thirdFrame, gap, 10);
                placeHandles(fourthFrame, gap, 11);
                placeHandles(fifthFrame, gap, 12);
                return;
            }

            case 34: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int gaps = gap * 3;
                    int savedGaps = gapSize * 3;
                    params1.width = frame1Width - (availableWidth - savedGaps) / 2 + (availableWidth - gaps) / 2;
                    int halfHeight = (availableHeight - gaps) / 2;
                    int savedHalfHeight = (availableHeight - savedGaps) / 2;
                    params1.height = frame1Height - savedHalfHeight + halfHeight;
                    params2.height = frame2Height - savedHalfHeight + halfHeight;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 5, availableWidth, 4);
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    params5.width = frame5Width - savedCellWidth + cellWidth;
                } else {
                    int gaps = gap * 3;
                    params1.width = (availableWidth - gaps) / 2;
                    params2.height = params1.height = (availableHeight - gaps) / 2;
                    params5.width = params3.width = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                // Unlike layout 32, the lower row drops its bottom margin and keeps its top one.
                params3.setMargins(gap, gap, gap, 0);
                params4.setMargins(0, gap, gap, 0);
                params5.setMargins(0, gap, gap, 0);
                params6.setMargins(0, gap, gap, 0);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                placeHandles(thirdFrame, gap, 1);
                placeHandles(fourthFrame, gap, 2);
                placeHandles(fifthFrame, gap, 3);
                placeHandles(thirdFrame, gap, 10);
                return;
            }

            case 35: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) eighthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) ninthFrame.getLayoutParams();
                // Nine frames: frame1 and frame8 take half widths. frames 3 to 6 take thirds of
                // the width with four gaps. Six frames take a fourth of the height with five gaps.
                // frames 7 and 9 are never sized here.
                if (dragging && frame1Width != 0) {
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    int savedHalfWidth = ScaleUtils.calculateSpacing(gapSize, 3, availableWidth, 2);
                    params1.width = frame1Width - savedHalfWidth + halfWidth;
                    int rowHeight = ScaleUtils.calculateSpacing(gap, 5, availableHeight, 4);
                    int savedRowHeight = ScaleUtils.calculateSpacing(gapSize, 5, availableHeight, 4);
                    params1.height = frame1Height - savedRowHeight + rowHeight;
                    params2.height = frame2Height - savedRowHeight + rowHeight;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 4, availableWidth, 3);
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    params3.height = frame3Height - savedRowHeight + rowHeight;
                    params4.width = frame4Width - savedCellWidth + cellWidth;
                    params4.height = frame4Height - savedRowHeight + rowHeight;
                    params5.width = frame5Width - savedCellWidth + cellWidth;
                    params6.height = frame6Height - savedRowHeight + rowHeight;
                    params6.width = frame6Width - savedCellWidth + cellWidth;
                    params8.height = frame8Height - savedRowHeight + rowHeight;
                    // frame8 restores its width from the half width pair, and frame8Height from
                    // the row height pair.
                    params8.width = frame8Width - savedHalfWidth + halfWidth;
                } else {
                    int rowHeight = ScaleUtils.calculateSpacing(gap, 5, availableHeight, 4);
                    params1.height = rowHeight;
                    // The chained assignment stores the default half width for frame8 below.
                    int halfWidth = params1.width = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params2.height = rowHeight;
                    params3.height = rowHeight;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    params3.width = cellWidth;
                    params4.height = rowHeight;
                    params4.width = cellWidth;
                    params5.width = cellWidth;
                    params6.height = rowHeight;
                    params6.width = cellWidth;
                    params8.height = rowHeight;
                    params8.width = halfWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                // frame5 is the only frame in this layout whose margins are not set here.
                params2.setMargins(0, gap, gap, 0);
                params3.setMargins(gap, 0, gap, 0);
                params4.setMargins(gap, gap, gap, 0);
                params6.setMargins(gap, gap, gap, 0);
                params7.setMargins(gap, gap, gap, 0);
                params8.setMargins(gap, gap, gap, gap);
                params9.setMargins(0, gap, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                eighthFrame.setLayoutParams(params8);
                ninthFrame.setLayoutParams(params9);
                placeHandles(firstFrame, gap, 1);
                placeHandles(thirdFrame, gap, 2);
                placeHandles(fifthFrame, gap, 3);
                placeHandles(eighthFrame, gap, 4);
                placeHandles(firstFrame, gap, 10);
                placeHandles(thirdFrame, gap, 11);
                placeHandles(sixthFrame, gap, 12);
                placeHandles(fifthFrame, gap, 14);
                return;
            }

            case 36: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                params1.setMargins(gap, gap, gap, gap);
                // Same as layout 28 with the third written out inline. With availableHeight 1200
                // and gap 10, the height is (1200 - 40) / 3 = 386. There is no drag branch, so
                // saved sizes are ignored.
                int cellHeight = params1.height = (availableHeight - gap * 4) / 3;
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                params2.height = cellHeight;
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                params3.setMargins(gap, gap, gap, gap);
                firstFrame.setLayoutParams(params1);
                thirdFrame.setLayoutParams(params3);
                secondFrame.setLayoutParams(params2);
                return;
            }

            // Mask layouts. They size no grid frames and fall through to the mask sizing after the
            // switch.
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
                break;

            case 130: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frames 1, 2 and 7 take half widths. frames 1 and 7 take thirds of the height
                    // with four gaps. frames 2 to 6 take a fourth of the height with five gaps.
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    int savedHalfWidth = ScaleUtils.calculateSpacing(gapSize, 3, availableWidth, 2);
                    params1.width = frame1Width - savedHalfWidth + halfWidth;
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    // The saved third height is written out inline as (availableHeight - gapSize *
                    // 4) / 3, while the new one comes from calculateSpacing.
                    params1.height = frame1Height - (availableHeight - gapSize * 4) / 3 + cellHeight;
                    params2.width = frame2Width - savedHalfWidth + halfWidth;
                    int smallHeight = ScaleUtils.calculateSpacing(gap, 5, availableHeight, 4);
                    int savedSmallHeight = ScaleUtils.calculateSpacing(gapSize, 5, availableHeight, 4);
                    params2.height = frame2Height - savedSmallHeight + smallHeight;
                    params3.height = frame3Height - savedSmallHeight + smallHeight;
                    params4.height = frame4Height - savedSmallHeight + smallHeight;
                    params5.height = frame5Height - savedSmallHeight + smallHeight;
                    params6.height = frame6Height - savedSmallHeight + smallHeight;
                    params7.width = frame7Width - savedHalfWidth + halfWidth;
                    params7.height = frame7Height - (availableHeight - gapSize * 4) / 3 + cellHeight;
                } else {
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params1.width = halfWidth;
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    params1.height = cellHeight;
                    params2.width = halfWidth;
                    params2.height = cellHeight;
                    int smallHeight = ScaleUtils.calculateSpacing(gap, 5, availableHeight, 4);
                    params3.height = smallHeight;
                    params4.height = smallHeight;
                    params5.height = smallHeight;
                    params6.height = smallHeight;
                    params7.width = halfWidth;
                    params7.height = cellHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                // Margins are set for seventhFrame before frame6. The order does not matter, since each
                // line edits only its own params.
                params7.setMargins(gap, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                placeHandles(firstFrame, gap, 1);
                placeHandles(thirdFrame, gap, 10);
                placeHandles(fourthFrame, gap, 11);
                placeHandles(fifthFrame, gap, 12);
                placeHandles(firstFrame, gap, 14);
                placeHandles(secondFrame, gap, 15);
                return;
            }

            case 131: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Thirds with four gaps for frames 1 to 3. frames 4 to 7 take half widths from
                    // calculateSpacing, in a row of their own.
                    int gaps = gap * 4;
                    int cellWidth = (availableWidth - gaps) / 3;
                    int savedGaps = gapSize * 4;
                    int savedCellWidth = (availableWidth - savedGaps) / 3;
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    int cellHeight = (availableHeight - gaps) / 3;
                    int savedCellHeight = (availableHeight - savedGaps) / 3;
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    int savedHalfWidth = ScaleUtils.calculateSpacing(gapSize, 3, availableWidth, 2);
                    params4.width = frame4Width - savedHalfWidth + halfWidth;
                    params4.height = frame4Height - savedCellHeight + cellHeight;
                    params5.width = frame5Width - savedHalfWidth + halfWidth;
                    params5.height = frame5Height - savedCellHeight + cellHeight;
                    params6.width = frame6Width - savedHalfWidth + halfWidth;
                    params6.height = frame6Height - savedCellHeight + cellHeight;
                    params7.width = frame7Width - savedHalfWidth + halfWidth;
                    params7.height = frame7Height - savedCellHeight + cellHeight;
                } else {
                    int gaps = gap * 4;
                    // The chained assignment gives the default cell width to frame2 as well.
                    int cellWidth = params1.width = (availableWidth - gaps) / 3;
                    int cellHeight = (availableHeight - gaps) / 3;
                    params1.height = cellHeight;
                    params2.width = cellWidth;
                    params2.height = cellHeight;
                    params3.height = cellHeight;
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params4.width = halfWidth;
                    params4.height = cellHeight;
                    params5.width = halfWidth;
                    params5.height = cellHeight;
                    params6.width = halfWidth;
                    params6.height = cellHeight;
                    params7.width = halfWidth;
                    params7.height = cellHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(gap, 0, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(gap, 0, gap, gap);
                params7.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                placeHandles(firstFrame, gap, 1);
                placeHandles(secondFrame, gap, 10);
                placeHandles(secondFrame, gap, 2);
                placeHandles(fourthFrame, gap, 3);
                placeHandles(fourthFrame, gap, 11);
                return;
            }

            case 132: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int gaps = gap * 4;
                    int cellWidth = (availableWidth - gaps) / 3;
                    int savedGaps = gapSize * 4;
                    int savedCellWidth = (availableWidth - savedGaps) / 3;
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    int cellHeight = (availableHeight - gaps) / 3;
                    int savedCellHeight = (availableHeight - savedGaps) / 3;
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                    params4.width = frame4Width - savedCellWidth + cellWidth;
                    params4.height = frame4Height - savedCellHeight + cellHeight;
                    params5.width = frame5Width - savedCellWidth + cellWidth;
                    params5.height = frame5Height - savedCellHeight + cellHeight;
                    params6.height = frame6Height - savedCellHeight + cellHeight;
                    // seventhFrame spans the whole width less two gaps, so the shift comes to
                    // frame7Width + 2 * (gapSize - gap). A saved 980 at gapSize 10 becomes 960 at
                    // gap 20.
                    params7.width = frame7Width - (availableWidth - gapSize * 2) + (availableWidth - gap * 2);
                    params7.height = frame7Height - savedCellHeight + cellHeight;
                } else {
                    int gaps = gap * 4;
                    int cellWidth = (availableWidth - gaps) / 3;
                    params1.width = cellWidth;
                    int cellHeight = (availableHeight - gaps) / 3;
                    params1.height = cellHeight;
                    params2.width = cellWidth;
                    params2.height = cellHeight;
                    params3.height = cellHeight;
                    params4.width = cellWidth;
                    params4.height = cellHeight;
                    params5.width = cellWidth;
                    params5.height = cellHeight;
                    params6.height = cellHeight;
                    // Full width row: with availableWidth 1000 and gap 10, that is 1000 - 20 =
                    // 980.
                    params7.width = availableWidth - gap * 2;
                    params7.height = cellHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(gap, 0, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                params7.setMargins(gap, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                placeHandles(firstFrame, gap, 1);
                placeHandles(secondFrame, gap, 10);
                placeHandles(secondFrame, gap, 2);
                placeHandles(fourthFrame, gap, 3);
                placeHandles(fifthFrame, gap, 4);
                placeHandles(seventhFrame, gap, 11);
                return;
            }

            case 133: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int gaps = gap * 4;
                    int cellWidth = (availableWidth - gaps) / 3;
                    int savedGaps = gapSize * 4;
                    int savedCellWidth = (availableWidth - savedGaps) / 3;
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    int cellHeight = (availableHeight - gaps) / 3;
                    int savedCellHeight = (availableHeight - savedGaps) / 3;
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                    params4.width = frame4Width - savedCellWidth + cellWidth;
                    params4.height = frame4Height - savedCellHeight + cellHeight;
                    params5.width = frame5Width - savedCellWidth + cellWidth;
                    params5.height = frame5Height - savedCellHeight + cellHeight;
                    params6.height = frame6Height - savedCellHeight + cellHeight;
                    // Same full width shift as layout 132.
                    params7.width = frame7Width - (availableWidth - gapSize * 2) + (availableWidth - gap * 2);
                    params7.height = frame7Height - savedCellHeight + cellHeight;
                } else {
                    int gaps = gap * 4;
                    int cellWidth = (availableWidth - gaps) / 3;
                    params1.width = cellWidth;
                    int cellHeight = (availableHeight - gaps) / 3;
                    params1.height = cellHeight;
                    params2.width = cellWidth;
                    params2.height = cellHeight;
                    params3.height = cellHeight;
                    params4.width = cellWidth;
                    params4.height = cellHeight;
                    params5.width = cellWidth;
                    params5.height = cellHeight;
                    params6.height = cellHeight;
                    params7.width = availableWidth - gap * 2;
                    params7.height = cellHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(gap, 0, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                // The only difference from layout 132: seventhFrame keeps a top gap and drops its bottom
                // one.
                params7.setMargins(gap, gap, gap, 0);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 2);
                placeHandles(seventhFrame, gap, 11);
                return;
            }

            case 134: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) eighthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // A fourth of the height with five gaps for frames 1, 4, 5 and 6. frames 1, 2,
                    // 6 and 7 take a third of the width with four gaps.
                    int rowHeight = ScaleUtils.calculateSpacing(gap, 5, availableHeight, 4);
                    int savedRowHeight = ScaleUtils.calculateSpacing(gapSize, 5, availableHeight, 4);
                    params1.height = frame1Height - savedRowHeight + rowHeight;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 4, availableWidth, 3);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params4.height = frame4Height - savedRowHeight + rowHeight;
                    // frame4 spans the full width less two gaps. Its saved width shifts by twice
                    // the change in gap.
                    params4.width = frame4Width - (availableWidth - gapSize * 2) + (availableWidth - gap * 2);
                    params5.height = frame5Height - savedRowHeight + rowHeight;
                    params6.width = frame6Width - savedCellWidth + cellWidth;
                    params6.height = frame6Height - savedRowHeight + rowHeight;
                    params7.width = frame7Width - savedCellWidth + cellWidth;
                } else {
                    int rowHeight = ScaleUtils.calculateSpacing(gap, 5, availableHeight, 4);
                    params1.height = rowHeight;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 4, availableWidth, 3);
                    params1.width = cellWidth;
                    params2.width = cellWidth;
                    params4.height = rowHeight;
                    // Full width default, for example 1000 - 20 = 980.
                    params4.width = availableWidth - gap * 2;
                    params5.height = rowHeight;
                    params6.width = cellWidth;
                    params6.height = rowHeight;
                    params7.width = cellWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, 0, gap);
                params3.setMargins(gap, gap, gap, gap);
                params4.setMargins(gap, 0, gap, gap);
                params5.setMargins(gap, 0, gap, gap);
                params6.setMargins(gap, 0, gap, gap);
                params7.setMargins(0, 0, gap, gap);
                params8.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                eighthFrame.setLayoutParams(params8);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 2);
                placeHandles(sixthFrame, gap, 3);
                placeHandles(seventhFrame, gap, 4);
                placeHandles(fourthFrame, gap, 11);
                placeHandles(fifthFrame, gap, 12);
                return;
            }

            case 135: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) eighthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Thirds with four gaps on both axes. frame1 and frame5 restore both axes; the
                    // others restore one axis each.
                    int gaps = gap * 4;
                    int cellHeight = (availableHeight - gaps) / 3;
                    int savedGaps = gapSize * 4;
                    int savedCellHeight = (availableHeight - savedGaps) / 3;
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    int cellWidth = (availableWidth - gaps) / 3;
                    int savedCellWidth = (availableWidth - savedGaps) / 3;
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params4.height = frame4Height - savedCellHeight + cellHeight;
                    params5.width = frame5Width - savedCellWidth + cellWidth;
                    params5.height = frame5Height - savedCellHeight + cellHeight;
                    params6.width = frame6Width - savedCellWidth + cellWidth;
                    params7.width = frame7Width - savedCellWidth + cellWidth;
                } else {
                    int gaps = gap * 4;
                    int cellHeight = (availableHeight - gaps) / 3;
                    params1.height = cellHeight;
                    int cellWidth = (availableWidth - gaps) / 3;
                    params1.width = cellWidth;
                    params2.width = cellWidth;
                    params4.height = cellHeight;
                    params5.width = cellWidth;
                    params5.height = cellHeight;
                    params6.width = cellWidth;
                    params7.width = cellWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                // frame2 keeps only top and bottom gaps; seventhFrame keeps only a bottom gap.
                params2.setMargins(0, gap, 0, gap);
                params3.setMargins(gap, gap, gap, gap);
                params4.setMargins(gap, 0, 0, gap);
                params5.setMargins(gap, 0, gap, gap);
                params6.setMargins(gap, 0, gap, gap);
                params7.setMargins(0, 0, 0, gap);
                params8.setMargins(gap, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                eighthFrame.setLayoutParams(params8);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 2);
                placeHandles(sixthFrame, gap, 3);
                placeHandles(fourthFrame, gap, 11);
                return;
            }

            case 136: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) eighthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Same grid sizes as layout 135, but frame4 restores both axes and frame5
                    // restores only its height.
                    int gaps = gap * 4;
                    int cellHeight = (availableHeight - gaps) / 3;
                    int savedGaps = gapSize * 4;
                    int savedCellHeight = (availableHeight - savedGaps) / 3;
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    int cellWidth = (availableWidth - gaps) / 3;
                    int savedCellWidth = (availableWidth - savedGaps) / 3;
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params4.width = frame4Width - savedCellWidth + cellWidth;
                    params4.height = frame4Height - savedCellHeight + cellHeight;
                    params5.height = frame5Height - savedCellHeight + cellHeight;
                    params6.width = frame6Width - savedCellWidth + cellWidth;
                    params7.width = frame7Width - savedCellWidth + cellWidth;
                } else {
                    int gaps = gap * 4;
                    int cellHeight = (availableHeight - gaps) / 3;
                    params1.height = cellHeight;
                    int cellWidth = (availableWidth - gaps) / 3;
                    params1.width = cellWidth;
                    params2.width = cellWidth;
                    params4.width = cellWidth;
                    params4.height = cellHeight;
                    params5.height = cellHeight;
                    params6.width = cellWidth;
                    params7.width = cellWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, 0, gap);
                params3.setMargins(gap, gap, gap, gap);
                params4.setMargins(gap, 0, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(gap, 0, gap, gap);
                params7.setMargins(0, 0, gap, gap);
                params8.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                eighthFrame.setLayoutParams(params8);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 2);
                placeHandles(seventhFrame, gap, 3);
                placeHandles(fourthFrame, gap, 11);
                return;
            }

            case 137: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) eighthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Thirds with four gaps for most frames. frames 4 and 5 take half widths from
                    // calculateSpacing instead.
                    int gaps = gap * 4;
                    int cellWidth = (availableWidth - gaps) / 3;
                    int savedGaps = gapSize * 4;
                    int savedCellWidth = (availableWidth - savedGaps) / 3;
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    int cellHeight = (availableHeight - gaps) / 3;
                    int savedCellHeight = (availableHeight - savedGaps) / 3;
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    int savedHalfWidth = ScaleUtils.calculateSpacing(gapSize, 3, availableWidth, 2);
                    params4.width = frame4Width - savedHalfWidth + halfWidth;
                    params4.height = frame4Height - savedCellHeight + cellHeight;
                    params5.width = frame5Width - savedHalfWidth + halfWidth;
                    params5.height = frame5Height - savedCellHeight + cellHeight;
                    params6.width = frame6Width - savedCellWidth + cellWidth;
                    params6.height = frame6Height - savedCellHeight + cellHeight;
                    params7.width = frame7Width - savedCellWidth + cellWidth;
                    params7.height = frame7Height - savedCellHeight + cellHeight;
                    params8.width = frame8Width - savedCellWidth + cellWidth;
                    params8.height = frame8Height - savedCellHeight + cellHeight;
                } else {
                    int gaps = gap * 4;
                    int cellWidth = (availableWidth - gaps) / 3;
                    params1.width = cellWidth;
                    int cellHeight = (availableHeight - gaps) / 3;
                    params1.height = cellHeight;
                    params2.width = cellWidth;
                    params2.height = cellHeight;
                    params3.height = cellHeight;
                    // The chained assignment gives the default half width to frame5 below.
                    int halfWidth = params4.width = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params4.height = cellHeight;
                    params5.width = halfWidth;
                    params5.height = cellHeight;
                    params6.width = cellWidth;
                    params6.height = cellHeight;
                    params7.width = cellWidth;
                    params7.height = cellHeight;
                    params8.width = cellWidth;
                    params8.height = cellHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                // frames 4 and 5 drop the bottom margin; the row beneath carries that gap.
                params4.setMargins(gap, 0, gap, 0);
                params5.setMargins(0, 0, gap, 0);
                params6.setMargins(gap, gap, gap, gap);
                params7.setMargins(0, gap, gap, gap);
                params8.setMargins(0, gap, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                eighthFrame.setLayoutParams(params8);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 2);
                placeHandles(fourthFrame, gap, 3);
                placeHandles(fourthFrame, gap, 11);
                placeHandles(sixthFrame, gap, 4);
                placeHandles(seventhFrame, gap, 5);
                return;
            }

            case 138: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) eighthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Both heights come from calculateSpacing with only the gap changed, so they
                    // cancel at an unchanged gap.
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.calculateSpacing(gapSize, 3, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 5, availableWidth, 4);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    // frames 3 and 7 are twice the cell height. Their saved values shift by twice
                    // the change, so each dragged offset keeps its size.
                    int tallHeight = (int) (cellHeight * 2.0F);
                    int savedTallHeight = (int) (savedCellHeight * 2.0F);
                    params3.height = frame3Height - savedTallHeight + tallHeight;
                    params4.width = frame4Width - savedCellWidth + cellWidth;
                    params5.width = frame5Width - savedCellWidth + cellWidth;
                    params5.height = frame5Height - savedCellHeight + cellHeight;
                    params6.width = frame6Width - savedCellWidth + cellWidth;
                    params7.width = frame7Width - savedCellWidth + cellWidth;
                    params7.height = frame7Height - savedTallHeight + tallHeight;
                    params8.width = frame8Width - savedCellWidth + cellWidth;
                } else {
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 3);
                    params1.height = cellHeight;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    params1.width = cellWidth;
                    params2.width = cellWidth;
                    params3.width = cellWidth;
                    // The chained assignment stores the default double height for seventhFrame below.
                    int tallHeight = params3.height = (int) (cellHeight * 2.0F);
                    params4.width = cellWidth;
                    params5.width = cellWidth;
                    params5.height = cellHeight;
                    params6.width = cellWidth;
                    params7.width = cellWidth;
                    params7.height = tallHeight;
                    params8.width = cellWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(0, gap, 0, gap);
                params4.setMargins(0, 0, 0, gap);
                params5.setMargins(gap, gap, 0, gap);
                params6.setMargins(gap, 0, 0, gap);
                params7.setMargins(gap, gap, gap, gap);
                params8.setMargins(gap, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                eighthFrame.setLayoutParams(params8);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(thirdFrame, gap, 2);
                placeHandles(fifthFrame, gap, 3);
                placeHandles(thirdFrame, gap, 11);
                placeHandles(fifthFrame, gap, 12);
                placeHandles(seventhFrame, gap, 14);
                return;
            }

            case 139: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) eighthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frames 1 to 3 take a fourth of the width with five gaps and half the height
                    // with three gaps. frames 4 to 8 are never sized here.
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 5, availableWidth, 4);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    int halfHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    int savedHalfHeight = ScaleUtils.calculateSpacing(gapSize, 3, availableHeight, 2);
                    params1.height = frame1Height - savedHalfHeight + halfHeight;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params2.height = frame2Height - savedHalfHeight + halfHeight;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    params3.height = frame3Height - savedHalfHeight + halfHeight;
                } else {
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    params1.width = cellWidth;
                    int halfHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    params1.height = halfHeight;
                    params2.width = cellWidth;
                    params2.height = halfHeight;
                    params3.width = cellWidth;
                    params3.height = halfHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, gap, gap, gap);
                params5.setMargins(gap, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                params7.setMargins(0, 0, gap, gap);
                params8.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                eighthFrame.setLayoutParams(params8);
                placeHandles(firstFrame, gap, 1);
                placeHandles(secondFrame, gap, 2);
                placeHandles(thirdFrame, gap, 3);
                placeHandles(firstFrame, gap, 10);
                return;
            }

            case 140: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) eighthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frames 1 to 3 take half widths and quarter heights, with calculateSpacing on
                    // both sides of each shift.
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    int savedHalfWidth = ScaleUtils.calculateSpacing(gapSize, 3, availableWidth, 2);
                    params1.width = frame1Width - savedHalfWidth + halfWidth;
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 5, availableHeight, 4);
                    int savedCellHeight = ScaleUtils.calculateSpacing(gapSize, 5, availableHeight, 4);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.width = frame2Width - savedHalfWidth + halfWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    params3.width = frame3Width - savedHalfWidth + halfWidth;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                } else {
                    int halfWidth = ScaleUtils.calculateSpacing(gap, 3, availableWidth, 2);
                    params1.width = halfWidth;
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 5, availableHeight, 4);
                    params1.height = cellHeight;
                    params2.width = halfWidth;
                    params2.height = cellHeight;
                    params3.width = halfWidth;
                    params3.height = cellHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                params4.setMargins(gap, 0, gap, gap);
                // frame5 is the top frame on the other side and drops its left margin; frames 6 to
                // 8 sit below it.
                params5.setMargins(0, gap, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                params7.setMargins(0, 0, gap, gap);
                params8.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                eighthFrame.setLayoutParams(params8);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 11);
                placeHandles(thirdFrame, gap, 12);
                return;
            }

            case 141: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) eighthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) ninthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int gaps = gap * 4;
                    int cellWidth = (availableWidth - gaps) / 3;
                    int savedGaps = gapSize * 4;
                    int savedCellWidth = (availableWidth - savedGaps) / 3;
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    int cellHeight = (availableHeight - gaps) / 3;
                    int savedCellHeight = (availableHeight - savedGaps) / 3;
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                    params4.width = frame4Width - savedCellWidth + cellWidth;
                    params4.height = frame4Height - savedCellHeight + cellHeight;
                    params5.width = frame5Width - savedCellWidth + cellWidth;
                    params5.height = frame5Height - savedCellHeight + cellHeight;
                    params6.height = frame6Height - savedCellHeight + cellHeight;
                } else {
                    int gaps = gap * 4;
                    int cellWidth = (availableWidth - gaps) / 3;
                    params1.width = cellWidth;
                    int cellHeight = (availableHeight - gaps) / 3;
                    params1.height = cellHeight;
                    params2.width = cellWidth;
                    params2.height = cellHeight;
                    params3.height = cellHeight;
                    params4.width = cellWidth;
                    params4.height = cellHeight;
                    params5.width = cellWidth;
                    params5.height = cellHeight;
                    params6.height = cellHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(gap, 0, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                params7.setMargins(gap, 0, gap, gap);
                params8.setMargins(0, 0, gap, gap);
                params9.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                eighthFrame.setLayoutParams(params8);
                ninthFrame.setLayoutParams(params9);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(secondFrame, gap, 2);
                placeHandles(fourthFrame, gap, 11);
                return;
            }

            case 142: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) eighthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) ninthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Five columns with six gaps. frame9 is the column restored alongside frames 1
                    // to 3. There is no frame9Height field, so frame9's height is never restored.
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 6, availableWidth, 5);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 6, availableWidth, 5);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    int halfHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    int savedHalfHeight = ScaleUtils.calculateSpacing(gapSize, 3, availableHeight, 2);
                    params1.height = frame1Height - savedHalfHeight + halfHeight;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params2.height = frame2Height - savedHalfHeight + halfHeight;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    params3.height = frame3Height - savedHalfHeight + halfHeight;
                    params9.width = frame9Width - savedCellWidth + cellWidth;
                } else {
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 6, availableWidth, 5);
                    params1.width = cellWidth;
                    int halfHeight = ScaleUtils.calculateSpacing(gap, 3, availableHeight, 2);
                    params1.height = halfHeight;
                    params2.width = cellWidth;
                    params2.height = halfHeight;
                    params3.width = cellWidth;
                    params3.height = halfHeight;
                    params9.width = cellWidth;
                }
                // frame9 is the only frame here with a left gap. Every other frame drops its left
                // margin, because the frame to its left carries the gap.
                params9.setMargins(gap, gap, gap, gap);
                params1.setMargins(0, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, gap, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                params7.setMargins(0, 0, gap, gap);
                params8.setMargins(0, 0, gap, gap);
                ninthFrame.setLayoutParams(params9);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                eighthFrame.setLayoutParams(params8);
                // frame9 takes the first handle here, since the other frames follow it in the row.
                placeHandles(ninthFrame, gap, 1);
                placeHandles(firstFrame, gap, 2);
                placeHandles(secondFrame, gap, 3);
                placeHandles(thirdFrame, gap, 4);
                placeHandles(firstFrame, gap, 10);
                return;
            }

            case 143: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) eighthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) ninthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 5, availableWidth, 4);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    // Two grids share this layout. frames 1 to 4 take thirds of the height after
                    // three gaps; frames 5 and 6 take thirds after four gaps. With availableHeight
                    // 1200 and gap 10, those are 390 and 386.
                    int gaps3 = gap * 3;
                    int cellHeight = (availableHeight - gaps3) / 3;
                    int savedGaps3 = gapSize * 3;
                    int savedCellHeight = (availableHeight - savedGaps3) / 3;
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                    params4.width = frame4Width - savedCellWidth + cellWidth;
                    params4.height = frame4Height - savedCellHeight + cellHeight;
                    int gaps4 = gap * 4;
                    int smallWidth = (availableWidth - gaps4) / 3;
                    int savedGaps4 = gapSize * 4;
                    int savedSmallWidth = (availableWidth - savedGaps4) / 3;
                    params5.width = frame5Width - savedSmallWidth + smallWidth;
                    int smallHeight = (availableHeight - gaps4) / 3;
                    int savedSmallHeight = (availableHeight - savedGaps4) / 3;
                    params5.height = frame5Height - savedSmallHeight + smallHeight;
                    params6.width = frame6Width - savedSmallWidth + smallWidth;
                    params6.height = frame6Height - savedSmallHeight + smallHeight;
                    // frame8's half width is written out inline from both gap values. With
                    // availableWidth 1000, gapSize 10 and gap 20, that gives 485 and 470.
                    params8.width = frame8Width - (availableWidth - savedGaps3) / 2 + (availableWidth - gaps3) / 2;
                } else {
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    params1.width = cellWidth;
                    int gaps3 = gap * 3;
                    int cellHeight = (availableHeight - gaps3) / 3;
                    params1.height = cellHeight;
                    params2.width = cellWidth;
                    params2.height = cellHeight;
                    params3.width = cellWidth;
                    params3.height = cellHeight;
                    params4.width = cellWidth;
                    params4.height = cellHeight;
                    int gaps4 = gap * 4;
                    // The chained assignments keep the defaults so frame6 starts the same size as
                    // frame5.
                    int smallWidth = params5.width = (availableWidth - gaps4) / 3;
                    int smallHeight = params5.height = (availableHeight - gaps4) / 3;
                    params6.width = smallWidth;
                    params6.height = smallHeight;
                    params8.width = (availableWidth - gaps3) / 2;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, gap, gap, gap);
                params5.setMargins(gap, 0, gap, gap);
                // frame6 keeps only a bottom gap; frames 5 and 7 carry the side gaps next to it.
                params6.setMargins(0, 0, 0, gap);
                params7.setMargins(gap, 0, gap, gap);
                params8.setMargins(gap, 0, gap, gap);
                params9.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                eighthFrame.setLayoutParams(params8);
                ninthFrame.setLayoutParams(params9);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(sixthFrame, gap, 11);
                placeHandles(secondFrame, gap, 2);
                placeHandles(thirdFrame, gap, 3);
                placeHandles(fifthFrame, gap, 4);
                placeHandles(sixthFrame, gap, 5);
                placeHandles(eighthFrame, gap, 6);
                return;
            }

            case 144: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) eighthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) ninthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 5, availableWidth, 4);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    // frames 1 to 4 take thirds of the height after three gaps. frames 5 and 6
                    // take half widths and thirds after four gaps. frames 7 to 9 take thirds of
                    // the width after four gaps.
                    int gaps3 = gap * 3;
                    int cellHeight = (availableHeight - gaps3) / 3;
                    int savedGaps3 = gapSize * 3;
                    int savedCellHeight = (availableHeight - savedGaps3) / 3;
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                    params4.width = frame4Width - savedCellWidth + cellWidth;
                    params4.height = frame4Height - savedCellHeight + cellHeight;
                    int halfWidth = (availableWidth - gaps3) / 2;
                    int savedHalfWidth = (availableWidth - savedGaps3) / 2;
                    params5.width = frame5Width - savedHalfWidth + halfWidth;
                    int gaps4 = gap * 4;
                    int smallHeight = (availableHeight - gaps4) / 3;
                    int savedGaps4 = gapSize * 4;
                    int savedSmallHeight = (availableHeight - savedGaps4) / 3;
                    params5.height = frame5Height - savedSmallHeight + smallHeight;
                    params6.width = frame6Width - savedHalfWidth + halfWidth;
                    params6.height = frame6Height - savedSmallHeight + smallHeight;
                    int smallWidth = (availableWidth - gaps4) / 3;
                    int savedSmallWidth = (availableWidth - savedGaps4) / 3;
                    params7.width = frame7Width - savedSmallWidth + smallWidth;
                    params8.width = frame8Width - savedSmallWidth + smallWidth;
                    params9.width = frame9Width - savedSmallWidth + smallWidth;
                } else {
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    params1.width = cellWidth;
                    int gaps3 = gap * 3;
                    int cellHeight = (availableHeight - gaps3) / 3;
                    params1.height = cellHeight;
                    params2.width = cellWidth;
                    params2.height = cellHeight;
                    params3.width = cellWidth;
                    params3.height = cellHeight;
                    params4.width = cellWidth;
                    params4.height = cellHeight;
                    // The chained assignments keep the defaults so frame6 starts equal to frame5.
                    int halfWidth = params5.width = (availableWidth - gaps3) / 2;
                    int gaps4 = gap * 4;
                    int smallHeight = params5.height = (availableHeight - gaps4) / 3;
                    params6.width = halfWidth;
                    params6.height = smallHeight;
                    int smallWidth = (availableWidth - gaps4) / 3;
                    params7.width = smallWidth;
                    params8.width = smallWidth;
                    params9.width = smallWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, gap, gap, gap);
                params5.setMargins(gap, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                params7.setMargins(gap, 0, gap, gap);
                params8.setMargins(0, 0, gap, gap);
                params9.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                eighthFrame.setLayoutParams(params8);
                ninthFrame.setLayoutParams(params9);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(sixthFrame, gap, 11);
                placeHandles(secondFrame, gap, 2);
                placeHandles(thirdFrame, gap, 3);
                placeHandles(seventhFrame, gap, 4);
                placeHandles(eighthFrame, gap, 5);
                return;
            }

            case 145: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) thirdFrame.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fourthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fifthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) sixthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) seventhFrame.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) eighthFrame.getLayoutParams();
                RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) ninthFrame.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int gaps = gap * 3;
                    // frames 1 and 2 take a quarter of the width after three gaps. With
                    // availableWidth 1000 and gap 10, that is (1000 - 30) / 4 = 242.
                    int quarterWidth = (availableWidth - gaps) / 4;
                    int savedGaps = gapSize * 3;
                    int savedQuarterWidth = (availableWidth - savedGaps) / 4;
                    params1.width = frame1Width - savedQuarterWidth + quarterWidth;
                    // frame1's saved height term is a third after three gaps, written out inline
                    // for both gap values.
                    params1.height = frame1Height - (availableHeight - savedGaps) / 3 + (availableHeight - gaps) / 3;
                    params2.width = frame2Width - savedQuarterWidth + quarterWidth;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.calculateSpacing(gapSize, 5, availableWidth, 4);
                    params4.width = frame4Width - savedCellWidth + cellWidth;
                    int cellHeight = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    // The saved third height with four gaps is written out inline, while the new
                    // one comes from calculateSpacing.
                    params4.height = frame4Height - (availableHeight - gapSize * 4) / 3 + cellHeight;
                    params5.width = frame5Width - savedCellWidth + cellWidth;
                    params6.width = frame6Width - savedCellWidth + cellWidth;
                    params7.width = frame7Width - savedCellWidth + cellWidth;
                    params8.width = frame8Width - savedCellWidth + cellWidth;
                    params9.width = frame9Width - savedCellWidth + cellWidth;
                } else {
                    int gaps = gap * 3;
                    // The chained assignment gives the default quarter width to frame2 as well.
                    int quarterWidth = params1.width = (availableWidth - gaps) / 4;
                    params1.height = (availableHeight - gaps) / 3;
                    params2.width = quarterWidth;
                    int cellWidth = ScaleUtils.calculateSpacing(gap, 5, availableWidth, 4);
                    params4.width = cellWidth;
                    params4.height = ScaleUtils.calculateSpacing(gap, 4, availableHeight, 3);
                    params6.width = cellWidth;
                    params5.width = cellWidth;
                    params7.width = cellWidth;
                    params8.width = cellWidth;
                    params9.width = cellWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                params7.setMargins(0, 0, gap, gap);
                params8.setMargins(0, 0, gap, gap);
                params9.setMargins(0, 0, gap, gap);
                firstFrame.setLayoutParams(params1);
                secondFrame.setLayoutParams(params2);
                thirdFrame.setLayoutParams(params3);
                fourthFrame.setLayoutParams(params4);
                fifthFrame.setLayoutParams(params5);
                sixthFrame.setLayoutParams(params6);
                seventhFrame.setLayoutParams(params7);
                eighthFrame.setLayoutParams(params8);
                ninthFrame.setLayoutParams(params9);
                placeHandles(firstFrame, gap, 1);
                placeHandles(firstFrame, gap, 10);
                placeHandles(fourthFrame, gap, 2);
                placeHandles(fourthFrame, gap, 11);
                placeHandles(fifthFrame, gap, 3);
                return;
            }

            default:
                // Modes 82 to 129 are sized by updateFrameLayout with the same gap. Every other
                // value not listed above returns with no change.
                if (layoutMode >= 82 && layoutMode < 130) {
                    updateFrameLayout(gap);
                }
                return;
        }

        // Mask layouts: the mask is a centred square shrunk by the seek bar value
        FrameLayout.LayoutParams maskParams = (FrameLayout.LayoutParams) maskFrame.getLayoutParams();
        // Reached only from the 37 to 45 and 55 to 77 group, because every other case returns
        // inside the switch. frame1 here is the container of the mask rather than one cell of a
        // grid.
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
        int side;
        // maskSizedByWidth picks which canvas dimension the square mask starts from. When true the mask
        // is based on the width, otherwise on the height.
        if (maskSizedByWidth) {
            side = availableWidth;
        } else {
            side = availableHeight;
        }
        // The mask shrinks by 5 px per seek bar step. With a side of 1000 and progress 20, the
        // mask is 1000 - 100 = 900 px square. Width and height use the same side, so the mask
        // always stays square. No lower bound is applied, so the size follows the progress value
        // directly.
        maskParams.width = side - seekBar.getProgress() * 5;
        maskParams.height = side - seekBar.getProgress() * 5;
        // Centring needs FrameLayout params, so the cast above requires maskFrame to sit directly
        // in a FrameLayout.
        maskParams.gravity = Gravity.CENTER;
        maskFrame.setLayoutParams(maskParams);
        // frame1 takes the whole canvas in mask layouts. Its margins are not touched here, so it
        // keeps whatever margins its params already hold.
        containerParams.width = availableWidth;
        containerParams.height = availableHeight;
        firstFrame.setLayoutParams(containerParams);
    }

    /**
     * Inflates the layout for layoutMode into canvasLayout and sizes its frames as fractions of
     * the canvas size. It then makes this activity the click listener of each frame and applies
     * backgrounds for frameCount. Each call only adds a child to canvasLayout and nothing here
     * removes an earlier layout, so callers that switch modes must clear the canvas first.
     */
    public final void inflateFrameLayout() {
        // canvasLayout's params must already hold pixel sizes. With WRAP_CONTENT (-2), width /
        // 2.0f gives -1, which Android reads as MATCH_PARENT. With MATCH_PARENT (-1), every
        // divided size truncates to 0. A canvas that is not yet sized (0) makes every frame 0 px.
        int width = canvasLayout.getLayoutParams().width;
        int height = canvasLayout.getLayoutParams().height;
        // Every layout that does not break out of this block ends with a frame count of 1.
        frameCountSet:
        {
            // The worked numbers in the cases below assume a canvas of 1080 × 1920 px. Each (int)
            // cast truncates toward zero, so a fractional result such as 514.28 becomes 514.
            switch (layoutMode) {

                case 1: {
                    // Passing canvasLayout as the root with attachToRoot false lets the inflated
                    // root's layout_ attributes resolve against canvasLayout. The view is then
                    // added explicitly on the next line.
                    View view = getLayoutInflater().inflate(R.layout.frame_1, canvasLayout, false);
                    canvasLayout.addView(view);
                    // Searching through view rather than the activity keeps the lookup inside this
                    // layout. The shared ids frame1, frame2 and so on resolve here even if another
                    // layout using the same ids is already in canvasLayout. Every layout must
                    // contain the ids its case asks for: a missing one returns null, and the
                    // following getLayoutParams or setOnClickListener call throws.
                    firstFrame = view.findViewById(R.id.frame1);
                    // The cast needs frame1's parent in frame_1 to be a RelativeLayout. Any other
                    // parent type throws ClassCastException here.
                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) firstFrame.getLayoutParams();
                    // setMargins takes pixels, so the 6 px gap on each side is the same on every
                    // screen density.
                    relativeParams.setMargins(6, 6, 6, 6);
                    // Only this case re-applies params with setLayoutParams. The other cases
                    // change the object returned by getLayoutParams in place and take effect at
                    // the layout pass that addView already requested.
                    firstFrame.setLayoutParams(relativeParams);
                    firstFrame.setOnClickListener(this);
                    frameCount = 1;
                    // Breaking to the label skips the reset at the end of the block, so this count
                    // is the one setFrameBackgrounds receives. The same holds for every case up to
                    // 36.
                    break frameCountSet;
                }

                case 2: {
                    View view = getLayoutInflater().inflate(R.layout.frame_2, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 takes half the width: 540 px on a 1080 px canvas. An odd width such
                    // as 1081 also gives 540 because the cast truncates. frame2's width comes from
                    // frame_2.
                    firstFrameParams.width = (int) (width / 2.0f);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    frameCount = 2;
                    addAdjustorView(1);
                    break frameCountSet;
                }

                case 3: {
                    View view = getLayoutInflater().inflate(R.layout.frame_3, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // Dividing by 2.1 instead of 2 leaves frame1 short of half: 914 px of 1920, 46
                    // less than 960. Only frame1's height is set here.
                    firstFrameParams.height = (int) (height / 2.1f);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    frameCount = 2;
                    addAdjustorView(10);
                    break frameCountSet;
                }

                case 4: {
                    View view = getLayoutInflater().inflate(R.layout.frame_4, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frameWidth receives the same truncated value written to frame1, so frame2
                    // matches it to the pixel. 1080 / 3.1 gives 348, and the two frames take 696
                    // px. frame3's width comes from frame_4.
                    int frameWidth = firstFrameParams.width = (int) (width / 3.1f);
                    secondFrame.getLayoutParams().width = frameWidth;
                    addAdjustorView(1);
                    addAdjustorView(2);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    frameCount = 3;
                    break frameCountSet;
                }

                case 5: {
                    View view = getLayoutInflater().inflate(R.layout.frame_5, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 becomes 514 × 914 px on a 1080 × 1920 canvas. Only frame1 is sized;
                    // frames 2 and 3 keep the sizes in frame_5.
                    firstFrameParams.width = (int) (width / 2.1f);
                    firstFrameParams.height = (int) (height / 2.1f);
                    addAdjustorView(1);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    frameCount = 3;
                    break frameCountSet;
                }

                case 6: {
                    View view = getLayoutInflater().inflate(R.layout.frame_6, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // Only frame1's width (514 px) and frame2's height (914 px) are set; their
                    // other dimensions come from frame_6.
                    firstFrameParams.width = (int) (width / 2.1f);
                    secondFrame.getLayoutParams().height = (int) (height / 2.1f);
                    addAdjustorView(1);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    frameCount = 3;
                    break frameCountSet;
                }

                case 7: {
                    View view = getLayoutInflater().inflate(R.layout.frame_7, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // Sizing matches mode 5, 514 × 914 px for frame1. Besides the layout, the only
                    // difference is the order of the addAdjustorView calls.
                    firstFrameParams.width = (int) (width / 2.1f);
                    firstFrameParams.height = (int) (height / 2.1f);
                    addAdjustorView(10);
                    addAdjustorView(1);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    frameCount = 3;
                    break frameCountSet;
                }

                case 8: {
                    View view = getLayoutInflater().inflate(R.layout.frame_8, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    firstFrameParams = firstFrame.getLayoutParams();
                    firstFrameParams.width = (int) (width / 2.1f);
                    // frame1 and frame2 share the truncated height, 914 px on 1920. Only frame1
                    // gets a width, 514 px on 1080.
                    int frameHeight = firstFrameParams.height = (int) (height / 2.1f);
                    secondFrame.getLayoutParams().height = frameHeight;
                    addAdjustorView(1);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frameCount = 4;
                    break frameCountSet;
                }

                case 9: {
                    View view = getLayoutInflater().inflate(R.layout.frame_9, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 and frame2 share a third of the height, 640 px on 1920. frame2 also
                    // takes half the width, 540 px on 1080.
                    int frameHeight = firstFrameParams.height = (int) (height / 3.0f);
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.height = frameHeight;
                    secondParams.width = (int) (width / 2.0f);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    addAdjustorView(1);
                    frameCount = 4;
                    break frameCountSet;
                }

                case 10: {
                    View view = getLayoutInflater().inflate(R.layout.frame_10, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 takes half the height and a third of the width, and frame3 copies
                    // that width: 960 × 360 px on a 1080 × 1920 canvas.
                    firstFrameParams.height = (int) (height / 2.0f);
                    int frameWidth = firstFrameParams.width = (int) (width / 3.0f);
                    thirdFrame.getLayoutParams().width = frameWidth;
                    addAdjustorView(10);
                    addAdjustorView(1);
                    addAdjustorView(2);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frameCount = 4;
                    break frameCountSet;
                }

                case 11: {
                    View view = getLayoutInflater().inflate(R.layout.frame_11, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 and frame3 share a third of the height, 640 px. frame1 also takes
                    // half the width, 540 px.
                    int frameHeight = firstFrameParams.height = (int) (height / 3.0f);
                    firstFrameParams.width = (int) (width / 2.0f);
                    thirdFrame.getLayoutParams().height = frameHeight;
                    addAdjustorView(1);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frameCount = 4;
                    break frameCountSet;
                }

                case 12: {
                    View view = getLayoutInflater().inflate(R.layout.frame_12, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 and frame2 share a third of the width, 360 px. frame3 takes half the
                    // height, 960 px.
                    int frameWidth = firstFrameParams.width = (int) (width / 3.0f);
                    secondFrame.getLayoutParams().width = frameWidth;
                    thirdFrame.getLayoutParams().height = (int) (height / 2.0f);
                    addAdjustorView(1);
                    addAdjustorView(2);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frameCount = 4;
                    break frameCountSet;
                }

                case 13: {
                    View view = getLayoutInflater().inflate(R.layout.frame_13, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 takes half the width, 540 px. frame1 and frame2 share a third of the
                    // height, 640 px.
                    firstFrameParams.width = (int) (width / 2.0f);
                    int frameHeight = firstFrameParams.height = (int) (height / 3.0f);
                    secondFrame.getLayoutParams().height = frameHeight;
                    addAdjustorView(1);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frameCount = 4;
                    break frameCountSet;
                }

                case 14: {
                    View view = getLayoutInflater().inflate(R.layout.frame_14, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    firstFrameParams = firstFrame.getLayoutParams();
                    firstFrameParams.width = (int) (width / 2.0f);
                    // Here frame2 supplies the shared height of 640 px, which frame3 copies.
                    // frame1 is given only a width.
                    int frameHeight = secondFrame.getLayoutParams().height = (int) (height / 3.0f);
                    thirdFrame.getLayoutParams().height = frameHeight;
                    addAdjustorView(1);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frameCount = 4;
                    break frameCountSet;
                }

                case 15: {
                    View view = getLayoutInflater().inflate(R.layout.frame_15, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 takes half the height, 960 px. frame2 and frame3 share a third of the
                    // width, 360 px.
                    firstFrameParams.height = (int) (height / 2.0f);
                    int frameWidth = secondFrame.getLayoutParams().width = (int) (width / 3.0f);
                    thirdFrame.getLayoutParams().width = frameWidth;
                    addAdjustorView(1);
                    addAdjustorView(2);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frameCount = 4;
                    break frameCountSet;
                }

                case 16: {
                    View view = getLayoutInflater().inflate(R.layout.frame_16, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // Modes 15 and 16 size their frames identically and add the same adjustors;
                    // they differ only in the layout inflated.
                    firstFrameParams.height = (int) (height / 2.0f);
                    int frameWidth = secondFrame.getLayoutParams().width = (int) (width / 3.0f);
                    thirdFrame.getLayoutParams().width = frameWidth;
                    addAdjustorView(1);
                    addAdjustorView(2);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frameCount = 4;
                    break frameCountSet;
                }

                case 17: {
                    View view = getLayoutInflater().inflate(R.layout.frame_17, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    // firstParams and firstFrameParams refer to the same params object.
                    ViewGroup.LayoutParams firstParams = firstFrameParams = firstFrame.getLayoutParams();
                    // 1080 / 4.1 gives 263, so the three sized frames take 789 px together.
                    // frame4's width comes from frame_17.
                    int frameWidth = (int) (width / 4.1f);
                    firstParams.width = frameWidth;
                    secondFrame.getLayoutParams().width = frameWidth;
                    thirdFrame.getLayoutParams().width = frameWidth;
                    addAdjustorView(1);
                    addAdjustorView(2);
                    addAdjustorView(3);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frameCount = 4;
                    break frameCountSet;
                }

                case 18: {
                    View view = getLayoutInflater().inflate(R.layout.frame18, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 and frame2 share a third of the height, 640 px. frame3 takes half the
                    // width, 540 px.
                    int frameHeight = firstFrameParams.height = (int) (height / 3.0f);
                    secondFrame.getLayoutParams().height = frameHeight;
                    thirdFrame.getLayoutParams().width = (int) (width / 2.0f);
                    addAdjustorView(1);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frameCount = 4;
                    break frameCountSet;
                }

                case 19: {
                    View view = getLayoutInflater().inflate(R.layout.frame19, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    // The two widths differ on purpose of the divisors: frame2 gets 1080 / 3.0 =
                    // 360 px and frame3 gets 1080 / 3.2 = 337 px. frame1 takes half the height,
                    // 960 px.
                    float widthF = width;
                    secondParams.width = (int) (widthF / 3.0f);
                    firstFrameParams = firstFrame.getLayoutParams();
                    firstFrameParams.height = (int) (height / 2.0f);
                    thirdFrame.getLayoutParams().width = (int) (widthF / 3.2f);
                    addAdjustorView(1);
                    addAdjustorView(2);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frameCount = 4;
                    break frameCountSet;
                }

                case 20: {
                    View view = getLayoutInflater().inflate(R.layout.frame20, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 becomes 348 × 619 px on a 1080 × 1920 canvas, from 1080 / 3.1 and
                    // 1920 / 3.1. frame2 copies the width, and frame4 copies both values.
                    int frameWidth = firstFrameParams.width = (int) (width / 3.1f);
                    int frameHeight = firstFrameParams.height = (int) (height / 3.1f);
                    // firstFrameParams.width already equals frameWidth, so this gives frame2 the same
                    // 348 px.
                    secondFrame.getLayoutParams().width = firstFrameParams.width;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    // Seven frames are wired here: frame5 to seventhFrame keep the sizes from frame20.
                    seventhFrame.setOnClickListener(this);
                    frameCount = 7;
                    break frameCountSet;
                }

                case 21: {
                    View view = getLayoutInflater().inflate(R.layout.frame21, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 and frame5 share a third of the height, 640 px. frame2 and frame3
                    // share a third of the width, 360 px.
                    int frameHeight = firstFrameParams.height = (int) (height / 3.0f);
                    int frameWidth = secondFrame.getLayoutParams().width = (int) (width / 3.0f);
                    thirdFrame.getLayoutParams().width = frameWidth;
                    fifthFrame.getLayoutParams().height = frameHeight;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    frameCount = 5;
                    break frameCountSet;
                }

                case 22: {
                    View view = getLayoutInflater().inflate(R.layout.frame22, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1, frame2 and frame4 share a third of the width, 360 px. frame1 and
                    // frame5 share a third of the height, 640 px.
                    int frameWidth = (int) (width / 3.0f);
                    firstFrameParams.width = frameWidth;
                    int frameHeight = firstFrameParams.height = (int) (height / 3.0f);
                    secondFrame.getLayoutParams().width = frameWidth;
                    fourthFrame.getLayoutParams().width = frameWidth;
                    fifthFrame.getLayoutParams().height = frameHeight;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    frameCount = 6;
                    break frameCountSet;
                }

                case 23: {
                    View view = getLayoutInflater().inflate(R.layout.frame23, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // All six frames take 348 px of width, from 1080 / 3.1. Three such columns
                    // take 1044 px, leaving 36 px of the row unclaimed.
                    int frameWidth = (int) (width / 3.1f);
                    firstFrameParams.width = frameWidth;
                    float heightF = height;
                    // frame1 and frame5 share 619 px of height, from 1920 / 3.1.
                    int frameHeight = firstFrameParams.height = (int) (heightF / 3.1f);
                    secondFrame.getLayoutParams().width = frameWidth;
                    ViewGroup.LayoutParams thirdParams = thirdFrame.getLayoutParams();
                    thirdParams.width = frameWidth;
                    // frame3 takes 0.62 of the height, 1190 px on 1920. Stacked with one 619 px
                    // frame, that comes to 1809 px.
                    thirdParams.height = (int) (heightF * 0.62f);
                    fourthFrame.getLayoutParams().width = frameWidth;
                    ViewGroup.LayoutParams fifthParams = fifthFrame.getLayoutParams();
                    fifthParams.width = frameWidth;
                    fifthParams.height = frameHeight;
                    sixthFrame.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 10, 11);
                    // This mode is the only one among 20 to 25 that adds an adjustor on top of
                    // addAdjustorViews.
                    addAdjustorView(12);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    frameCount = 6;
                    break frameCountSet;
                }

                case 24: {
                    View view = getLayoutInflater().inflate(R.layout.frame24, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    firstFrameParams = firstFrame.getLayoutParams();
                    float widthF = width;
                    // frame1 takes 0.66 of the width: 1080 × 0.66 = 712.8, truncated to 712.
                    // frame3 takes a third, 360 px, so the two sum to 1072 px.
                    firstFrameParams.width = (int) (0.66f * widthF);
                    // frame1 and frame3 share a third of the height, 640 px.
                    int frameHeight = firstFrameParams.height = (int) (height / 3.0f);
                    ViewGroup.LayoutParams thirdParams = thirdFrame.getLayoutParams();
                    thirdParams.width = (int) (widthF / 3.0f);
                    thirdParams.height = frameHeight;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    frameCount = 6;
                    break frameCountSet;
                }

                case 25: {
                    View view = getLayoutInflater().inflate(R.layout.frame25, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 and frame3 share a third of the height, 640 px. frame2 and frame3
                    // share a third of the width, 360 px.
                    int frameHeight = firstFrameParams.height = (int) (height / 3.0f);
                    int frameWidth = secondFrame.getLayoutParams().width = (int) (width / 3.0f);
                    ViewGroup.LayoutParams thirdParams = thirdFrame.getLayoutParams();
                    thirdParams.width = frameWidth;
                    thirdParams.height = frameHeight;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    frameCount = 5;
                    break frameCountSet;
                }

                case 26: {
                    View view = getLayoutInflater().inflate(R.layout.frame26, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 and frame2 share a third of the height, 640 px. frames 1, 2 and 3
                    // share half the width, 540 px.
                    int frameHeight = firstFrameParams.height = (int) (height / 3.0f);
                    int frameWidth = (int) (width / 2.0f);
                    firstFrameParams.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    thirdFrame.getLayoutParams().width = frameWidth;
                    addAdjustorView(1);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    frameCount = 6;
                    break frameCountSet;
                }

                case 27: {
                    View view = getLayoutInflater().inflate(R.layout.frame27, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // height / 2.2 gives 872 px on 1920, shared by frames 1, 2 and 3. width / 3.2
                    // gives 337 px on 1080, shared by frames 1 and 2.
                    int frameHeight = (int) (height / 2.2f);
                    firstFrameParams.height = frameHeight;
                    int frameWidth = firstFrameParams.width = (int) (width / 3.2f);
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    thirdFrame.getLayoutParams().height = frameHeight;
                    addAdjustorView(1);
                    addAdjustorView(2);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    frameCount = 6;
                    break frameCountSet;
                }

                case 28: {
                    View view = getLayoutInflater().inflate(R.layout.frame28, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // height / 3.2 gives 600 px on 1920, shared by frame1 and frame2.
                    int frameHeight = firstFrameParams.height = (int) (height / 3.2f);
                    float widthF = width;
                    // width / 1.7 gives 635 px on 1080, shared by frames 1, 2 and 3.
                    int frameWidth = (int) (widthF / 1.7f);
                    firstFrameParams.width = frameWidth;
                    // The cast needs frame2's parent in frame28 to be a RelativeLayout, otherwise
                    // it throws ClassCastException.
                    RelativeLayout.LayoutParams frameParams3 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                    // A quarter-width left margin, 270 px on 1080. With frame2's 635 px width,
                    // margin and frame together span 905 px.
                    frameParams3.leftMargin = (int) (widthF / 4.0f);
                    frameParams3.height = frameHeight;
                    frameParams3.width = frameWidth;
                    thirdFrame.getLayoutParams().width = frameWidth;
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    frameCount = 3;
                    break frameCountSet;
                }

                case 29: {
                    View view = getLayoutInflater().inflate(R.layout.frame29, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // Frames 1, 2 and 3 are 337 × 600 px on a 1080 × 1920 canvas. frame4 copies
                    // only the height and frame5 only the width.
                    int frameHeight = (int) (height / 3.2f);
                    firstFrameParams.height = frameHeight;
                    int frameWidth = (int) (width / 3.2f);
                    firstFrameParams.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.height = frameHeight;
                    secondParams.width = frameWidth;
                    ViewGroup.LayoutParams thirdParams = thirdFrame.getLayoutParams();
                    thirdParams.width = frameWidth;
                    thirdParams.height = frameHeight;
                    fourthFrame.getLayoutParams().height = frameHeight;
                    fifthFrame.getLayoutParams().width = frameWidth;
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    frameCount = 5;
                    break frameCountSet;
                }

                case 30: {
                    View view = getLayoutInflater().inflate(R.layout.frame30, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    firstFrameParams = firstFrame.getLayoutParams();
                    float heightF = height;
                    // Frames 1 and 2 are 337 × 600 px from the 3.2 divisor. frame3 gets exact
                    // thirds, 360 × 640 px, which is 23 px wider and 40 px taller. Frames 4 and 5
                    // copy the 337 px width.
                    int frameHeight = firstFrameParams.height = (int) (heightF / 3.2f);
                    float widthF = width;
                    int frameWidth = (int) (widthF / 3.2f);
                    firstFrameParams.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    ViewGroup.LayoutParams thirdParams = thirdFrame.getLayoutParams();
                    thirdParams.width = (int) (widthF / 3.0f);
                    thirdParams.height = (int) (heightF / 3.0f);
                    fourthFrame.getLayoutParams().width = frameWidth;
                    fifthFrame.getLayoutParams().width = frameWidth;
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    frameCount = 5;
                    break frameCountSet;
                }

                case 31: {
                    View view = getLayoutInflater().inflate(R.layout.frame31, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    firstFrameParams = firstFrame.getLayoutParams();
                    float heightF = height;
                    // height / 4.1 gives 468 px on 1920, shared by frame1 and frame3. width / 2.1
                    // gives 514 px, shared by frame1 and frame2.
                    int frameHeight = firstFrameParams.height = (int) (heightF / 4.1f);
                    int frameWidth = firstFrameParams.width = (int) (width / 2.1f);
                    secondFrame.getLayoutParams().width = frameWidth;
                    thirdFrame.getLayoutParams().height = frameHeight;
                    // frame5 takes 914 px, from 1920 / 2.1, nearly twice frame3's 468.
                    fifthFrame.getLayoutParams().height = (int) (heightF / 2.1f);
                    FramesActivityUpdater.addAdjustorViews(this, 1, 10, 11, 12);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    frameCount = 6;
                    break frameCountSet;
                }

                case 32: {
                    View view = getLayoutInflater().inflate(R.layout.frame32, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frame1 and frame2 share 914 px of height. frame1 takes 514 px of width.
                    int frameHeight = firstFrameParams.height = (int) (height / 2.1f);
                    float widthF = width;
                    firstFrameParams.width = (int) (widthF / 2.1f);
                    secondFrame.getLayoutParams().height = frameHeight;
                    // frame3 and frame5 share 263 px of width, from 1080 / 4.1.
                    int frameWidth = thirdFrame.getLayoutParams().width = (int) (widthF / 4.1f);
                    fourthFrame.getLayoutParams();
                    fifthFrame.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 10);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    frameCount = 6;
                    break frameCountSet;
                }

                case 33: {
                    View view = getLayoutInflater().inflate(R.layout.frame33, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    firstFrameParams = firstFrame.getLayoutParams();
                    float heightF = height;
                    // frame1 becomes 514 × 914 px, and frame2 copies the width. frame3 and frame5
                    // share 468 px of height, from 1920 / 4.1.
                    firstFrameParams.height = (int) (heightF / 2.1f);
                    int frameWidth = firstFrameParams.width = (int) (width / 2.1f);
                    secondFrame.getLayoutParams().width = frameWidth;
                    int frameHeight = thirdFrame.getLayoutParams().height = (int) (heightF / 4.1f);
                    fifthFrame.getLayoutParams().height = frameHeight;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 10, 11, 12);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    frameCount = 6;
                    break frameCountSet;
                }

                case 34: {
                    View view = getLayoutInflater().inflate(R.layout.frame34, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // Sizing matches mode 32: frame1 and frame2 914 px high, frame1 514 px wide,
                    // and frame3 and frame5 263 px wide.
                    int frameHeight = firstFrameParams.height = (int) (height / 2.1f);
                    float widthF = width;
                    firstFrameParams.width = (int) (widthF / 2.1f);
                    secondFrame.getLayoutParams().height = frameHeight;
                    int frameWidth = thirdFrame.getLayoutParams().width = (int) (widthF / 4.1f);
                    fifthFrame.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 10);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    frameCount = 6;
                    break frameCountSet;
                }

                case 35: {
                    View view = getLayoutInflater().inflate(R.layout.frame35, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    eighthFrame = view.findViewById(R.id.frame8);
                    ninthFrame = view.findViewById(R.id.frame9);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // height / 4.2 gives 457 px on 1920, so four rows take 1828 px. Frames 1 to 4,
                    // 6 and 8 all use this height.
                    int frameHeight = (int) (height / 4.2f);
                    firstFrameParams.height = frameHeight;
                    float widthF = width;
                    // wideWidth is 490 px (1080 / 2.2), used by frame1 and frame8. narrowWidth
                    // below is 348 px (1080 / 3.1), used by frames 3 to 6.
                    int wideWidth = firstFrameParams.width = (int) (widthF / 2.2f);
                    secondFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams thirdParams = thirdFrame.getLayoutParams();
                    thirdParams.height = frameHeight;
                    int narrowWidth = (int) (widthF / 3.1f);
                    thirdParams.width = narrowWidth;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.height = frameHeight;
                    fourthParams.width = narrowWidth;
                    fifthFrame.getLayoutParams().width = narrowWidth;
                    ViewGroup.LayoutParams sixthParams = sixthFrame.getLayoutParams();
                    sixthParams.height = frameHeight;
                    sixthParams.width = narrowWidth;
                    ViewGroup.LayoutParams eighthParams = eighthFrame.getLayoutParams();
                    eighthParams.height = frameHeight;
                    eighthParams.width = wideWidth;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 4);
                    FramesActivityUpdater.addAdjustorViews(this, 10, 11, 12, 14);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    eighthFrame.setOnClickListener(this);
                    ninthFrame.setOnClickListener(this);
                    // Nine frames, frame1 to frame9, are wired here; seventhFrame and frame9 keep the
                    // sizes from frame35.
                    frameCount = 9;
                    break frameCountSet;
                }

                case 36: {
                    View view = getLayoutInflater().inflate(R.layout.frame36, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // Sizing matches mode 28: 600 px rows, 635 px wide frames, and frame2 shifted
                    // by a 270 px left margin. The cast needs frame2's parent in frame36 to be a
                    // RelativeLayout.
                    int frameHeight = firstFrameParams.height = (int) (height / 3.2f);
                    float widthF = width;
                    int frameWidth = (int) (widthF / 1.7f);
                    firstFrameParams.width = frameWidth;
                    RelativeLayout.LayoutParams frameParams4 = (RelativeLayout.LayoutParams) secondFrame.getLayoutParams();
                    frameParams4.leftMargin = (int) (widthF / 4.0f);
                    frameParams4.height = frameHeight;
                    frameParams4.width = frameWidth;
                    thirdFrame.getLayoutParams().width = frameWidth;
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    frameCount = 3;
                    break frameCountSet;
                }

                // These modes add no views and leave every frame field holding whatever an earlier
                // call put there.
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 55:
                case 56:
                case 57:
                case 58:
                case 59:
                case 60:
                case 61:
                case 62:
                case 63:
                case 64:
                case 65:
                case 66:
                case 67:
                case 68:
                case 69:
                case 70:
                case 71:
                case 72:
                case 73:
                case 74:
                case 75:
                case 76:
                case 77:
                    break;

                // Mask modes build their views through addShapeFrame rather than inflating
                // here. That method runs with frameCount already set to this mode's value.
                case 82:
                    frameCount = 5;
                    addShapeFrame();
                    break frameCountSet;
                case 83:
                    frameCount = 5;
                    addShapeFrame();
                    break frameCountSet;
                case 84:
                    frameCount = 5;
                    addShapeFrame();
                    break frameCountSet;
                case 85:
                    frameCount = 5;
                    addShapeFrame();
                    break frameCountSet;
                case 86:
                    frameCount = 3;
                    addShapeFrame();
                    break frameCountSet;
                case 87:
                    frameCount = 3;
                    addShapeFrame();
                    break frameCountSet;
                case 88:
                    frameCount = 3;
                    addShapeFrame();
                    break frameCountSet;
                case 89:
                    frameCount = 3;
                    addShapeFrame();
                    break frameCountSet;
                case 90:
                    frameCount = 3;
                    addShapeFrame();
                    break frameCountSet;
                case 91:
                    frameCount = 3;
                    addShapeFrame();
                    break frameCountSet;
                case 92:
                    frameCount = 5;
                    addShapeFrame();
                    break frameCountSet;
                case 93:
                    frameCount = 5;
                    addShapeFrame();
                    break frameCountSet;
                case 94:
                    frameCount = 3;
                    addShapeFrame();
                    break frameCountSet;
                case 95:
                    frameCount = 3;
                    addShapeFrame();
                    break frameCountSet;
                case 96:
                    frameCount = 3;
                    addShapeFrame();
                    break frameCountSet;
                case 97:
                    frameCount = 3;
                    addShapeFrame();
                    break frameCountSet;

                case 130: {
                    View view = getLayoutInflater().inflate(R.layout.frame130, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    firstFrameParams = firstFrame.getLayoutParams();
                    float heightF = height;
                    // frame1 and seventhFrame share 619 px of height, from 1920 / 3.1. frames 1, 2 and 7
                    // share 514 px of width, from 1080 / 2.1.
                    int frameHeight = firstFrameParams.height = (int) (heightF / 3.1f);
                    int frameWidth = (int) (width / 2.1f);
                    firstFrameParams.width = frameWidth;
                    secondFrame.getLayoutParams().width = frameWidth;
                    ViewGroup.LayoutParams seventhParams = seventhFrame.getLayoutParams();
                    seventhParams.height = frameHeight;
                    seventhParams.width = frameWidth;
                    // frame3 and frame5 share 468 px of height, from 1920 / 4.1.
                    int smallHeight = thirdFrame.getLayoutParams().height = (int) (heightF / 4.1f);
                    fifthFrame.getLayoutParams().height = smallHeight;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 10, 11, 12);
                    addAdjustorView(14);
                    addAdjustorView(15);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    frameCount = 7;
                    break frameCountSet;
                }

                case 131: {
                    View view = getLayoutInflater().inflate(R.layout.frame131, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // All seven frames are 640 px high. frame1 and frame2 are 337 px wide; frames
                    // 4 to 7 are 540 px, half the width.
                    int frameHeight = (int) (height / 3.0f);
                    firstFrameParams.height = frameHeight;
                    float widthF = width;
                    int frameWidth = firstFrameParams.width = (int) (widthF / 3.2f);
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    thirdFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    int halfWidth = (int) (widthF / 2.0f);
                    fourthParams.width = halfWidth;
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fifthFrame.getLayoutParams();
                    fifthParams.width = halfWidth;
                    fifthParams.height = frameHeight;
                    ViewGroup.LayoutParams sixthParams = sixthFrame.getLayoutParams();
                    sixthParams.width = halfWidth;
                    sixthParams.height = frameHeight;
                    ViewGroup.LayoutParams seventhParams = seventhFrame.getLayoutParams();
                    seventhParams.width = halfWidth;
                    seventhParams.height = frameHeight;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    frameCount = 7;
                    break frameCountSet;
                }

                case 132: {
                    View view = getLayoutInflater().inflate(R.layout.frame132, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frames 1, 2, 4 and 5 become 337 × 640 px. frame3 and frame6 take only the
                    // 640 px height.
                    int frameHeight = (int) (height / 3.0f);
                    firstFrameParams.height = frameHeight;
                    int frameWidth = (int) (width / 3.2f);
                    firstFrameParams.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    thirdFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fifthFrame.getLayoutParams();
                    fifthParams.width = frameWidth;
                    fifthParams.height = frameHeight;
                    sixthFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams seventhParams = seventhFrame.getLayoutParams();
                    seventhParams.height = frameHeight;
                    // seventhFrame gets the raw canvas width, 1080 px. If the canvas params hold
                    // MATCH_PARENT or WRAP_CONTENT, that constant passes straight through to
                    // seventhFrame.
                    seventhParams.width = width;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 4);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    frameCount = 7;
                    break frameCountSet;
                }

                case 133: {
                    View view = getLayoutInflater().inflate(R.layout.frame133, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // Sizing matches mode 132, including the full-width seventhFrame. The layout and the
                    // codes passed to addAdjustorViews differ, and no adjustors are added.
                    int frameHeight = (int) (height / 3.0f);
                    firstFrameParams.height = frameHeight;
                    int frameWidth = (int) (width / 3.2f);
                    firstFrameParams.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    thirdFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fifthFrame.getLayoutParams();
                    fifthParams.width = frameWidth;
                    fifthParams.height = frameHeight;
                    sixthFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams seventhParams = seventhFrame.getLayoutParams();
                    seventhParams.height = frameHeight;
                    seventhParams.width = width;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    frameCount = 7;
                    break frameCountSet;
                }

                case 134: {
                    View view = getLayoutInflater().inflate(R.layout.frame46, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    eighthFrame = view.findViewById(R.id.frame8);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frames 1, 2, 6 and 7 share a third of the width, 360 px. frames 1, 4, 5 and
                    // 6 share a quarter of the height, 480 px.
                    int frameWidth = (int) (width / 3.0f);
                    firstFrameParams.width = frameWidth;
                    int frameHeight = (int) (height / 4.0f);
                    firstFrameParams.height = frameHeight;
                    secondFrame.getLayoutParams().width = frameWidth;
                    fourthFrame.getLayoutParams().height = frameHeight;
                    fifthFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams sixthParams = sixthFrame.getLayoutParams();
                    sixthParams.width = frameWidth;
                    sixthParams.height = frameHeight;
                    seventhFrame.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 4);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    addAdjustorView(12);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    eighthFrame.setOnClickListener(this);
                    frameCount = 8;
                    break frameCountSet;
                }

                case 135: {
                    View view = getLayoutInflater().inflate(R.layout.frame43, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    eighthFrame = view.findViewById(R.id.frame8);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frames 1, 2, 5, 6 and 7 share a third of the width, 360 px. frame1 and
                    // frame5 share a third of the height, 640 px.
                    int frameWidth = (int) (width / 3.0f);
                    firstFrameParams.width = frameWidth;
                    int frameHeight = firstFrameParams.height = (int) (height / 3.0f);
                    secondFrame.getLayoutParams().width = frameWidth;
                    fourthFrame.getLayoutParams();
                    ViewGroup.LayoutParams fifthParams = fifthFrame.getLayoutParams();
                    fifthParams.width = frameWidth;
                    fifthParams.height = frameHeight;
                    sixthFrame.getLayoutParams().width = frameWidth;
                    seventhFrame.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    eighthFrame.setOnClickListener(this);
                    frameCount = 8;
                    break frameCountSet;
                }

                case 136: {
                    View view = getLayoutInflater().inflate(R.layout.frame42, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    eighthFrame = view.findViewById(R.id.frame8);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frames 1, 2, 4, 6 and 7 share a third of the width, 360 px. frame1 and
                    // frame5 share a third of the height, 640 px.
                    int frameWidth = (int) (width / 3.0f);
                    firstFrameParams.width = frameWidth;
                    int frameHeight = firstFrameParams.height = (int) (height / 3.0f);
                    secondFrame.getLayoutParams().width = frameWidth;
                    fourthFrame.getLayoutParams().width = frameWidth;
                    fifthFrame.getLayoutParams().height = frameHeight;
                    sixthFrame.getLayoutParams().width = frameWidth;
                    seventhFrame.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    eighthFrame.setOnClickListener(this);
                    frameCount = 8;
                    break frameCountSet;
                }

                case 137: {
                    View view = getLayoutInflater().inflate(R.layout.frame137, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    eighthFrame = view.findViewById(R.id.frame8);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // All eight frames are 640 px high. frames 1, 2, 6, 7 and 8 are 337 px wide;
                    // frame4 and frame5 are 540 px.
                    int frameHeight = (int) (height / 3.0f);
                    firstFrameParams.height = frameHeight;
                    float widthF = width;
                    int frameWidth = (int) (widthF / 3.2f);
                    firstFrameParams.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    thirdFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    int halfWidth = fourthParams.width = (int) (widthF / 2.0f);
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fifthFrame.getLayoutParams();
                    fifthParams.width = halfWidth;
                    fifthParams.height = frameHeight;
                    ViewGroup.LayoutParams sixthParams = sixthFrame.getLayoutParams();
                    sixthParams.width = frameWidth;
                    sixthParams.height = frameHeight;
                    ViewGroup.LayoutParams seventhParams = seventhFrame.getLayoutParams();
                    seventhParams.width = frameWidth;
                    seventhParams.height = frameHeight;
                    ViewGroup.LayoutParams eighthParams = eighthFrame.getLayoutParams();
                    eighthParams.width = frameWidth;
                    eighthParams.height = frameHeight;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 4);
                    addAdjustorView(5);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    eighthFrame.setOnClickListener(this);
                    frameCount = 8;
                    break frameCountSet;
                }

                case 138: {
                    View view = getLayoutInflater().inflate(R.layout.frame148, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    eighthFrame = view.findViewById(R.id.frame8);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // All eight frames take a quarter of the width, 270 px on 1080. frame1 and
                    // frame5 are a quarter high, 480 px.
                    int frameWidth = (int) (width / 4.0f);
                    firstFrameParams.width = frameWidth;
                    int frameHeight = firstFrameParams.height = (int) (height / 4.0f);
                    secondFrame.getLayoutParams().width = frameWidth;
                    ViewGroup.LayoutParams thirdParams = thirdFrame.getLayoutParams();
                    thirdParams.width = frameWidth;
                    // This uses integer arithmetic, multiplying before dividing: 1920 × 3 / 4 =
                    // 1440, and with the 480 px quarter it fills all 1920 px. For a 1001 px canvas
                    // the parts are 750 and 250, one pixel short. seventhFrame copies this height.
                    int tallHeight = thirdParams.height = height * 3 / 4;
                    fourthFrame.getLayoutParams().width = frameWidth;
                    ViewGroup.LayoutParams fifthParams = fifthFrame.getLayoutParams();
                    fifthParams.width = frameWidth;
                    fifthParams.height = frameHeight;
                    sixthFrame.getLayoutParams().width = frameWidth;
                    ViewGroup.LayoutParams seventhParams = seventhFrame.getLayoutParams();
                    seventhParams.width = frameWidth;
                    seventhParams.height = tallHeight;
                    eighthFrame.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 10);
                    addAdjustorView(11);
                    addAdjustorView(12);
                    addAdjustorView(14);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    eighthFrame.setOnClickListener(this);
                    frameCount = 8;
                    break frameCountSet;
                }

                case 139: {
                    View view = getLayoutInflater().inflate(R.layout.frame38, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    eighthFrame = view.findViewById(R.id.frame8);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frames 1, 2 and 3 become 263 × 960 px: a quarter width from 1080 / 4.1 and
                    // half the height.
                    int frameHeight = (int) (height / 2.0f);
                    firstFrameParams.height = frameHeight;
                    int frameWidth = (int) (width / 4.1f);
                    firstFrameParams.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    ViewGroup.LayoutParams thirdParams = thirdFrame.getLayoutParams();
                    thirdParams.height = frameHeight;
                    thirdParams.width = frameWidth;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 10);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    eighthFrame.setOnClickListener(this);
                    frameCount = 8;
                    break frameCountSet;
                }

                case 140: {
                    View view = getLayoutInflater().inflate(R.layout.frame37, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    eighthFrame = view.findViewById(R.id.frame8);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frames 1, 2 and 3 become 540 × 480 px: half the width and a quarter of the
                    // height.
                    int frameHeight = (int) (height / 4.0f);
                    firstFrameParams.height = frameHeight;
                    int frameWidth = (int) (width / 2.0f);
                    firstFrameParams.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    ViewGroup.LayoutParams thirdParams = thirdFrame.getLayoutParams();
                    thirdParams.width = frameWidth;
                    thirdParams.height = frameHeight;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 10, 11, 12);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    eighthFrame.setOnClickListener(this);
                    frameCount = 8;
                    break frameCountSet;
                }

                case 141: {
                    View view = getLayoutInflater().inflate(R.layout.frame47, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    eighthFrame = view.findViewById(R.id.frame8);
                    ninthFrame = view.findViewById(R.id.frame9);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frames 1, 2, 4 and 5 become 337 × 640 px. frame3 takes only the 640 px
                    // height.
                    int frameHeight = (int) (height / 3.0f);
                    firstFrameParams.height = frameHeight;
                    int frameWidth = (int) (width / 3.2f);
                    firstFrameParams.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    thirdFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fifthFrame.getLayoutParams();
                    fifthParams.width = frameWidth;
                    fifthParams.height = frameHeight;
                    fifthFrame.getLayoutParams().height = frameHeight;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    eighthFrame.setOnClickListener(this);
                    ninthFrame.setOnClickListener(this);
                    frameCount = 9;
                    break frameCountSet;
                }

                case 142: {
                    View view = getLayoutInflater().inflate(R.layout.frame48, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    eighthFrame = view.findViewById(R.id.frame8);
                    ninthFrame = view.findViewById(R.id.frame9);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frames 1, 2 and 3 become 263 × 960 px.
                    int frameHeight = (int) (height / 2.0f);
                    firstFrameParams.height = frameHeight;
                    float widthF = width;
                    int frameWidth = (int) (widthF / 4.1f);
                    firstFrameParams.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    ViewGroup.LayoutParams thirdParams = thirdFrame.getLayoutParams();
                    thirdParams.height = frameHeight;
                    thirdParams.width = frameWidth;
                    // frame9 takes a fifth of the width, 216 px on 1080.
                    ninthFrame.getLayoutParams().width = (int) (widthF / 5.0f);
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 4);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    eighthFrame.setOnClickListener(this);
                    ninthFrame.setOnClickListener(this);
                    frameCount = 9;
                    break frameCountSet;
                }

                case 143: {
                    View view = getLayoutInflater().inflate(R.layout.frame143, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    eighthFrame = view.findViewById(R.id.frame8);
                    ninthFrame = view.findViewById(R.id.frame9);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // frames 1 to 8 are all 640 px high. Widths are 263 px for frames 1 to 4, 337
                    // px for frame5 and frame6, and 540 px for frame8. seventhFrame gets only a height,
                    // and frame9 keeps its size from frame143.
                    int frameHeight = (int) (height / 3.0f);
                    firstFrameParams.height = frameHeight;
                    float widthF = width;
                    int frameWidth = (int) (widthF / 4.1f);
                    firstFrameParams.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    ViewGroup.LayoutParams thirdParams = thirdFrame.getLayoutParams();
                    thirdParams.height = frameHeight;
                    thirdParams.width = frameWidth;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fifthFrame.getLayoutParams();
                    int midWidth = fifthParams.width = (int) (widthF / 3.2f);
                    fifthParams.height = frameHeight;
                    ViewGroup.LayoutParams sixthParams = sixthFrame.getLayoutParams();
                    sixthParams.height = frameHeight;
                    sixthParams.width = midWidth;
                    seventhFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams eighthParams = eighthFrame.getLayoutParams();
                    eighthParams.height = frameHeight;
                    eighthParams.width = (int) (widthF / 2.0f);
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 4);
                    FramesActivityUpdater.addAdjustorViews(this, 5, 6, 10, 11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    eighthFrame.setOnClickListener(this);
                    ninthFrame.setOnClickListener(this);
                    frameCount = 9;
                    break frameCountSet;
                }

                case 144: {
                    View view = getLayoutInflater().inflate(R.layout.frame144, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    eighthFrame = view.findViewById(R.id.frame8);
                    ninthFrame = view.findViewById(R.id.frame9);
                    firstFrameParams = firstFrame.getLayoutParams();
                    // All nine frames are 640 px high. Widths are 263 px for frames 1 to 4, 540 px
                    // for frame5 and frame6, and 337 px for frames 7 to 9.
                    int frameHeight = (int) (height / 3.0f);
                    firstFrameParams.height = frameHeight;
                    float widthF = width;
                    int frameWidth = (int) (widthF / 4.1f);
                    firstFrameParams.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = secondFrame.getLayoutParams();
                    secondParams.height = frameHeight;
                    secondParams.width = frameWidth;
                    ViewGroup.LayoutParams thirdParams = thirdFrame.getLayoutParams();
                    thirdParams.height = frameHeight;
                    thirdParams.width = frameWidth;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fifthFrame.getLayoutParams();
                    fifthParams.height = frameHeight;
                    int halfWidth = fifthParams.width = (int) (widthF / 2.0f);
                    ViewGroup.LayoutParams sixthParams = sixthFrame.getLayoutParams();
                    sixthParams.height = frameHeight;
                    sixthParams.width = halfWidth;
                    ViewGroup.LayoutParams seventhParams = seventhFrame.getLayoutParams();
                    seventhParams.height = frameHeight;
                    int midWidth = (int) (widthF / 3.2f);
                    seventhParams.width = midWidth;
                    ViewGroup.LayoutParams eighthParams = eighthFrame.getLayoutParams();
                    eighthParams.height = frameHeight;
                    eighthParams.width = midWidth;
                    ViewGroup.LayoutParams ninthParams = ninthFrame.getLayoutParams();
                    ninthParams.height = frameHeight;
                    ninthParams.width = midWidth;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 4);
                    addAdjustorView(5);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    eighthFrame.setOnClickListener(this);
                    ninthFrame.setOnClickListener(this);
                    frameCount = 9;
                    break frameCountSet;
                }

                case 145: {
                    View view = getLayoutInflater().inflate(R.layout.frame145, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    secondFrame = view.findViewById(R.id.frame2);
                    thirdFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fifthFrame = view.findViewById(R.id.frame5);
                    sixthFrame = view.findViewById(R.id.frame6);
                    seventhFrame = view.findViewById(R.id.frame7);
                    eighthFrame = view.findViewById(R.id.frame8);
                    ninthFrame = view.findViewById(R.id.frame9);
                    firstFrameParams = firstFrame.getLayoutParams();
                    int frameHeight = (int) (height / 3.0f);
                    firstFrameParams.height = frameHeight;
                    // frame1 becomes 263 × 640 px, and frame2 copies the width. frame4 gets the
                    // same 263 × 640 px.
                    int frameWidth = (int) (width / 4.1f);
                    firstFrameParams.width = frameWidth;
                    secondFrame.getLayoutParams().width = frameWidth;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    FramesActivityUpdater.addAdjustorViews(this, 1, 2, 3, 10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    secondFrame.setOnClickListener(this);
                    thirdFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fifthFrame.setOnClickListener(this);
                    sixthFrame.setOnClickListener(this);
                    seventhFrame.setOnClickListener(this);
                    eighthFrame.setOnClickListener(this);
                    ninthFrame.setOnClickListener(this);
                    frameCount = 9;
                    break frameCountSet;
                }

                // Unlisted modes, such as 46 to 54, 78 to 81, 98 to 129 and anything above 145,
                // add no views and leave the frame fields unchanged.
                default:
                    break;
            }
            frameCount = 1;
        }

        // Runs for every mode, including those that added no views to the canvas.
        setFrameBackgrounds(frameCount);
    }

    /**
     * Children are removed depth-first so each directory is already empty when its own delete()
     * runs.
     */
    public final void deleteRecursively(File fileOrDirectory) {

        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
                deleteImage(child.getPath());

            }
        }

        fileOrDirectory.delete();
        deleteImage(fileOrDirectory.getPath());
        // Scans the path after deletion so the media index notices the file is gone; the
        // completion callback does nothing.
        MediaScannerConnection.scanFile(Frames_Activity.this,
                new String[]{fileOrDirectory.getPath().toString()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });

    }

    // Paints the frame background behind each photo slot in use for the given photo count.
    public final void setFrameBackgrounds(int count) {

        // Counts outside 1 to 9 leave every background unchanged.
        switch (count) {
            case 1:

                // For a single photo, layout modes 37 to 81 get a transparent slot instead of the
                // frame colour.
                if (layoutMode > 36 && layoutMode < 82) {
                    FrameLayoutUtils.setBackgroundColorRes(this, R.color.transparent, firstFrame);
                } else {
                    FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                }
                break;
            case 2:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, secondFrame);
                break;
            case 3:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, secondFrame);
                // From layout mode 82 upward the centre slot stays transparent even though it
                // holds a photo.
                if (layoutMode < 82) {
                    FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, thirdFrame);
                } else {
                    FrameLayoutUtils.setBackgroundColorRes(this, R.color.transparent, thirdFrame);
                }
                break;
            case 4:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, secondFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, thirdFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fourthFrame);
                break;
            case 5:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, secondFrame);
                // Unlike the three-photo case, modes from 82 upward leave the centre background as
                // it was rather than clearing it.
                if (layoutMode < 82)
                    FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, thirdFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fourthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fifthFrame);
                break;
            case 6:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, secondFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, thirdFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fourthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fifthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, sixthFrame);
                break;
            case 7:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, secondFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, thirdFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fourthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fifthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, sixthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, seventhFrame);
                break;

            case 8:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, secondFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, thirdFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fourthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fifthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, sixthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, seventhFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, eighthFrame);
                break;

            case 9:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, secondFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, thirdFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fourthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fifthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, sixthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, seventhFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, eighthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, ninthFrame);
                break;
        }
    }

    /**
     * Draws one photo inside a slot with its own position, scale and rotation, driven by touch
     * gestures.
     */
    public class FrameImageView extends View implements View.OnTouchListener {
        public Bitmap bitmap;
        public PointerTracker pointerTracker;
        public final int bitmapHeight;
        public boolean centered;
        public Vector2 center;
        public float rotation;
        public float scale;
        public Matrix transformMatrix;
        public final int bitmapWidth;
        public Paint paint;
        public Bitmap maskBitmap;
        public FrameLayout frameLayout;

        public FrameImageView(Context context, Bitmap bitmap, FrameLayout frame) {
            super(context);
            this.rotation = 0.0f;
            this.centered = false;
            this.maskBitmap = null;
            this.center = new Vector2();
            this.scale = 1.0f;
            // Draws with a shared paint that filters, anti-aliases and dithers, so scaled and
            // rotated photos stay smooth.
            this.pointerTracker = new PointerTracker(2);
            this.transformMatrix = new Matrix();
            this.bitmap = bitmap;
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
            setOnTouchListener(this);
            this.paint = new Paint();
            this.paint.setFilterBitmap(true);
            this.paint.setAntiAlias(true);
            this.paint.setDither(true);
            // Only this constructor links the view to a slot; with the other one frameLayout stays
            // null and taps select no slot.
            this.frameLayout = frame;
        }

        public FrameImageView(Context context, Bitmap bitmap) {
            super(context);
            this.rotation = 0.0f;
            this.centered = false;
            this.maskBitmap = null;
            this.center = new Vector2();
            this.scale = 1.0f;
            this.pointerTracker = new PointerTracker(2);
            this.transformMatrix = new Matrix();
            this.bitmap = bitmap;
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
            setOnTouchListener(this);
            this.paint = new Paint();
            this.paint.setFilterBitmap(true);
            this.paint.setAntiAlias(true);
            this.paint.setDither(true);
        }

        public Bitmap getBitmap() {
            return this.bitmap;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The centre is fixed once, on the first draw, to the view's midpoint with integer
            // division, so a 301 px wide view starts at x = 150. Later layout changes do not
            // re-centre it.
            if (!this.centered) {
                this.center.x = (float) (getWidth() / 2);
                this.center.y = (float) (getHeight() / 2);
                this.centered = true;
            }

            // The order matters: move the bitmap's own centre to the origin, rotate about it,
            // scale about it, then move it to the gesture centre. Reordering would rotate or scale
            // about a corner.
            this.transformMatrix.reset();
            this.transformMatrix.postTranslate((-((float) this.bitmapWidth)) / 2.0f, (-((float) this.bitmapHeight)) / 2.0f);
            // Rotation is kept in radians but Matrix expects degrees, so a rotation of pi/2
            // becomes 90.
            this.transformMatrix.postRotate((float) ((((double) this.rotation) * 180.0d) / 3.141592653589793d));
            this.transformMatrix.postScale(this.scale, this.scale);
            this.transformMatrix.postTranslate(this.center.x, this.center.y);
            if (this.bitmap != null) {
                canvas.drawBitmap(this.bitmap, this.transformMatrix, this.paint);
            }
        }

        // A tap selects this frame as the target slot; otherwise one finger drags
        // and two fingers scale and rotate the photo, unless the touch is outside the mask.
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // While clicks are locked the touch is not consumed, so it falls through to the views
            // beneath.
            if (clickLocked) {
                return false;
            }

            Rect bounds = new Rect();
            int x = (int) event.getX();
            int y = (int) event.getY();

            // The second detector is used only outside layout modes 36 to 130, and it only records
            // the slot, leaving currentFrame unchanged.
            if ((layoutMode < 36 || layoutMode > 130) && singleTapDetector.onTouchEvent(event)) {
                activeFrame = this.frameLayout;
            }
            if (doubleTapDetector.onTouchEvent(event)) {
                if (frameLayout != null) {


                    Frames_Activity.this.activeFrame = frameLayout;


                    // Maps the tapped slot to a 1-based index in currentFrame, which the picked
                    // photo then goes to.
                    int id = frameLayout.getId();
                    if (id == R.id.frame1) {
                        currentFrame = 1;
                    } else if (id == R.id.frame2) {
                        currentFrame = 2;
                    } else if (id == R.id.maskFrame) {

                        // A fully transparent mask pixel (value 0) is treated as a corner slot.
                        // Coordinates at or below zero count as -1, so they pick the centre slot
                        // 3.
                        if ((x > 0 && y > 0 ? maskFrame.getMaskBitmap().getPixel(x, y) : -1) == 0) {
                            maskFrame.getGlobalVisibleRect(bounds);
                            // Transparent taps are split by halves of the mask's visible rect.
                            // With up to three photos only left or right matters (1 or 2). With
                            // more, the lower halves give 4 on the left and 5 on the right.
                            if (x > bounds.width() / 2) {
                                if (frameCount <= 3) {

                                    currentFrame = 2;
                                } else if (y > bounds.height() / 2) {
                                    currentFrame = 5;
                                } else {
                                    currentFrame = 2;
                                }
                            } else if (frameCount <= 3) {
                                currentFrame = 1;
                            } else if (y > bounds.height() / 2) {
                                currentFrame = 4;
                            } else {
                                currentFrame = 1;
                            }
                        } else {
                            currentFrame = 3;
                        }
                    } else if (id == R.id.frame3) {
                        currentFrame = 3;
                    } else if (id == R.id.frame4) {
                        currentFrame = 4;
                    } else if (id == R.id.frame5) {
                        currentFrame = 5;
                    } else if (id == R.id.frame6) {
                        currentFrame = 6;
                    } else if (id == R.id.frame7) {
                        currentFrame = 7;
                    } else if (id == R.id.frame8) {
                        currentFrame = 8;
                    } else if (id == R.id.frame9) {
                        currentFrame = 9;
                    }


                    // Remembers the bitmap shown in the tapped slot.
                    photoBitmap = bitmap;
                    return true;
                }
                // A tap on a view with no slot is still consumed, so it never starts a drag.
                return true;
            }

            // When a mask is set, touches outside its bounds or on a fully transparent pixel are
            // not consumed. This lets an overlapping slot underneath receive them.
            if (!(this.maskBitmap != null && (x <= 0 || y <= 0 || x >= this.maskBitmap.getWidth() || y >= this.maskBitmap.getHeight() || this.maskBitmap.getPixel(x, y) == 0))) {
                try {
                    this.pointerTracker.update(event);
                    if (this.pointerTracker.getPointerCount() == 1) {
                        this.pointerTracker.getPoint(0);
                        this.pointerTracker.getPreviousPoint(0);

                        Vector2[] points = this.pointerTracker.points;
                        Vector2 delta;
                        // With no earlier point the delta is zero, so the first touch does not
                        // move the photo.
                        if (points[0] == null) {
                            delta = new Vector2();
                        } else {
                            Vector2[] previousPoints = this.pointerTracker.previousPoints;
                            delta = Vector2.subtract(points[0], previousPoints[0] != null ? previousPoints[0] : points[0]);
                        }
                        this.center.x += delta.x;
                        this.center.y += delta.y;
                    } else if (this.pointerTracker.getPointerCount() == 2) {
                        float oldRotation;
                        Vector2 previousVector;
                        this.pointerTracker.getPoint(0);
                        this.pointerTracker.getPreviousPoint(0);
                        this.pointerTracker.getPoint(1);
                        this.pointerTracker.getPreviousPoint(1);
                        Vector2 currentVector = PointerTracker.getVector(this.pointerTracker.points[0], this.pointerTracker.points[1]);
                        // On the first two-finger event there is no previous pair, so the current
                        // pair is reused. The scale ratio is then 1 and the rotation change is 0.
                        if (this.pointerTracker.previousPoints[0] == null || this.pointerTracker.previousPoints[1] == null) {
                            previousVector = PointerTracker.getVector(this.pointerTracker.points[0], this.pointerTracker.points[1]);
                        } else {
                            previousVector = PointerTracker.getVector(this.pointerTracker.previousPoints[0], this.pointerTracker.previousPoints[1]);
                        }
                        float currentLength = currentVector.length();
                        float previousLength = previousVector.length();
                        // Scale follows the change in finger spread: going from 100 px to 200 px
                        // apart doubles it. A zero previous spread is skipped to avoid dividing by
                        // zero.
                        if (previousLength != 0.0f) {
                            this.scale *= currentLength / previousLength;
                        }
                        oldRotation = this.rotation;
                        Vector2 currentAxis = Vector2.normalize(currentVector);
                        Vector2 previousAxis = Vector2.normalize(previousVector);
                        // Adds the angle the finger axis turned through since the last event, in
                        // radians. An axis going from 0 to pi/2 adds pi/2.
                        this.rotation = oldRotation - ((float) (Math.atan2(previousAxis.y, previousAxis.x) - Math.atan2(currentAxis.y, currentAxis.x)));
                    }
                    invalidate();
                } catch (Throwable e2) {
                }
                return true;
            }
            return false;
        }

        public void setMaskBitmap(Bitmap bitmap) {
            this.maskBitmap = bitmap;
        }
    }
}
