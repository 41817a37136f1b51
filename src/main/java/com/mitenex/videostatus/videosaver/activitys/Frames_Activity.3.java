package com.mitenex.videostatus.videosaver.activitys;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import java.util.ArrayList;

import app.album.adapter.BoxImageAdapter;
import app.album.adapter.CollageBgAdapter;
import app.album.adapter.RatioAdapter;
import base.BaseActivity;
import app.ads.manager.ActionHost;

/**
 * Editing screen whose frames are laid out according to layoutMode. The activity is its own click,
 * seek bar and touch listener, and it is also the callback for the ratio, background and box image
 * adapters. arrangeFrames passes the width and height reported for a divider view on to the frames
 * that divider touches in the current mode.
 */
public class Frames_Activity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnTouchListener, RatioAdapter.RatioListener, CollageBgAdapter.BgSelectionListener, BoxImageAdapter.ItemListener,
        ActionHost {
    public Animation animation;

    public View adjustorView;
    public View adjustorViewV;
    /**
     * These are the frames arrangeFrames may hand to a resize call, and which ones a mode uses
     * depends on layoutMode. Modes 35, 135 and 136 read getWidth or getHeight from some of them
     * before calling. Any frame those modes read must be non-null whenever the matching divider is
     * reported, or a NullPointerException is thrown.
     */
    public FrameLayout frame7, frameTwo, fourthFrame;
    public FrameLayout firstFrame, centerFrame, eighthFrame, eighthFrame2, eleventhFrame, bottomRightFrame;
    /**
     * centerFrameHeight is passed only to resizeSingleHeight, in modes 16, 21 and 34.
     * fallbackWidth is passed only to resizeSingleWidth, in modes 19 and 21. Both are read at call
     * time, and a field that was never assigned is 0.
     */
    public int centerFrameHeight, fallbackWidth;
    public boolean clickLocked = false;
    public boolean isPaused = false;
    public boolean isEditing = false;
    /**
     * layoutMode selects the branch in arrangeFrames. Only 2–27, 31–35 and 130–145 have branches
     * there. Any other value makes arrangeFrames return without passing any frame to a resize
     * method.
     */
    public int layoutMode;
    public int borderScale = 50;
    public ArrayList<Integer> frameIds = new ArrayList<>();

    /**
     * Returning true from onDoubleTap reports the double tap to GestureDetector as handled.
     * Nothing else is done with the event here.
     */
    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }
    }


    // Resizes the frames next to the divider with the given id for the current layout.
    @SuppressLint("ResourceType")
    public final void arrangeFrames(View v, int width, int height) {
        // The mode is read once, so all three levels of the nested switch below test the same
        // value.
        int i = layoutMode;
        // Dispatch has two levels: layoutMode picks the case, then v.getId() picks the divider
        // within it. Divider ids are bare integers. Ids 1–6 always lead to a width call
        // (resizeWidthsWithPanels, resizeSingleWidth, resizeMixedWidths or
        // resizeWidthsWithSecondary). Ids 10, 11, 12, 14 and 15 always lead to a height call
        // (resizeHeightsWithSecondary, resizeSingleHeight or resizeMixedHeights). Id 13 is never
        // matched. A divider only takes effect if its view carries one of these exact numeric ids;
        // a view whose id is not listed for the current mode makes no call.
        switch (i) {
            // Mode 2 reacts to divider 1 alone and passes firstFrame and frameTwo. Any other id
            // makes no call.
            case 2:
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            null,
                            null,
                            frameTwo,
                            null, null, null);
                }
                // Every case ends in a return, so no mode falls through into the next one.
                // Removing one would also run the following mode's checks for the same divider.
                return;
            // Mode 3 uses the same two frames as mode 2, but they are driven by divider 10 and go
            // through the height path.
            case 3:
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            null,
                            null,
                            frameTwo,
                            null, null, null);
                }
                return;
            // In mode 4, divider 1 passes firstFrame and frameTwo, and divider 2 passes frameTwo
            // and centerFrame. frameTwo therefore takes part in both drags.
            case 4:
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            frameTwo,
                            null,
                            frameTwo,
                            null, null, null);
                }
                // Within a case the id checks exclude each other, because getId() returns one
                // value per call. At most one resize runs, and the order of the checks has no
                // effect.
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            frameTwo,
                            null,
                            null,
                            centerFrame,
                            null, null, null);
                }
                return;
            // Modes 5, 7 and 8 pass identical arguments for dividers 1 and 10. Whatever separates
            // them lies outside this method.
            case 5:
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            null,
                            null,
                            centerFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            null,
                            null,
                            frameTwo,
                            null,
                            firstFrame, null);
                }
                return;
            // Unlike mode 5, divider 10 here passes frameTwo and centerFrame rather than
            // firstFrame and centerFrame.
            case 6:
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            null,
                            null,
                            frameTwo,
                            null,
                            frameTwo, null);
                }
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            frameTwo,
                            null,
                            null,
                            centerFrame,
                            null,
                            null, null);
                    return;
                }
                return;
            case 7:
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            null,
                            null,
                            frameTwo,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            null,
                            null,
                            centerFrame,
                            null,
                            firstFrame, null);
                    return;
                }
                return;
            case 8:
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            null,
                            null,
                            frameTwo,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            null,
                            null,
                            centerFrame,
                            null,
                            firstFrame, null);
                    return;
                }
                return;
            // Mode 9 answers to dividers 10, 11 and 1. In all three calls frameTwo sits in the
            // second-to-last frame argument.
            case 9:
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            frameTwo,
                            null,
                            frameTwo,
                            null, frameTwo, null);
                }
                if (v.getId() == 11) {
                    resizeHeightsWithSecondary(v, width, height,
                            frameTwo,
                            null,
                            null,
                            fourthFrame,
                            null, frameTwo, null);
                }
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            frameTwo,
                            null,
                            null,
                            centerFrame,
                            null, frameTwo, null);
                    return;
                }
                return;
            // Mode 10 chains three dividers: 10 passes firstFrame and frameTwo, 1 passes
            // firstFrame and centerFrame, and 2 passes centerFrame and fourthFrame.
            case 10:
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            null,
                            null,
                            frameTwo,
                            null, firstFrame, null);
                }
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            centerFrame,
                            null,
                            centerFrame,
                            null, firstFrame, null);
                }
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            centerFrame,
                            null,
                            null,
                            fourthFrame,
                            null, null, null);
                    return;
                }
                return;
            case 11:
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            centerFrame,
                            null,
                            centerFrame,
                            null, firstFrame, null);
                }
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            null,
                            null,
                            frameTwo,
                            null, firstFrame, null);
                }
                if (v.getId() == 11) {
                    resizeHeightsWithSecondary(v, width, height,
                            centerFrame,
                            null,
                            null,
                            fourthFrame,
                            null, null, null);
                    return;
                }
                return;
            // In mode 12, divider 10 passes centerFrame and fourthFrame and does not involve
            // firstFrame. Dividers 1 and 2 cover firstFrame, frameTwo and centerFrame.
            case 12:
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height, centerFrame, null, null, fourthFrame, null, null, null);
                }
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            frameTwo,
                            null,
                            frameTwo, null, null, null);
                }
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            frameTwo,
                            null,
                            null,
                            centerFrame,
                            null, centerFrame, null);
                    return;
                }
                return;
            case 13:
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            frameTwo,
                            null,
                            frameTwo,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            null,
                            null,
                            fourthFrame,
                            null, firstFrame, null);
                }
                if (v.getId() == 11) {
                    resizeHeightsWithSecondary(v, width, height, frameTwo, null, null, centerFrame, null, null, null);
                    return;
                }
                return;
            case 14:
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height, frameTwo, centerFrame, null, centerFrame, null, null, null);
                }
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            null,
                            null,
                            frameTwo,
                            null, frameTwo, null);
                }
                if (v.getId() == 11) {
                    resizeHeightsWithSecondary(v, width, height, centerFrame, null, null, fourthFrame, null, null, null);
                    return;
                }
                return;
            case 15:
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            null,
                            null,
                            frameTwo,
                            null, frameTwo, null);
                }
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            frameTwo,
                            centerFrame,
                            null,
                            centerFrame,
                            null, null, null);
                }
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            centerFrame,
                            null,
                            null,
                            fourthFrame,
                            null, null, null);
                    return;
                }
                return;
            // Here divider 10 goes through resizeSingleHeight with firstFrame, centerFrame and the
            // current centerFrameHeight. Dividers 1 and 2 take the width path. If
            // centerFrameHeight was never set, 0 is passed.
            case 16:
                if (v.getId() == 10) {
                    resizeSingleHeight(v, width, height, null, firstFrame, null, firstFrame, null, centerFrame, centerFrameHeight);
                }
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            frameTwo,
                            centerFrame,
                            null,
                            centerFrame,
                            null,
                            centerFrame, null);
                }
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            centerFrame,
                            null,
                            null,
                            fourthFrame,
                            null,
                            centerFrame, null);
                    return;
                }
                return;
            // Mode 17 reacts only to width dividers 1, 2 and 3. A height divider id reported in
            // this mode makes no call.
            case 17:
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            frameTwo,
                            null,
                            frameTwo,
                            null, null, null);
                }
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            frameTwo,
                            centerFrame,
                            null,
                            centerFrame,
                            null, null, null);
                }
                if (v.getId() == 3) {
                    resizeWidthsWithPanels(v, width, height,
                            centerFrame,
                            null,
                            null,
                            fourthFrame,
                            null, null, null);
                    return;
                }
                return;
            case 18:
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height, firstFrame, frameTwo, null, frameTwo, null, null, null);
                }
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height, centerFrame, null, null, fourthFrame, null, null, null);
                }
                if (v.getId() == 11) {
                    resizeHeightsWithSecondary(v, width, height,
                            frameTwo,
                            null,
                            null,
                            centerFrame,
                            null, centerFrame, null);
                    return;
                }
                return;
            // In mode 19, divider 1 goes through resizeSingleWidth with the current fallbackWidth.
            // Divider 10 passes both centerFrame and firstFrame in the last two frame arguments.
            case 19:
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            null,
                            null,
                            centerFrame,
                            null, centerFrame, firstFrame);
                }
                if (v.getId() == 1) {
                    resizeSingleWidth(v, width, height, null, frameTwo, centerFrame, frameTwo, null, firstFrame,
                            fallbackWidth);
                }
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            centerFrame,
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
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            fourthFrame,
                            null,
                            fourthFrame,
                            null, firstFrame, fourthFrame);
                }
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            fourthFrame,
                            null,
                            fourthFrame,
                            null, firstFrame, fourthFrame);
                }
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            fourthFrame,
                            null,
                            null,
                            bottomRightFrame,
                            null, fourthFrame, null);
                }
                if (v.getId() == 11) {
                    resizeHeightsWithSecondary(v, width, height,
                            fourthFrame,
                            null,
                            null,
                            eighthFrame,
                            null,
                            fourthFrame, null);
                    return;
                }
                return;
            // Mode 21 uses both single-value paths. Divider 1 passes fallbackWidth to
            // resizeSingleWidth, and divider 11 passes centerFrameHeight to resizeSingleHeight, so
            // both fields affect this mode.
            case 21:
                if (v.getId() == 1) {
                    resizeSingleWidth(v, width, height, null, frameTwo, centerFrame, frameTwo, null, firstFrame,
                            fallbackWidth);
                }
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            centerFrame,
                            fourthFrame,
                            null,
                            fourthFrame,
                            null, centerFrame, null);
                }
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            centerFrame,
                            null,
                            centerFrame,
                            null, firstFrame, centerFrame);
                }
                if (v.getId() == 11) {
                    resizeSingleHeight(v, width, height, null, bottomRightFrame, null, bottomRightFrame, null, centerFrame, centerFrameHeight);
                    return;
                }
                return;
            case 22:
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            frameTwo,
                            null,
                            frameTwo,
                            null,
                            firstFrame, bottomRightFrame);
                }
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            frameTwo,
                            null,
                            null,
                            centerFrame,
                            null, null, null);
                }
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            bottomRightFrame,
                            null,
                            bottomRightFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 11) {
                    resizeHeightsWithSecondary(v, width, height,
                            bottomRightFrame,
                            null,
                            null,
                            eighthFrame,
                            null, null, null);
                    return;
                }
                return;
            // Mode 23 answers to five dividers: width dividers 1 and 2, and height dividers 10, 11
            // and 12.
            case 23:
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            centerFrame,
                            null,
                            centerFrame,
                            null,
                            firstFrame, centerFrame);
                }
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            centerFrame,
                            null,
                            null,
                            bottomRightFrame,
                            null,
                            centerFrame, bottomRightFrame);
                }
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            null,
                            null,
                            frameTwo,
                            null, firstFrame, null);
                }
                if (v.getId() == 11) {
                    resizeHeightsWithSecondary(v, width, height,
                            centerFrame,
                            null,
                            null,
                            fourthFrame,
                            null, centerFrame, null);
                }
                if (v.getId() == 12) {
                    resizeHeightsWithSecondary(v, width, height,
                            bottomRightFrame,
                            null,
                            null,
                            eighthFrame,
                            null, null, null);
                    return;
                }
                return;
            case 24:
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            null,
                            centerFrame,
                            frameTwo,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            centerFrame,
                            null,
                            null,
                            fourthFrame,
                            null,
                            centerFrame, null);
                }
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            centerFrame,
                            null,
                            centerFrame,
                            null,
                            centerFrame, firstFrame);
                }
                if (v.getId() == 11) {
                    resizeHeightsWithSecondary(v, width, height,
                            centerFrame,
                            null,
                            null,
                            bottomRightFrame,
                            null,
                            centerFrame, null);
                    return;
                }
                return;
            case 25:
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            frameTwo,
                            centerFrame,
                            null,
                            centerFrame,
                            null,
                            centerFrame, null);
                }
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            centerFrame,
                            null,
                            null,
                            fourthFrame,
                            null,
                            centerFrame, null);
                }
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            centerFrame,
                            null,
                            centerFrame,
                            null,
                            centerFrame, frameTwo);
                }
                if (v.getId() == 11) {
                    resizeHeightsWithSecondary(v, width, height,
                            centerFrame,
                            null,
                            null,
                            bottomRightFrame,
                            null,
                            centerFrame, null);
                    return;
                }
                return;
            // Mode 26 answers to dividers 1, 10 and 11. There is no divider 2 branch here, unlike
            // mode 27.
            case 26:
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            null,
                            null,
                            fourthFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            frameTwo,
                            null,
                            frameTwo,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 11) {
                    resizeHeightsWithSecondary(v, width, height, frameTwo, null, null, centerFrame, null, null, null);
                    return;
                }
                return;
            case 27:
                if (v.getId() == 1) {
                    resizeWidthsWithPanels(v, width, height,
                            firstFrame,
                            frameTwo,
                            null,
                            frameTwo,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 10) {
                    resizeHeightsWithSecondary(v, width, height,
                            firstFrame,
                            null,
                            null,
                            fourthFrame,
                            null,
                            firstFrame, null);
                }
                if (v.getId() == 2) {
                    resizeWidthsWithPanels(v, width, height,
                            frameTwo,
                            null,
                            null,
                            centerFrame,
                            null, null, null);
                    return;
                }
                return;
            // Modes outside 2–27 continue here. This switch tests the same i and handles 31–35.
            default:
                switch (i) {
                    case 31:
                        if (v.getId() == 1) {
                            resizeWidthsWithPanels(v, width, height,
                                    firstFrame,
                                    null,
                                    null,
                                    bottomRightFrame,
                                    null,
                                    firstFrame, null);
                        }
                        if (v.getId() == 10) {
                            resizeHeightsWithSecondary(v, width, height,
                                    firstFrame,
                                    frameTwo,
                                    null,
                                    frameTwo,
                                    null,
                                    firstFrame, null);
                        }
                        if (v.getId() == 11) {
                            resizeHeightsWithSecondary(v, width, height,
                                    bottomRightFrame,
                                    centerFrame,
                                    firstFrame,
                                    centerFrame,
                                    null, null, null);
                        }
                        if (v.getId() == 12) {
                            resizeHeightsWithSecondary(v, width, height, centerFrame, null, null, fourthFrame, null, null, null);
                            return;
                        }
                        return;
                    // In mode 32, divider 1 passes centerFrame and fourthFrame, while divider 2
                    // passes firstFrame, bottomRightFrame and centerFrame.
                    case 32:
                        if (v.getId() == 10) {
                            resizeHeightsWithSecondary(v, width, height,
                                    firstFrame,
                                    null,
                                    null,
                                    centerFrame,
                                    null, centerFrame, null);
                        }
                        if (v.getId() == 1) {
                            resizeWidthsWithPanels(v, width, height, centerFrame, null, null, fourthFrame, null, null, null);
                        }
                        if (v.getId() == 2) {
                            resizeWidthsWithPanels(v, width, height,
                                    firstFrame,
                                    bottomRightFrame,
                                    centerFrame,
                                    bottomRightFrame,
                                    null,
                                    firstFrame, null);
                        }
                        if (v.getId() == 3) {
                            resizeWidthsWithPanels(v, width, height, bottomRightFrame, eighthFrame, null, eighthFrame, null, null, null);
                            return;
                        }
                        return;
                    case 33:
                        if (v.getId() == 1) {
                            resizeWidthsWithPanels(v, width, height, firstFrame, null, null, centerFrame, null, centerFrame, null);
                        }
                        if (v.getId() == 10) {
                            resizeHeightsWithSecondary(v, width, height,
                                    centerFrame,
                                    fourthFrame,
                                    null,
                                    fourthFrame,
                                    null, null, null);
                        }
                        if (v.getId() == 11) {
                            resizeHeightsWithSecondary(v, width, height,
                                    firstFrame,
                                    bottomRightFrame,
                                    centerFrame,
                                    bottomRightFrame,
                                    null, firstFrame, null);
                        }
                        if (v.getId() == 12) {
                            resizeHeightsWithSecondary(v, width, height, bottomRightFrame, null, null, eighthFrame, null, null, null);
                            return;
                        }
                        return;
                    // Divider 10 here makes the same resizeSingleHeight call as in mode 16,
                    // including centerFrameHeight. Dividers 1–3 differ from mode 16.
                    case 34:
                        if (v.getId() == 10) {
                            resizeSingleHeight(v, width, height, null, firstFrame, null, firstFrame, null, centerFrame, centerFrameHeight);
                        }
                        if (v.getId() == 1) {
                            resizeWidthsWithPanels(v, width, height, centerFrame, null, null, fourthFrame, null, centerFrame, null);
                        }
                        if (v.getId() == 2) {
                            resizeWidthsWithPanels(v, width, height,
                                    firstFrame,
                                    bottomRightFrame,
                                    centerFrame,
                                    bottomRightFrame,
                                    null, null, null);
                        }
                        if (v.getId() == 3) {
                            resizeWidthsWithPanels(v, width, height, bottomRightFrame, eighthFrame, null, eighthFrame, null, null, null);
                            return;
                        }
                        return;
                    // Mode 35 answers to dividers 1–4 and 10, 11, 12 and 14. Only dividers 10 and
                    // 14 are sent to resizeMixedHeights, and part of their frame choice depends on
                    // the frames' current heights.
                    case 35:
                        if (v.getId() == 10) {
                            // Java evaluates arguments before the call, so this comparison sees
                            // heights from before the resize. Example: with centerFrame 300 px and
                            // eighthFrame 420 px, centerFrame is passed. With equal heights,
                            // including 0 and 0 before the first layout pass, eighthFrame is
                            // passed.
                            resizeMixedHeights(v, width, height,
                                    firstFrame,
                                    frameTwo,
                                    centerFrame,
                                    eighthFrame,
                                    null,
                                    centerFrame.getHeight() < eighthFrame.getHeight() ? centerFrame : eighthFrame,
                                    null, null, centerFrame,
                                    bottomRightFrame,
                                    firstFrame);
                        }
                        if (v.getId() == 11) {
                            resizeHeightsWithSecondary(v, width, height,
                                    centerFrame,
                                    fourthFrame,
                                    null,
                                    fourthFrame,
                                    null, centerFrame, null);
                        }
                        if (v.getId() == 12) {
                            resizeHeightsWithSecondary(v, width, height, eighthFrame, frame7, null, frame7, null, null, null);
                        }
                        if (v.getId() == 14) {
                            // The ternary is evaluated only when divider 14 is reported, using
                            // heights from before the call. Example: centerFrame 500 px against
                            // eighthFrame 400 px passes fourthFrame. Equal heights, or a shorter
                            // centerFrame, pass frame7; before the first layout pass both heights
                            // are 0, so frame7 is passed.
                            resizeMixedHeights(v, width, height,
                                    fourthFrame,
                                    null,
                                    null,
                                    null,
                                    null,
                                    eighthFrame2,
                                    null,
                                    centerFrame.getHeight() > eighthFrame.getHeight() ? fourthFrame : frame7,
                                    bottomRightFrame,
                                    eighthFrame2,
                                    null);
                        }
                        if (v.getId() == 1) {
                            resizeWidthsWithPanels(v, width, height, firstFrame, null, null, frameTwo, null, firstFrame, null);
                        }
                        if (v.getId() == 2) {
                            resizeWidthsWithPanels(v, width, height,
                                    centerFrame,
                                    bottomRightFrame,
                                    null,
                                    bottomRightFrame,
                                    null,
                                    centerFrame, bottomRightFrame);
                        }
                        if (v.getId() == 3) {
                            resizeWidthsWithPanels(v, width, height, bottomRightFrame, null, null, eighthFrame, null, eighthFrame, bottomRightFrame);
                        }
                        if (v.getId() == 4) {
                            // Divider 4 passes eighthFrame2 and eleventhFrame, which no other
                            // divider in this mode reaches.
                            resizeWidthsWithPanels(v, width, height, eighthFrame2, null, null, eleventhFrame, null, null, null);
                            return;
                        }
                        return;
                    // Modes still unmatched fall to a third level, which handles 130–145.
                    default:
                        switch (i) {
                            // Mode 130 has a single width divider (1); the rest are height
                            // dividers 10, 11, 12, 14 and 15.
                            case 130:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height, firstFrame, null, null, centerFrame, null, centerFrame, firstFrame);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height, centerFrame, fourthFrame, null, fourthFrame, null, null, null);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height, fourthFrame, bottomRightFrame, null, bottomRightFrame, null, null, null);
                                }
                                if (v.getId() == 12) {
                                    resizeHeightsWithSecondary(v, width, height, bottomRightFrame, null, null, eighthFrame, null, null, null);
                                }
                                if (v.getId() == 14) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            firstFrame,
                                            frameTwo,
                                            null,
                                            frameTwo,
                                            null,
                                            firstFrame, null);
                                }
                                // Divider 15 is matched only in this mode.
                                if (v.getId() == 15) {
                                    resizeHeightsWithSecondary(v, width, height, frameTwo, null, null, frame7, null, null, null);
                                    return;
                                }
                                return;
                            // Modes 131 and 132 pass the same frames for dividers 1 and 2. Mode
                            // 132 adds divider 4, and its height dividers 10 and 11 pass frame7.
                            case 131:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height,
                                            firstFrame,
                                            frameTwo,
                                            null,
                                            frameTwo,
                                            null,
                                            frameTwo, null);
                                }
                                if (v.getId() == 2) {
                                    resizeWidthsWithPanels(v, width, height, frameTwo, null, null, centerFrame, null, frameTwo, null);
                                }
                                if (v.getId() == 3) {
                                    resizeWidthsWithPanels(v, width, height,
                                            fourthFrame,
                                            bottomRightFrame,
                                            null,
                                            bottomRightFrame,
                                            null,
                                            fourthFrame, null);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, fourthFrame);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height, fourthFrame, null, null, eighthFrame, null, fourthFrame, null);
                                    return;
                                }
                                return;
                            case 132:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height,
                                            firstFrame,
                                            frameTwo,
                                            null,
                                            frameTwo,
                                            null,
                                            frameTwo, null);
                                }
                                if (v.getId() == 2) {
                                    resizeWidthsWithPanels(v, width, height, frameTwo, null, null, centerFrame, null, frameTwo, null);
                                }
                                if (v.getId() == 3) {
                                    resizeWidthsWithPanels(v, width, height, fourthFrame, bottomRightFrame, null, bottomRightFrame, null, null, null);
                                }
                                if (v.getId() == 4) {
                                    resizeWidthsWithPanels(v, width, height, bottomRightFrame, null, null, eighthFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            firstFrame,
                                            frame7,
                                            null,
                                            frame7,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            frame7,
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
                                    resizeWidthsWithPanels(v, width, height,
                                            firstFrame,
                                            frameTwo,
                                            null,
                                            frameTwo,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    resizeWidthsWithPanels(v, width, height, frameTwo, null, null, centerFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            frame7,
                                            firstFrame,
                                            null,
                                            firstFrame,
                                            null,
                                            firstFrame, null);
                                    return;
                                }
                                return;
                            // Mode 134 uses eight dividers, the most among modes 130–145 after 143
                            // and 144. Dividers 3 and 4 pass eighthFrame, frame7 and eighthFrame2.
                            case 134:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height,
                                            firstFrame,
                                            frameTwo,
                                            null,
                                            frameTwo,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    resizeWidthsWithPanels(v, width, height, frameTwo, null, null, centerFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            fourthFrame,
                                            bottomRightFrame,
                                            null,
                                            bottomRightFrame,
                                            null,
                                            null, null);
                                }
                                if (v.getId() == 12) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            bottomRightFrame,
                                            eighthFrame,
                                            null,
                                            eighthFrame,
                                            null,
                                            eighthFrame, null);
                                }
                                if (v.getId() == 3) {
                                    resizeWidthsWithPanels(v, width, height, eighthFrame, frame7, null, frame7, null, eighthFrame, null);
                                }
                                if (v.getId() == 4) {
                                    resizeWidthsWithPanels(v, width, height, frame7, null, null, eighthFrame2, null, null, null);
                                    return;
                                }
                                return;
                            case 135:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height,
                                            firstFrame,
                                            frameTwo,
                                            null,
                                            frameTwo,
                                            null,
                                            firstFrame, null);
                                }
                                // resizeWidthsWithSecondary is called only here.
                                if (v.getId() == 2) {
                                    // One comparison drives both choices below, so frameTwo always
                                    // pairs with centerFrame and frame7 with eighthFrame2.
                                    // Example: widths 200 px and 300 px pass frameTwo and
                                    // centerFrame. Equal widths, including 0 and 0 before the
                                    // first layout pass, pass frame7 and eighthFrame2.
                                    boolean frameTwoNarrower = frameTwo.getWidth() < frame7.getWidth();
                                    resizeWidthsWithSecondary(v, width, height,
                                            frameTwo,
                                            frameTwoNarrower ? frameTwo : frame7,
                                            null,
                                            null,
                                            frameTwoNarrower ? centerFrame : eighthFrame2,
                                            null,
                                            fourthFrame, null);
                                }
                                if (v.getId() == 3) {
                                    resizeWidthsWithPanels(v, width, height, eighthFrame, frame7, null, frame7, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            fourthFrame,
                                            eighthFrame,
                                            null,
                                            eighthFrame,
                                            null,
                                            frame7, null);
                                    return;
                                }
                                return;
                            case 136:
                                if (v.getId() == 1) {
                                    // resizeMixedWidths is called only here. The sixth frame
                                    // argument is the narrower of frameTwo and frame7, measured
                                    // before the call. Example: 250 px against 180 px passes
                                    // frame7; equal widths also pass frame7.
                                    resizeMixedWidths(v, width, height,
                                            firstFrame,
                                            eighthFrame,
                                            frameTwo,
                                            frame7,
                                            null,
                                            frameTwo.getWidth() < frame7.getWidth() ? frameTwo : frame7,
                                            null, null, firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    resizeWidthsWithPanels(v, width, height, frameTwo, null, null, centerFrame, null, null, null);
                                }
                                if (v.getId() == 3) {
                                    resizeWidthsWithPanels(v, width, height, frame7, null, null, eighthFrame2, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            fourthFrame,
                                            eighthFrame,
                                            null,
                                            eighthFrame,
                                            null,
                                            frame7, null);
                                    return;
                                }
                                return;
                            case 137:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height,
                                            firstFrame,
                                            frameTwo,
                                            null,
                                            frameTwo,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    resizeWidthsWithPanels(v, width, height, frameTwo, null, null, centerFrame, null, null, null);
                                }
                                if (v.getId() == 3) {
                                    resizeWidthsWithPanels(v, width, height,
                                            fourthFrame,
                                            null,
                                            null,
                                            bottomRightFrame,
                                            null,
                                            fourthFrame, null);
                                }
                                if (v.getId() == 4) {
                                    resizeWidthsWithPanels(v, width, height, eighthFrame, frame7, null, frame7, null, null, null);
                                }
                                if (v.getId() == 5) {
                                    resizeWidthsWithPanels(v, width, height, frame7, null, null, eighthFrame2, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, fourthFrame);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            fourthFrame,
                                            null,
                                            null,
                                            eighthFrame,
                                            null,
                                            fourthFrame, eighthFrame);
                                    return;
                                }
                                return;
                            case 138:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height,
                                            firstFrame,
                                            centerFrame,
                                            null,
                                            centerFrame,
                                            null,
                                            firstFrame, centerFrame);
                                }
                                if (v.getId() == 2) {
                                    resizeWidthsWithPanels(v, width, height,
                                            centerFrame,
                                            bottomRightFrame,
                                            null,
                                            bottomRightFrame,
                                            null,
                                            centerFrame, bottomRightFrame);
                                }
                                if (v.getId() == 3) {
                                    resizeWidthsWithPanels(v, width, height, bottomRightFrame, null, null, frame7, null, bottomRightFrame, frame7);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height, firstFrame, null, null, frameTwo, null, firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            centerFrame,
                                            null,
                                            null,
                                            fourthFrame,
                                            null,
                                            centerFrame, null);
                                }
                                if (v.getId() == 12) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            bottomRightFrame,
                                            null,
                                            null,
                                            eighthFrame,
                                            null,
                                            bottomRightFrame, null);
                                }
                                if (v.getId() == 14) {
                                    resizeHeightsWithSecondary(v, width, height, frame7, null, null, eighthFrame2, null, null, null);
                                    return;
                                }
                                return;
                            case 139:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height,
                                            firstFrame,
                                            frameTwo,
                                            null,
                                            frameTwo,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height, firstFrame, null, null, bottomRightFrame, null, firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    resizeWidthsWithPanels(v, width, height,
                                            frameTwo,
                                            centerFrame,
                                            null,
                                            centerFrame,
                                            null,
                                            null, null);
                                }
                                if (v.getId() == 3) {
                                    resizeWidthsWithPanels(v, width, height, centerFrame, null, null, fourthFrame, null, null, null);
                                    return;
                                }
                                return;
                            case 140:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height, firstFrame, null, null, bottomRightFrame, null, firstFrame, null);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            firstFrame,
                                            frameTwo,
                                            null,
                                            frameTwo,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            frameTwo,
                                            centerFrame,
                                            null,
                                            centerFrame,
                                            null,
                                            null, null);
                                }
                                if (v.getId() == 12) {
                                    resizeHeightsWithSecondary(v, width, height, centerFrame, null, null, fourthFrame, null, null, null);
                                    return;
                                }
                                return;
                            case 141:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height,
                                            firstFrame,
                                            frameTwo,
                                            null,
                                            frameTwo,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    resizeWidthsWithPanels(v, width, height, frameTwo, null, null, centerFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height, fourthFrame, null, null, frame7, null, null, null);
                                    return;
                                }
                                return;
                            // In mode 142, divider 1 passes eleventhFrame and firstFrame. The
                            // usual pairs shift up one id: firstFrame and frameTwo go to divider
                            // 2, frameTwo and centerFrame to divider 3, and centerFrame and
                            // fourthFrame to divider 4.
                            case 142:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height,
                                            eleventhFrame,
                                            firstFrame,
                                            null,
                                            firstFrame,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    resizeWidthsWithPanels(v, width, height,
                                            firstFrame,
                                            frameTwo,
                                            null,
                                            frameTwo,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height, firstFrame, null, null, bottomRightFrame, null, firstFrame, null);
                                }
                                if (v.getId() == 3) {
                                    resizeWidthsWithPanels(v, width, height,
                                            frameTwo,
                                            centerFrame,
                                            null,
                                            centerFrame,
                                            null,
                                            null, null);
                                }
                                if (v.getId() == 4) {
                                    resizeWidthsWithPanels(v, width, height, centerFrame, null, null, fourthFrame, null, null, null);
                                    return;
                                }
                                return;
                            case 143:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height,
                                            firstFrame,
                                            frameTwo,
                                            null,
                                            frameTwo,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    resizeWidthsWithPanels(v, width, height,
                                            frameTwo,
                                            centerFrame,
                                            null,
                                            centerFrame,
                                            null,
                                            null, null);
                                }
                                if (v.getId() == 3) {
                                    resizeWidthsWithPanels(v, width, height, centerFrame, null, null, fourthFrame, null, null, null);
                                }
                                if (v.getId() == 4) {
                                    resizeWidthsWithPanels(v, width, height,
                                            bottomRightFrame,
                                            eighthFrame,
                                            null,
                                            eighthFrame,
                                            null,
                                            eighthFrame, null);
                                }
                                if (v.getId() == 5) {
                                    resizeWidthsWithPanels(v, width, height, eighthFrame, null, null, frame7, null, eighthFrame, null);
                                }
                                // Divider 6 is matched only in this mode.
                                if (v.getId() == 6) {
                                    resizeWidthsWithPanels(v, width, height, eighthFrame2, null, null, eleventhFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            firstFrame,
                                            bottomRightFrame,
                                            null,
                                            bottomRightFrame,
                                            null,
                                            firstFrame, bottomRightFrame);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            bottomRightFrame,
                                            null,
                                            null,
                                            eighthFrame2,
                                            null,
                                            bottomRightFrame,
                                            eighthFrame2);
                                    return;
                                }
                                return;
                            // Mode 144 uses width dividers 1–5 and height dividers 10 and 11.
                            // Divider 2 passes bottomRightFrame, centerFrame, firstFrame and
                            // eighthFrame in one call.
                            case 144:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height,
                                            firstFrame,
                                            frameTwo,
                                            null,
                                            frameTwo,
                                            null,
                                            firstFrame, null);
                                }
                                if (v.getId() == 2) {
                                    resizeWidthsWithPanels(v, width, height, bottomRightFrame, centerFrame, firstFrame, centerFrame, null, eighthFrame, null);
                                }
                                if (v.getId() == 3) {
                                    resizeWidthsWithPanels(v, width, height, centerFrame, null, null, fourthFrame, null, null, null);
                                }
                                if (v.getId() == 4) {
                                    resizeWidthsWithPanels(v, width, height, frame7, eighthFrame2, null, eighthFrame2, null, null, null);
                                }
                                if (v.getId() == 5) {
                                    resizeWidthsWithPanels(v, width, height, eighthFrame2, null, null, eleventhFrame, null, null, null);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            firstFrame,
                                            bottomRightFrame,
                                            null,
                                            bottomRightFrame,
                                            null,
                                            firstFrame, bottomRightFrame);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            bottomRightFrame,
                                            null,
                                            null,
                                            eighthFrame2,
                                            null,
                                            frame7, null);
                                    return;
                                }
                                return;
                            case 145:
                                if (v.getId() == 1) {
                                    resizeWidthsWithPanels(v, width, height,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, fourthFrame);
                                }
                                if (v.getId() == 10) {
                                    resizeHeightsWithSecondary(v, width, height,
                                            firstFrame,
                                            fourthFrame,
                                            null,
                                            fourthFrame,
                                            null,
                                            firstFrame, fourthFrame);
                                }
                                if (v.getId() == 2) {
                                    resizeWidthsWithPanels(v, width, height,
                                            fourthFrame,
                                            bottomRightFrame,
                                            null,
                                            bottomRightFrame,
                                            null,
                                            fourthFrame, null);
                                }
                                if (v.getId() == 3) {
                                    resizeWidthsWithPanels(v, width, height, bottomRightFrame, null, null, eighthFrame2, null, null, null);
                                }
                                if (v.getId() == 11) {
                                    resizeHeightsWithSecondary(v, width, height, fourthFrame, null, null, eighthFrame, null, fourthFrame, null);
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
}
