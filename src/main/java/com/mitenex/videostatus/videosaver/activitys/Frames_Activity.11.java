package com.mitenex.videostatus.videosaver.activitys;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.photos.video.galllery.R;

import base.BaseActivity;

import app.listeners.FramesActivityUpdater;

import app.album.adapter.BoxImageAdapter;
import app.album.adapter.CollageBgAdapter;
import app.album.adapter.RatioAdapter;

import app.ads.manager.ActionHost;

/**
 * Activity that builds a collage canvas from a numbered layout mode. It is the click listener for
 * every frame view it inflates, so its click handler has to tell frames apart by the view it
 * receives rather than by which listener fired.
 */
public class Frames_Activity extends BaseActivity implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener,
        RatioAdapter.RatioListener, CollageBgAdapter.BgSelectionListener,
        BoxImageAdapter.ItemListener, ActionHost {

    public RelativeLayout.LayoutParams thirdRelativeParams;
    public FrameLayout fivefrm;
    public RelativeLayout.LayoutParams fourthRelativeParams;
    public FrameLayout sixfrm;
    public FrameLayout sevenfrm;
    public FrameLayout seighthfrm;
    public FrameLayout frm_11;
    /**
     * Number of frame slots for the current layoutMode, as left by inflateFrameLayout and passed
     * to setFrameBackgrounds. Only modes whose case breaks to the frameCountSet label keep a value
     * other than 1.
     */
    public int frm_count;
    public FrameLayout activeFrame;
    public RelativeLayout canvasLayout;
    public LinearLayout.LayoutParams linearParams;
    public int selectedFrameIndex;
    /**
     * Chooses the case in inflateFrameLayout. Values 1 to 36 and 130 to 145 inflate a frame layout
     * here, and 82 to 97 go through inflateMaskLayout. 37 to 45, 55 to 77 and every unlisted value
     * add no views.
     */
    public int layoutMode;
    /**
     * Holds the same params object as frame1 of the most recent layout, because each case stores
     * firstFrame.getLayoutParams() here and then writes sizes through it.
     */
    public ViewGroup.LayoutParams frameParams2;
    public RelativeLayout.LayoutParams firstRelativeParams;
    /**
     * firstFrame, frameTwo, centerFrame, fourthFrame, fivefrm, sixfrm, sevenfrm, seighthfrm and
     * frm_11 hold frame1 to frame9 of the current layout. A case reassigns only the fields its
     * layout has, so the others keep references from an earlier call, or null if none was ever
     * made.
     */
    public FrameLayout firstFrame;
    public FrameLayout frameTwo;
    public RelativeLayout.LayoutParams secondRelativeParams;
    public FrameLayout centerFrame;
    public FrameLayout fourthFrame;

    /**
     * Gesture callback that reports every double tap as handled. Returning true tells
     * GestureDetector the double tap was consumed. Nothing else is done with it.
     */
    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }
    }

    /**
     * Inflates the layout for layoutMode into canvasLayout and sizes its frames as fractions of
     * the canvas size. It then makes this activity the click listener of each frame and applies
     * backgrounds for frm_count. Each call only adds a child to canvasLayout and nothing here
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
                    frm_count = 1;
                    // Breaking to the label skips the reset at the end of the block, so this count
                    // is the one setFrameBackgrounds receives. The same holds for every case up to
                    // 36.
                    break frameCountSet;
                }

                case 2: {
                    View view = getLayoutInflater().inflate(R.layout.frame_2, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 takes half the width: 540 px on a 1080 px canvas. An odd width such
                    // as 1081 also gives 540 because the cast truncates. frame2's width comes from
                    // frame_2.
                    frameParams2.width = (int) (width / 2.0f);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    frm_count = 2;
                    addAdjustorView(1);
                    break frameCountSet;
                }

                case 3: {
                    View view = getLayoutInflater().inflate(R.layout.frame_3, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    frameParams2 = firstFrame.getLayoutParams();
                    // Dividing by 2.1 instead of 2 leaves frame1 short of half: 914 px of 1920, 46
                    // less than 960. Only frame1's height is set here.
                    frameParams2.height = (int) (height / 2.1f);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    frm_count = 2;
                    addAdjustorView(10);
                    break frameCountSet;
                }

                case 4: {
                    View view = getLayoutInflater().inflate(R.layout.frame_4, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frameWidth receives the same truncated value written to frame1, so frame2
                    // matches it to the pixel. 1080 / 3.1 gives 348, and the two frames take 696
                    // px. frame3's width comes from frame_4.
                    int frameWidth = frameParams2.width = (int) (width / 3.1f);
                    frameTwo.getLayoutParams().width = frameWidth;
                    addAdjustorView(1);
                    addAdjustorView(2);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    frm_count = 3;
                    break frameCountSet;
                }

                case 5: {
                    View view = getLayoutInflater().inflate(R.layout.frame_5, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 becomes 514 × 914 px on a 1080 × 1920 canvas. Only frame1 is sized;
                    // frames 2 and 3 keep the sizes in frame_5.
                    frameParams2.width = (int) (width / 2.1f);
                    frameParams2.height = (int) (height / 2.1f);
                    addAdjustorView(1);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    frm_count = 3;
                    break frameCountSet;
                }

                case 6: {
                    View view = getLayoutInflater().inflate(R.layout.frame_6, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    frameParams2 = firstFrame.getLayoutParams();
                    // Only frame1's width (514 px) and frame2's height (914 px) are set; their
                    // other dimensions come from frame_6.
                    frameParams2.width = (int) (width / 2.1f);
                    frameTwo.getLayoutParams().height = (int) (height / 2.1f);
                    addAdjustorView(1);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    frm_count = 3;
                    break frameCountSet;
                }

                case 7: {
                    View view = getLayoutInflater().inflate(R.layout.frame_7, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    frameParams2 = firstFrame.getLayoutParams();
                    // Sizing matches mode 5, 514 × 914 px for frame1. Besides the layout, the only
                    // difference is the order of the addAdjustorView calls.
                    frameParams2.width = (int) (width / 2.1f);
                    frameParams2.height = (int) (height / 2.1f);
                    addAdjustorView(10);
                    addAdjustorView(1);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    frm_count = 3;
                    break frameCountSet;
                }

                case 8: {
                    View view = getLayoutInflater().inflate(R.layout.frame_8, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    frameParams2 = firstFrame.getLayoutParams();
                    frameParams2.width = (int) (width / 2.1f);
                    // frame1 and frame2 share the truncated height, 914 px on 1920. Only frame1
                    // gets a width, 514 px on 1080.
                    int frameHeight = frameParams2.height = (int) (height / 2.1f);
                    frameTwo.getLayoutParams().height = frameHeight;
                    addAdjustorView(1);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frm_count = 4;
                    break frameCountSet;
                }

                case 9: {
                    View view = getLayoutInflater().inflate(R.layout.frame_9, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 and frame2 share a third of the height, 640 px on 1920. frame2 also
                    // takes half the width, 540 px on 1080.
                    int frameHeight = frameParams2.height = (int) (height / 3.0f);
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.height = frameHeight;
                    secondParams.width = (int) (width / 2.0f);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    addAdjustorView(1);
                    frm_count = 4;
                    break frameCountSet;
                }

                case 10: {
                    View view = getLayoutInflater().inflate(R.layout.frame_10, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 takes half the height and a third of the width, and frame3 copies
                    // that width: 960 × 360 px on a 1080 × 1920 canvas.
                    frameParams2.height = (int) (height / 2.0f);
                    int frameWidth = frameParams2.width = (int) (width / 3.0f);
                    centerFrame.getLayoutParams().width = frameWidth;
                    addAdjustorView(10);
                    addAdjustorView(1);
                    addAdjustorView(2);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frm_count = 4;
                    break frameCountSet;
                }

                case 11: {
                    View view = getLayoutInflater().inflate(R.layout.frame_11, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 and frame3 share a third of the height, 640 px. frame1 also takes
                    // half the width, 540 px.
                    int frameHeight = frameParams2.height = (int) (height / 3.0f);
                    frameParams2.width = (int) (width / 2.0f);
                    centerFrame.getLayoutParams().height = frameHeight;
                    addAdjustorView(1);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frm_count = 4;
                    break frameCountSet;
                }

                case 12: {
                    View view = getLayoutInflater().inflate(R.layout.frame_12, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 and frame2 share a third of the width, 360 px. frame3 takes half the
                    // height, 960 px.
                    int frameWidth = frameParams2.width = (int) (width / 3.0f);
                    frameTwo.getLayoutParams().width = frameWidth;
                    centerFrame.getLayoutParams().height = (int) (height / 2.0f);
                    addAdjustorView(1);
                    addAdjustorView(2);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frm_count = 4;
                    break frameCountSet;
                }

                case 13: {
                    View view = getLayoutInflater().inflate(R.layout.frame_13, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 takes half the width, 540 px. frame1 and frame2 share a third of the
                    // height, 640 px.
                    frameParams2.width = (int) (width / 2.0f);
                    int frameHeight = frameParams2.height = (int) (height / 3.0f);
                    frameTwo.getLayoutParams().height = frameHeight;
                    addAdjustorView(1);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frm_count = 4;
                    break frameCountSet;
                }

                case 14: {
                    View view = getLayoutInflater().inflate(R.layout.frame_14, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    frameParams2 = firstFrame.getLayoutParams();
                    frameParams2.width = (int) (width / 2.0f);
                    // Here frame2 supplies the shared height of 640 px, which frame3 copies.
                    // frame1 is given only a width.
                    int frameHeight = frameTwo.getLayoutParams().height = (int) (height / 3.0f);
                    centerFrame.getLayoutParams().height = frameHeight;
                    addAdjustorView(1);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frm_count = 4;
                    break frameCountSet;
                }

                case 15: {
                    View view = getLayoutInflater().inflate(R.layout.frame_15, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 takes half the height, 960 px. frame2 and frame3 share a third of the
                    // width, 360 px.
                    frameParams2.height = (int) (height / 2.0f);
                    int frameWidth = frameTwo.getLayoutParams().width = (int) (width / 3.0f);
                    centerFrame.getLayoutParams().width = frameWidth;
                    addAdjustorView(1);
                    addAdjustorView(2);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frm_count = 4;
                    break frameCountSet;
                }

                case 16: {
                    View view = getLayoutInflater().inflate(R.layout.frame_16, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    frameParams2 = firstFrame.getLayoutParams();
                    // Modes 15 and 16 size their frames identically and add the same adjustors;
                    // they differ only in the layout inflated.
                    frameParams2.height = (int) (height / 2.0f);
                    int frameWidth = frameTwo.getLayoutParams().width = (int) (width / 3.0f);
                    centerFrame.getLayoutParams().width = frameWidth;
                    addAdjustorView(1);
                    addAdjustorView(2);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frm_count = 4;
                    break frameCountSet;
                }

                case 17: {
                    View view = getLayoutInflater().inflate(R.layout.frame_17, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    // firstParams and frameParams2 refer to the same params object.
                    ViewGroup.LayoutParams firstParams = frameParams2 = firstFrame.getLayoutParams();
                    // 1080 / 4.1 gives 263, so the three sized frames take 789 px together.
                    // frame4's width comes from frame_17.
                    int frameWidth = (int) (width / 4.1f);
                    firstParams.width = frameWidth;
                    frameTwo.getLayoutParams().width = frameWidth;
                    centerFrame.getLayoutParams().width = frameWidth;
                    addAdjustorView(1);
                    addAdjustorView(2);
                    addAdjustorView(3);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frm_count = 4;
                    break frameCountSet;
                }

                case 18: {
                    View view = getLayoutInflater().inflate(R.layout.frame18, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 and frame2 share a third of the height, 640 px. frame3 takes half the
                    // width, 540 px.
                    int frameHeight = frameParams2.height = (int) (height / 3.0f);
                    frameTwo.getLayoutParams().height = frameHeight;
                    centerFrame.getLayoutParams().width = (int) (width / 2.0f);
                    addAdjustorView(1);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frm_count = 4;
                    break frameCountSet;
                }

                case 19: {
                    View view = getLayoutInflater().inflate(R.layout.frame19, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    // The two widths differ on purpose of the divisors: frame2 gets 1080 / 3.0 =
                    // 360 px and frame3 gets 1080 / 3.2 = 337 px. frame1 takes half the height,
                    // 960 px.
                    float widthF = width;
                    secondParams.width = (int) (widthF / 3.0f);
                    frameParams2 = firstFrame.getLayoutParams();
                    frameParams2.height = (int) (height / 2.0f);
                    centerFrame.getLayoutParams().width = (int) (widthF / 3.2f);
                    addAdjustorView(1);
                    addAdjustorView(2);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    frm_count = 4;
                    break frameCountSet;
                }

                case 20: {
                    View view = getLayoutInflater().inflate(R.layout.frame20, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 becomes 348 × 619 px on a 1080 × 1920 canvas, from 1080 / 3.1 and
                    // 1920 / 3.1. frame2 copies the width, and frame4 copies both values.
                    int frameWidth = frameParams2.width = (int) (width / 3.1f);
                    int frameHeight = frameParams2.height = (int) (height / 3.1f);
                    // frameParams2.width already equals frameWidth, so this gives frame2 the same
                    // 348 px.
                    frameTwo.getLayoutParams().width = frameParams2.width;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    // Seven frames are wired here: frame5 to frame7 keep the sizes from frame20.
                    sevenfrm.setOnClickListener(this);
                    frm_count = 7;
                    break frameCountSet;
                }

                case 21: {
                    View view = getLayoutInflater().inflate(R.layout.frame21, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 and frame5 share a third of the height, 640 px. frame2 and frame3
                    // share a third of the width, 360 px.
                    int frameHeight = frameParams2.height = (int) (height / 3.0f);
                    int frameWidth = frameTwo.getLayoutParams().width = (int) (width / 3.0f);
                    centerFrame.getLayoutParams().width = frameWidth;
                    fivefrm.getLayoutParams().height = frameHeight;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    frm_count = 5;
                    break frameCountSet;
                }

                case 22: {
                    View view = getLayoutInflater().inflate(R.layout.frame22, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1, frame2 and frame4 share a third of the width, 360 px. frame1 and
                    // frame5 share a third of the height, 640 px.
                    int frameWidth = (int) (width / 3.0f);
                    frameParams2.width = frameWidth;
                    int frameHeight = frameParams2.height = (int) (height / 3.0f);
                    frameTwo.getLayoutParams().width = frameWidth;
                    fourthFrame.getLayoutParams().width = frameWidth;
                    fivefrm.getLayoutParams().height = frameHeight;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    frm_count = 6;
                    break frameCountSet;
                }

                case 23: {
                    View view = getLayoutInflater().inflate(R.layout.frame23, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    frameParams2 = firstFrame.getLayoutParams();
                    // All six frames take 348 px of width, from 1080 / 3.1. Three such columns
                    // take 1044 px, leaving 36 px of the row unclaimed.
                    int frameWidth = (int) (width / 3.1f);
                    frameParams2.width = frameWidth;
                    float heightF = height;
                    // frame1 and frame5 share 619 px of height, from 1920 / 3.1.
                    int frameHeight = frameParams2.height = (int) (heightF / 3.1f);
                    frameTwo.getLayoutParams().width = frameWidth;
                    ViewGroup.LayoutParams thirdParams = centerFrame.getLayoutParams();
                    thirdParams.width = frameWidth;
                    // frame3 takes 0.62 of the height, 1190 px on 1920. Stacked with one 619 px
                    // frame, that comes to 1809 px.
                    thirdParams.height = (int) (heightF * 0.62f);
                    fourthFrame.getLayoutParams().width = frameWidth;
                    ViewGroup.LayoutParams fifthParams = fivefrm.getLayoutParams();
                    fifthParams.width = frameWidth;
                    fifthParams.height = frameHeight;
                    sixfrm.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 10, 11);
                    // This mode is the only one among 20 to 25 that adds an adjustor on top of
                    // updateAllFrames.
                    addAdjustorView(12);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    frm_count = 6;
                    break frameCountSet;
                }

                case 24: {
                    View view = getLayoutInflater().inflate(R.layout.frame24, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    frameParams2 = firstFrame.getLayoutParams();
                    float widthF = width;
                    // frame1 takes 0.66 of the width: 1080 × 0.66 = 712.8, truncated to 712.
                    // frame3 takes a third, 360 px, so the two sum to 1072 px.
                    frameParams2.width = (int) (0.66f * widthF);
                    // frame1 and frame3 share a third of the height, 640 px.
                    int frameHeight = frameParams2.height = (int) (height / 3.0f);
                    ViewGroup.LayoutParams thirdParams = centerFrame.getLayoutParams();
                    thirdParams.width = (int) (widthF / 3.0f);
                    thirdParams.height = frameHeight;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    frm_count = 6;
                    break frameCountSet;
                }

                case 25: {
                    View view = getLayoutInflater().inflate(R.layout.frame25, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 and frame3 share a third of the height, 640 px. frame2 and frame3
                    // share a third of the width, 360 px.
                    int frameHeight = frameParams2.height = (int) (height / 3.0f);
                    int frameWidth = frameTwo.getLayoutParams().width = (int) (width / 3.0f);
                    ViewGroup.LayoutParams thirdParams = centerFrame.getLayoutParams();
                    thirdParams.width = frameWidth;
                    thirdParams.height = frameHeight;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    frm_count = 5;
                    break frameCountSet;
                }

                case 26: {
                    View view = getLayoutInflater().inflate(R.layout.frame26, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 and frame2 share a third of the height, 640 px. frames 1, 2 and 3
                    // share half the width, 540 px.
                    int frameHeight = frameParams2.height = (int) (height / 3.0f);
                    int frameWidth = (int) (width / 2.0f);
                    frameParams2.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    centerFrame.getLayoutParams().width = frameWidth;
                    addAdjustorView(1);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    frm_count = 6;
                    break frameCountSet;
                }

                case 27: {
                    View view = getLayoutInflater().inflate(R.layout.frame27, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    frameParams2 = firstFrame.getLayoutParams();
                    // height / 2.2 gives 872 px on 1920, shared by frames 1, 2 and 3. width / 3.2
                    // gives 337 px on 1080, shared by frames 1 and 2.
                    int frameHeight = (int) (height / 2.2f);
                    frameParams2.height = frameHeight;
                    int frameWidth = frameParams2.width = (int) (width / 3.2f);
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    centerFrame.getLayoutParams().height = frameHeight;
                    addAdjustorView(1);
                    addAdjustorView(2);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    frm_count = 6;
                    break frameCountSet;
                }

                case 28: {
                    View view = getLayoutInflater().inflate(R.layout.frame28, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    frameParams2 = firstFrame.getLayoutParams();
                    // height / 3.2 gives 600 px on 1920, shared by frame1 and frame2.
                    int frameHeight = frameParams2.height = (int) (height / 3.2f);
                    float widthF = width;
                    // width / 1.7 gives 635 px on 1080, shared by frames 1, 2 and 3.
                    int frameWidth = (int) (widthF / 1.7f);
                    frameParams2.width = frameWidth;
                    // The cast needs frame2's parent in frame28 to be a RelativeLayout, otherwise
                    // it throws ClassCastException.
                    RelativeLayout.LayoutParams frameParams3 = (RelativeLayout.LayoutParams) frameTwo.getLayoutParams();
                    // A quarter-width left margin, 270 px on 1080. With frame2's 635 px width,
                    // margin and frame together span 905 px.
                    frameParams3.leftMargin = (int) (widthF / 4.0f);
                    frameParams3.height = frameHeight;
                    frameParams3.width = frameWidth;
                    centerFrame.getLayoutParams().width = frameWidth;
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    frm_count = 5;
                    break frameCountSet;
                }

                case 29: {
                    View view = getLayoutInflater().inflate(R.layout.frame29, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    frameParams2 = firstFrame.getLayoutParams();
                    // Frames 1, 2 and 3 are 337 × 600 px on a 1080 × 1920 canvas. frame4 copies
                    // only the height and frame5 only the width.
                    int frameHeight = (int) (height / 3.2f);
                    frameParams2.height = frameHeight;
                    int frameWidth = (int) (width / 3.2f);
                    frameParams2.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.height = frameHeight;
                    secondParams.width = frameWidth;
                    ViewGroup.LayoutParams thirdParams = centerFrame.getLayoutParams();
                    thirdParams.width = frameWidth;
                    thirdParams.height = frameHeight;
                    fourthFrame.getLayoutParams().height = frameHeight;
                    fivefrm.getLayoutParams().width = frameWidth;
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    frm_count = 5;
                    break frameCountSet;
                }

                case 30: {
                    View view = getLayoutInflater().inflate(R.layout.frame30, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    frameParams2 = firstFrame.getLayoutParams();
                    float heightF = height;
                    // Frames 1 and 2 are 337 × 600 px from the 3.2 divisor. frame3 gets exact
                    // thirds, 360 × 640 px, which is 23 px wider and 40 px taller. Frames 4 and 5
                    // copy the 337 px width.
                    int frameHeight = frameParams2.height = (int) (heightF / 3.2f);
                    float widthF = width;
                    int frameWidth = (int) (widthF / 3.2f);
                    frameParams2.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    ViewGroup.LayoutParams thirdParams = centerFrame.getLayoutParams();
                    thirdParams.width = (int) (widthF / 3.0f);
                    thirdParams.height = (int) (heightF / 3.0f);
                    fourthFrame.getLayoutParams().width = frameWidth;
                    fivefrm.getLayoutParams().width = frameWidth;
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    frm_count = 5;
                    break frameCountSet;
                }

                case 31: {
                    View view = getLayoutInflater().inflate(R.layout.frame31, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    frameParams2 = firstFrame.getLayoutParams();
                    float heightF = height;
                    // height / 4.1 gives 468 px on 1920, shared by frame1 and frame3. width / 2.1
                    // gives 514 px, shared by frame1 and frame2.
                    int frameHeight = frameParams2.height = (int) (heightF / 4.1f);
                    int frameWidth = frameParams2.width = (int) (width / 2.1f);
                    frameTwo.getLayoutParams().width = frameWidth;
                    centerFrame.getLayoutParams().height = frameHeight;
                    // frame5 takes 914 px, from 1920 / 2.1, nearly twice frame3's 468.
                    fivefrm.getLayoutParams().height = (int) (heightF / 2.1f);
                    FramesActivityUpdater.updateAllFrames(this, 1, 10, 11, 12);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    frm_count = 6;
                    break frameCountSet;
                }

                case 32: {
                    View view = getLayoutInflater().inflate(R.layout.frame32, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frame1 and frame2 share 914 px of height. frame1 takes 514 px of width.
                    int frameHeight = frameParams2.height = (int) (height / 2.1f);
                    float widthF = width;
                    frameParams2.width = (int) (widthF / 2.1f);
                    frameTwo.getLayoutParams().height = frameHeight;
                    // frame3 and frame5 share 263 px of width, from 1080 / 4.1.
                    int frameWidth = centerFrame.getLayoutParams().width = (int) (widthF / 4.1f);
                    fourthFrame.getLayoutParams();
                    fivefrm.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 10);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    frm_count = 6;
                    break frameCountSet;
                }

                case 33: {
                    View view = getLayoutInflater().inflate(R.layout.frame33, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    frameParams2 = firstFrame.getLayoutParams();
                    float heightF = height;
                    // frame1 becomes 514 × 914 px, and frame2 copies the width. frame3 and frame5
                    // share 468 px of height, from 1920 / 4.1.
                    frameParams2.height = (int) (heightF / 2.1f);
                    int frameWidth = frameParams2.width = (int) (width / 2.1f);
                    frameTwo.getLayoutParams().width = frameWidth;
                    int frameHeight = centerFrame.getLayoutParams().height = (int) (heightF / 4.1f);
                    fivefrm.getLayoutParams().height = frameHeight;
                    FramesActivityUpdater.updateAllFrames(this, 1, 10, 11, 12);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    frm_count = 6;
                    break frameCountSet;
                }

                case 34: {
                    View view = getLayoutInflater().inflate(R.layout.frame34, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    frameParams2 = firstFrame.getLayoutParams();
                    // Sizing matches mode 32: frame1 and frame2 914 px high, frame1 514 px wide,
                    // and frame3 and frame5 263 px wide.
                    int frameHeight = frameParams2.height = (int) (height / 2.1f);
                    float widthF = width;
                    frameParams2.width = (int) (widthF / 2.1f);
                    frameTwo.getLayoutParams().height = frameHeight;
                    int frameWidth = centerFrame.getLayoutParams().width = (int) (widthF / 4.1f);
                    fivefrm.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 10);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    frm_count = 6;
                    break frameCountSet;
                }

                case 35: {
                    View view = getLayoutInflater().inflate(R.layout.frame35, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    seighthfrm = view.findViewById(R.id.frame8);
                    frm_11 = view.findViewById(R.id.frame9);
                    frameParams2 = firstFrame.getLayoutParams();
                    // height / 4.2 gives 457 px on 1920, so four rows take 1828 px. Frames 1 to 4,
                    // 6 and 8 all use this height.
                    int frameHeight = (int) (height / 4.2f);
                    frameParams2.height = frameHeight;
                    float widthF = width;
                    // wideWidth is 490 px (1080 / 2.2), used by frame1 and frame8. narrowWidth
                    // below is 348 px (1080 / 3.1), used by frames 3 to 6.
                    int wideWidth = frameParams2.width = (int) (widthF / 2.2f);
                    frameTwo.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams thirdParams = centerFrame.getLayoutParams();
                    thirdParams.height = frameHeight;
                    int narrowWidth = (int) (widthF / 3.1f);
                    thirdParams.width = narrowWidth;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.height = frameHeight;
                    fourthParams.width = narrowWidth;
                    fivefrm.getLayoutParams().width = narrowWidth;
                    ViewGroup.LayoutParams sixthParams = sixfrm.getLayoutParams();
                    sixthParams.height = frameHeight;
                    sixthParams.width = narrowWidth;
                    ViewGroup.LayoutParams eighthParams = seighthfrm.getLayoutParams();
                    eighthParams.height = frameHeight;
                    eighthParams.width = wideWidth;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 4);
                    FramesActivityUpdater.updateAllFrames(this, 10, 11, 12, 14);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    seighthfrm.setOnClickListener(this);
                    frm_11.setOnClickListener(this);
                    // Nine frames, frame1 to frame9, are wired here; frame7 and frame9 keep the
                    // sizes from frame35.
                    frm_count = 9;
                    break frameCountSet;
                }

                case 36: {
                    View view = getLayoutInflater().inflate(R.layout.frame36, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    frameParams2 = firstFrame.getLayoutParams();
                    // Sizing matches mode 28: 600 px rows, 635 px wide frames, and frame2 shifted
                    // by a 270 px left margin. The cast needs frame2's parent in frame36 to be a
                    // RelativeLayout.
                    int frameHeight = frameParams2.height = (int) (height / 3.2f);
                    float widthF = width;
                    int frameWidth = (int) (widthF / 1.7f);
                    frameParams2.width = frameWidth;
                    RelativeLayout.LayoutParams frameParams4 = (RelativeLayout.LayoutParams) frameTwo.getLayoutParams();
                    frameParams4.leftMargin = (int) (widthF / 4.0f);
                    frameParams4.height = frameHeight;
                    frameParams4.width = frameWidth;
                    centerFrame.getLayoutParams().width = frameWidth;
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    frm_count = 3;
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

                // Mask modes build their views through inflateMaskLayout rather than inflating
                // here. That method runs with frm_count already set to this mode's value.
                case 82:
                    frm_count = 5;
                    inflateMaskLayout();
                    break;
                case 83:
                    frm_count = 5;
                    inflateMaskLayout();
                    break;
                case 84:
                    frm_count = 5;
                    inflateMaskLayout();
                    break;
                case 85:
                    frm_count = 5;
                    inflateMaskLayout();
                    break;
                case 86:
                    frm_count = 3;
                    inflateMaskLayout();
                    break;
                case 87:
                    frm_count = 3;
                    inflateMaskLayout();
                    break;
                case 88:
                    frm_count = 3;
                    inflateMaskLayout();
                    break;
                case 89:
                    frm_count = 3;
                    inflateMaskLayout();
                    break;
                case 90:
                    frm_count = 3;
                    inflateMaskLayout();
                    break;
                case 91:
                    frm_count = 3;
                    inflateMaskLayout();
                    break;
                case 92:
                    frm_count = 5;
                    inflateMaskLayout();
                    break;
                case 93:
                    frm_count = 5;
                    inflateMaskLayout();
                    break;
                case 94:
                    frm_count = 3;
                    inflateMaskLayout();
                    break;
                case 95:
                    frm_count = 3;
                    inflateMaskLayout();
                    break;
                case 96:
                    frm_count = 3;
                    inflateMaskLayout();
                    break;
                case 97:
                    frm_count = 3;
                    inflateMaskLayout();
                    break;

                // Modes 130 to 145 end with a plain break, which leaves only the switch and not
                // the labeled block.
                case 130: {
                    View view = getLayoutInflater().inflate(R.layout.frame130, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    frameParams2 = firstFrame.getLayoutParams();
                    float heightF = height;
                    // frame1 and frame7 share 619 px of height, from 1920 / 3.1. frames 1, 2 and 7
                    // share 514 px of width, from 1080 / 2.1.
                    int frameHeight = frameParams2.height = (int) (heightF / 3.1f);
                    int frameWidth = (int) (width / 2.1f);
                    frameParams2.width = frameWidth;
                    frameTwo.getLayoutParams().width = frameWidth;
                    ViewGroup.LayoutParams seventhParams = sevenfrm.getLayoutParams();
                    seventhParams.height = frameHeight;
                    seventhParams.width = frameWidth;
                    // frame3 and frame5 share 468 px of height, from 1920 / 4.1.
                    int smallHeight = centerFrame.getLayoutParams().height = (int) (heightF / 4.1f);
                    fivefrm.getLayoutParams().height = smallHeight;
                    FramesActivityUpdater.updateAllFrames(this, 1, 10, 11, 12);
                    addAdjustorView(14);
                    addAdjustorView(15);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    frm_count = 7;
                    break;
                }

                case 131: {
                    View view = getLayoutInflater().inflate(R.layout.frame131, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    frameParams2 = firstFrame.getLayoutParams();
                    // All seven frames are 640 px high. frame1 and frame2 are 337 px wide; frames
                    // 4 to 7 are 540 px, half the width.
                    int frameHeight = (int) (height / 3.0f);
                    frameParams2.height = frameHeight;
                    float widthF = width;
                    int frameWidth = frameParams2.width = (int) (widthF / 3.2f);
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    centerFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    int halfWidth = (int) (widthF / 2.0f);
                    fourthParams.width = halfWidth;
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fivefrm.getLayoutParams();
                    fifthParams.width = halfWidth;
                    fifthParams.height = frameHeight;
                    ViewGroup.LayoutParams sixthParams = sixfrm.getLayoutParams();
                    sixthParams.width = halfWidth;
                    sixthParams.height = frameHeight;
                    ViewGroup.LayoutParams seventhParams = sevenfrm.getLayoutParams();
                    seventhParams.width = halfWidth;
                    seventhParams.height = frameHeight;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    frm_count = 7;
                    break;
                }

                case 132: {
                    View view = getLayoutInflater().inflate(R.layout.frame132, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frames 1, 2, 4 and 5 become 337 × 640 px. frame3 and frame6 take only the
                    // 640 px height.
                    int frameHeight = (int) (height / 3.0f);
                    frameParams2.height = frameHeight;
                    int frameWidth = (int) (width / 3.2f);
                    frameParams2.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    centerFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fivefrm.getLayoutParams();
                    fifthParams.width = frameWidth;
                    fifthParams.height = frameHeight;
                    sixfrm.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams seventhParams = sevenfrm.getLayoutParams();
                    seventhParams.height = frameHeight;
                    // frame7 gets the raw canvas width, 1080 px. If the canvas params hold
                    // MATCH_PARENT or WRAP_CONTENT, that constant passes straight through to
                    // frame7.
                    seventhParams.width = width;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 4);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    frm_count = 7;
                    break;
                }

                case 133: {
                    View view = getLayoutInflater().inflate(R.layout.frame133, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    frameParams2 = firstFrame.getLayoutParams();
                    // Sizing matches mode 132, including the full-width frame7. The layout and the
                    // codes passed to updateAllFrames differ, and no adjustors are added.
                    int frameHeight = (int) (height / 3.0f);
                    frameParams2.height = frameHeight;
                    int frameWidth = (int) (width / 3.2f);
                    frameParams2.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    centerFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fivefrm.getLayoutParams();
                    fifthParams.width = frameWidth;
                    fifthParams.height = frameHeight;
                    sixfrm.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams seventhParams = sevenfrm.getLayoutParams();
                    seventhParams.height = frameHeight;
                    seventhParams.width = width;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    frm_count = 7;
                    break;
                }

                case 134: {
                    View view = getLayoutInflater().inflate(R.layout.frame46, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    seighthfrm = view.findViewById(R.id.frame8);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frames 1, 2, 6 and 7 share a third of the width, 360 px. frames 1, 4, 5 and
                    // 6 share a quarter of the height, 480 px.
                    int frameWidth = (int) (width / 3.0f);
                    frameParams2.width = frameWidth;
                    int frameHeight = (int) (height / 4.0f);
                    frameParams2.height = frameHeight;
                    frameTwo.getLayoutParams().width = frameWidth;
                    fourthFrame.getLayoutParams().height = frameHeight;
                    fivefrm.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams sixthParams = sixfrm.getLayoutParams();
                    sixthParams.width = frameWidth;
                    sixthParams.height = frameHeight;
                    sevenfrm.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 4);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    addAdjustorView(12);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    seighthfrm.setOnClickListener(this);
                    frm_count = 8;
                    break;
                }

                case 135: {
                    View view = getLayoutInflater().inflate(R.layout.frame43, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    seighthfrm = view.findViewById(R.id.frame8);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frames 1, 2, 5, 6 and 7 share a third of the width, 360 px. frame1 and
                    // frame5 share a third of the height, 640 px.
                    int frameWidth = (int) (width / 3.0f);
                    frameParams2.width = frameWidth;
                    int frameHeight = frameParams2.height = (int) (height / 3.0f);
                    frameTwo.getLayoutParams().width = frameWidth;
                    fourthFrame.getLayoutParams();
                    ViewGroup.LayoutParams fifthParams = fivefrm.getLayoutParams();
                    fifthParams.width = frameWidth;
                    fifthParams.height = frameHeight;
                    sixfrm.getLayoutParams().width = frameWidth;
                    sevenfrm.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    seighthfrm.setOnClickListener(this);
                    frm_count = 8;
                    break;
                }

                case 136: {
                    View view = getLayoutInflater().inflate(R.layout.frame42, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    seighthfrm = view.findViewById(R.id.frame8);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frames 1, 2, 4, 6 and 7 share a third of the width, 360 px. frame1 and
                    // frame5 share a third of the height, 640 px.
                    int frameWidth = (int) (width / 3.0f);
                    frameParams2.width = frameWidth;
                    int frameHeight = frameParams2.height = (int) (height / 3.0f);
                    frameTwo.getLayoutParams().width = frameWidth;
                    fourthFrame.getLayoutParams().width = frameWidth;
                    fivefrm.getLayoutParams().height = frameHeight;
                    sixfrm.getLayoutParams().width = frameWidth;
                    sevenfrm.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    seighthfrm.setOnClickListener(this);
                    frm_count = 8;
                    break;
                }

                case 137: {
                    View view = getLayoutInflater().inflate(R.layout.frame137, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    seighthfrm = view.findViewById(R.id.frame8);
                    frameParams2 = firstFrame.getLayoutParams();
                    // All eight frames are 640 px high. frames 1, 2, 6, 7 and 8 are 337 px wide;
                    // frame4 and frame5 are 540 px.
                    int frameHeight = (int) (height / 3.0f);
                    frameParams2.height = frameHeight;
                    float widthF = width;
                    int frameWidth = (int) (widthF / 3.2f);
                    frameParams2.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    centerFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    int halfWidth = fourthParams.width = (int) (widthF / 2.0f);
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fivefrm.getLayoutParams();
                    fifthParams.width = halfWidth;
                    fifthParams.height = frameHeight;
                    ViewGroup.LayoutParams sixthParams = sixfrm.getLayoutParams();
                    sixthParams.width = frameWidth;
                    sixthParams.height = frameHeight;
                    ViewGroup.LayoutParams seventhParams = sevenfrm.getLayoutParams();
                    seventhParams.width = frameWidth;
                    seventhParams.height = frameHeight;
                    ViewGroup.LayoutParams eighthParams = seighthfrm.getLayoutParams();
                    eighthParams.width = frameWidth;
                    eighthParams.height = frameHeight;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 4);
                    addAdjustorView(5);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    seighthfrm.setOnClickListener(this);
                    frm_count = 8;
                    break;
                }

                case 138: {
                    View view = getLayoutInflater().inflate(R.layout.frame148, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    seighthfrm = view.findViewById(R.id.frame8);
                    frameParams2 = firstFrame.getLayoutParams();
                    // All eight frames take a quarter of the width, 270 px on 1080. frame1 and
                    // frame5 are a quarter high, 480 px.
                    int frameWidth = (int) (width / 4.0f);
                    frameParams2.width = frameWidth;
                    int frameHeight = frameParams2.height = (int) (height / 4.0f);
                    frameTwo.getLayoutParams().width = frameWidth;
                    ViewGroup.LayoutParams thirdParams = centerFrame.getLayoutParams();
                    thirdParams.width = frameWidth;
                    // This uses integer arithmetic, multiplying before dividing: 1920 × 3 / 4 =
                    // 1440, and with the 480 px quarter it fills all 1920 px. For a 1001 px canvas
                    // the parts are 750 and 250, one pixel short. frame7 copies this height.
                    int tallHeight = thirdParams.height = height * 3 / 4;
                    fourthFrame.getLayoutParams().width = frameWidth;
                    ViewGroup.LayoutParams fifthParams = fivefrm.getLayoutParams();
                    fifthParams.width = frameWidth;
                    fifthParams.height = frameHeight;
                    sixfrm.getLayoutParams().width = frameWidth;
                    ViewGroup.LayoutParams seventhParams = sevenfrm.getLayoutParams();
                    seventhParams.width = frameWidth;
                    seventhParams.height = tallHeight;
                    seighthfrm.getLayoutParams().width = frameWidth;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 10);
                    addAdjustorView(11);
                    addAdjustorView(12);
                    addAdjustorView(14);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    seighthfrm.setOnClickListener(this);
                    frm_count = 8;
                    break;
                }

                case 139: {
                    View view = getLayoutInflater().inflate(R.layout.frame38, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    seighthfrm = view.findViewById(R.id.frame8);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frames 1, 2 and 3 become 263 × 960 px: a quarter width from 1080 / 4.1 and
                    // half the height.
                    int frameHeight = (int) (height / 2.0f);
                    frameParams2.height = frameHeight;
                    int frameWidth = (int) (width / 4.1f);
                    frameParams2.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    ViewGroup.LayoutParams thirdParams = centerFrame.getLayoutParams();
                    thirdParams.height = frameHeight;
                    thirdParams.width = frameWidth;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 10);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    seighthfrm.setOnClickListener(this);
                    frm_count = 8;
                    break;
                }

                case 140: {
                    View view = getLayoutInflater().inflate(R.layout.frame37, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    seighthfrm = view.findViewById(R.id.frame8);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frames 1, 2 and 3 become 540 × 480 px: half the width and a quarter of the
                    // height.
                    int frameHeight = (int) (height / 4.0f);
                    frameParams2.height = frameHeight;
                    int frameWidth = (int) (width / 2.0f);
                    frameParams2.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    ViewGroup.LayoutParams thirdParams = centerFrame.getLayoutParams();
                    thirdParams.width = frameWidth;
                    thirdParams.height = frameHeight;
                    FramesActivityUpdater.updateAllFrames(this, 1, 10, 11, 12);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    seighthfrm.setOnClickListener(this);
                    frm_count = 8;
                    break;
                }

                case 141: {
                    View view = getLayoutInflater().inflate(R.layout.frame47, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    seighthfrm = view.findViewById(R.id.frame8);
                    frm_11 = view.findViewById(R.id.frame9);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frames 1, 2, 4 and 5 become 337 × 640 px. frame3 takes only the 640 px
                    // height.
                    int frameHeight = (int) (height / 3.0f);
                    frameParams2.height = frameHeight;
                    int frameWidth = (int) (width / 3.2f);
                    frameParams2.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    centerFrame.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fivefrm.getLayoutParams();
                    fifthParams.width = frameWidth;
                    fifthParams.height = frameHeight;
                    fivefrm.getLayoutParams().height = frameHeight;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 10, 11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    seighthfrm.setOnClickListener(this);
                    frm_11.setOnClickListener(this);
                    frm_count = 9;
                    break;
                }

                case 142: {
                    View view = getLayoutInflater().inflate(R.layout.frame48, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    seighthfrm = view.findViewById(R.id.frame8);
                    frm_11 = view.findViewById(R.id.frame9);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frames 1, 2 and 3 become 263 × 960 px.
                    int frameHeight = (int) (height / 2.0f);
                    frameParams2.height = frameHeight;
                    float widthF = width;
                    int frameWidth = (int) (widthF / 4.1f);
                    frameParams2.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    ViewGroup.LayoutParams thirdParams = centerFrame.getLayoutParams();
                    thirdParams.height = frameHeight;
                    thirdParams.width = frameWidth;
                    // frame9 takes a fifth of the width, 216 px on 1080.
                    frm_11.getLayoutParams().width = (int) (widthF / 5.0f);
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 4);
                    addAdjustorView(10);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    seighthfrm.setOnClickListener(this);
                    frm_11.setOnClickListener(this);
                    frm_count = 9;
                    break;
                }

                case 143: {
                    View view = getLayoutInflater().inflate(R.layout.frame143, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    seighthfrm = view.findViewById(R.id.frame8);
                    frm_11 = view.findViewById(R.id.frame9);
                    frameParams2 = firstFrame.getLayoutParams();
                    // frames 1 to 8 are all 640 px high. Widths are 263 px for frames 1 to 4, 337
                    // px for frame5 and frame6, and 540 px for frame8. frame7 gets only a height,
                    // and frame9 keeps its size from frame143.
                    int frameHeight = (int) (height / 3.0f);
                    frameParams2.height = frameHeight;
                    float widthF = width;
                    int frameWidth = (int) (widthF / 4.1f);
                    frameParams2.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.width = frameWidth;
                    secondParams.height = frameHeight;
                    ViewGroup.LayoutParams thirdParams = centerFrame.getLayoutParams();
                    thirdParams.height = frameHeight;
                    thirdParams.width = frameWidth;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fivefrm.getLayoutParams();
                    int midWidth = fifthParams.width = (int) (widthF / 3.2f);
                    fifthParams.height = frameHeight;
                    ViewGroup.LayoutParams sixthParams = sixfrm.getLayoutParams();
                    sixthParams.height = frameHeight;
                    sixthParams.width = midWidth;
                    sevenfrm.getLayoutParams().height = frameHeight;
                    ViewGroup.LayoutParams eighthParams = seighthfrm.getLayoutParams();
                    eighthParams.height = frameHeight;
                    eighthParams.width = (int) (widthF / 2.0f);
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 4);
                    FramesActivityUpdater.updateAllFrames(this, 5, 6, 10, 11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    seighthfrm.setOnClickListener(this);
                    frm_11.setOnClickListener(this);
                    frm_count = 9;
                    break;
                }

                case 144: {
                    View view = getLayoutInflater().inflate(R.layout.frame144, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    seighthfrm = view.findViewById(R.id.frame8);
                    frm_11 = view.findViewById(R.id.frame9);
                    frameParams2 = firstFrame.getLayoutParams();
                    // All nine frames are 640 px high. Widths are 263 px for frames 1 to 4, 540 px
                    // for frame5 and frame6, and 337 px for frames 7 to 9.
                    int frameHeight = (int) (height / 3.0f);
                    frameParams2.height = frameHeight;
                    float widthF = width;
                    int frameWidth = (int) (widthF / 4.1f);
                    frameParams2.width = frameWidth;
                    ViewGroup.LayoutParams secondParams = frameTwo.getLayoutParams();
                    secondParams.height = frameHeight;
                    secondParams.width = frameWidth;
                    ViewGroup.LayoutParams thirdParams = centerFrame.getLayoutParams();
                    thirdParams.height = frameHeight;
                    thirdParams.width = frameWidth;
                    ViewGroup.LayoutParams fourthParams = fourthFrame.getLayoutParams();
                    fourthParams.width = frameWidth;
                    fourthParams.height = frameHeight;
                    ViewGroup.LayoutParams fifthParams = fivefrm.getLayoutParams();
                    fifthParams.height = frameHeight;
                    int halfWidth = fifthParams.width = (int) (widthF / 2.0f);
                    ViewGroup.LayoutParams sixthParams = sixfrm.getLayoutParams();
                    sixthParams.height = frameHeight;
                    sixthParams.width = halfWidth;
                    ViewGroup.LayoutParams seventhParams = sevenfrm.getLayoutParams();
                    seventhParams.height = frameHeight;
                    int midWidth = (int) (widthF / 3.2f);
                    seventhParams.width = midWidth;
                    ViewGroup.LayoutParams eighthParams = seighthfrm.getLayoutParams();
                    eighthParams.height = frameHeight;
                    eighthParams.width = midWidth;
                    ViewGroup.LayoutParams ninthParams = frm_11.getLayoutParams();
                    ninthParams.height = frameHeight;
                    ninthParams.width = midWidth;
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 4);
                    addAdjustorView(5);
                    addAdjustorView(10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    seighthfrm.setOnClickListener(this);
                    frm_11.setOnClickListener(this);
                    frm_count = 9;
                    break;
                }

                case 145: {
                    View view = getLayoutInflater().inflate(R.layout.frame145, canvasLayout, false);
                    canvasLayout.addView(view);
                    firstFrame = view.findViewById(R.id.frame1);
                    frameTwo = view.findViewById(R.id.frame2);
                    centerFrame = view.findViewById(R.id.frame3);
                    fourthFrame = view.findViewById(R.id.frame4);
                    fivefrm = view.findViewById(R.id.frame5);
                    sixfrm = view.findViewById(R.id.frame6);
                    sevenfrm = view.findViewById(R.id.frame7);
                    seighthfrm = view.findViewById(R.id.frame8);
                    frm_11 = view.findViewById(R.id.frame9);
                    frameParams2 = firstFrame.getLayoutParams();
                    int frameHeight = (int) (height / 3.0f);
                    frameParams2.height = frameHeight;
                    // frame1 becomes 263 × 640 px, and frame2 copies the width. frame4 gets the
                    // same 263 × 640 px.
                    int frameWidth = (int) (width / 4.1f);
                    frameParams2.width = frameWidth;
                    frameTwo.getLayoutParams().width = frameWidth;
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
                    FramesActivityUpdater.updateAllFrames(this, 1, 2, 3, 10);
                    addAdjustorView(11);
                    firstFrame.setOnClickListener(this);
                    frameTwo.setOnClickListener(this);
                    centerFrame.setOnClickListener(this);
                    fourthFrame.setOnClickListener(this);
                    fivefrm.setOnClickListener(this);
                    sixfrm.setOnClickListener(this);
                    sevenfrm.setOnClickListener(this);
                    seighthfrm.setOnClickListener(this);
                    frm_11.setOnClickListener(this);
                    frm_count = 9;
                    break;
                }

                // Unlisted modes, such as 46 to 54, 78 to 81, 98 to 129 and anything above 145,
                // add no views and leave the frame fields unchanged.
                default:
                    break;
            }
            frm_count = 1;
        }

        // Runs for every mode, including those that added no views to the canvas.
        setFrameBackgrounds(frm_count);
    }
}
