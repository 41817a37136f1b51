package com.mitenex.videostatus.videosaver.activitys;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.mitenex.videostatus.videosaver.utils.Mask_Frame_Layout;

import app.ads.manager.ActionHost;
import app.album.adapter.BoxImageAdapter;
import app.album.adapter.CollageBgAdapter;
import app.album.adapter.RatioAdapter;
import app.listeners.ScaleUtils;
import base.BaseActivity;

/**
 * Activity that lays out up to nine frames on a canvas for a chosen layout and gap. All sizes
 * written below are pixel values in the frames' own layout params.
 */
public class Frames_Activity extends BaseActivity implements
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        View.OnTouchListener,
        RatioAdapter.RatioListener,
        CollageBgAdapter.BgSelectionListener,
        BoxImageAdapter.ItemListener,
        ActionHost {

    /**
     * frames 1 to 9 must sit directly in a RelativeLayout, because layoutFrames casts their params
     * to RelativeLayout.LayoutParams.
     */
    public FrameLayout frame5;
    public FrameLayout frame6;
    public FrameLayout frame7;
    public FrameLayout frame8;
    public FrameLayout frame9;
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
    public LinearLayout.LayoutParams linearParams;
    /**
     * Its params are cast to FrameLayout.LayoutParams, so its parent must be a FrameLayout.
     */
    public Mask_Frame_Layout maskFrame;
    public int cachedMode;
    /**
     * In mask layouts, each step of progress shrinks the mask by 5 px.
     */
    public SeekBar seekBar;
    /**
     * Selects the case in layoutFrames. Values the switch does not list, and the default range
     * outside 82 to 129, leave the frames untouched.
     */
    public int layoutMode;
    public RelativeLayout.LayoutParams cellParams;
    public FrameLayout frame1;
    /**
     * Chooses width (true) or height (false) as the side of the square mask.
     */
    public boolean isAdjusting;
    public FrameLayout frame2;
    public FrameLayout frame3;
    public FrameLayout frame4;
    /**
     * Only while true are the saved frame sizes reused; otherwise every layout falls back to its
     * defaults.
     */
    public boolean dragging = false;
    /**
     * Read only by layouts 142, 144 and 145. Like the other saved sizes, it starts at 0.
     */
    public int frame9Width = 0;

    // Consumes double taps
    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true marks the double tap as consumed; nothing else happens.
         */
        @Override
        public boolean onDoubleTap(MotionEvent event) {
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
        // layoutExtraFrames through the default branch. Any other value, including 0, 46 to 54, 78
        // to 81 and everything above 145, returns without touching any frame.
        switch (layoutMode) {
            case 1: {
                // Every cast in this method assumes the frame sits directly in a RelativeLayout. A
                // frame with any other parent throws ClassCastException as soon as its layout is
                // chosen.
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                params1.setMargins(gap, gap, gap, gap);
                // getLayoutParams hands back the view's own params object, so the edits above
                // already changed it in place. setLayoutParams is the call that requests a new
                // layout pass so the change is drawn. Every case therefore ends by setting the
                // params back on each frame it edited.
                frame1.setLayoutParams(params1);
                // A single frame only needs the gap on all four sides. Its width and height are
                // left as its params already hold them.
                return;
            }

            case 2: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                // frame1Width acts as the marker that a set of sizes has been saved. While it is
                // still 0, every layout uses its defaults even when dragging is true. Layouts that
                // restore only a height, such as 3 and 9, still test this width, so a saved height
                // is ignored until a width has been saved too.
                if (dragging && frame1Width != 0) {
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    // Restores the dragged width by shifting the saved width by the change in the
                    // default half width: saved width, minus the default at gapSize, plus the
                    // default at the new gap. With availableWidth 1000, gapSize 10, gap 20 and a
                    // saved width of 600, that is 600 - (1000 - 30) / 2 + (1000 - 60) / 2 = 600 -
                    // 485 + 470 = 585. The 115 px the user dragged past the default survives the
                    // gap change. The subtracted term is written out by hand while the added term
                    // comes from computeOffset. So the saved width only comes back unchanged at an
                    // unchanged gap while computeOffset(g, 3, availableWidth, 2) and
                    // (availableWidth - g * 3) / 2 agree.
                    params1.width = frame1Width - (availableWidth - gapSize * 3) / 2 + halfWidth;
                } else {
                    // Default when nothing is saved or no drag is active. frame2's size is never
                    // written in this layout; only its margins change.
                    params1.width = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                }
                // frame1 gets no right margin because frame2's left gap already separates the two.
                // The row is then gap + width1 + gap + width2 + gap, which is why the default
                // takes three gaps off the width before halving it. Giving both sides a gap would
                // put two gaps between the frames.
                params1.setMargins(gap, gap, 0, gap);
                params2.setMargins(gap, gap, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                placeHandles(frame1, gap, 1);
                return;
            }

            case 3: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                // Restores only frame1's height, but the test is still on frame1Width, the shared
                // marker for saved sizes.
                if (dragging && frame1Width != 0) {
                    int halfHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                    // Same shift as the side by side layout, applied to heights: saved height,
                    // minus the half height at gapSize, plus the half height at the new gap.
                    params1.height = frame1Height - (availableHeight - gapSize * 3) / 2 + halfHeight;
                } else {
                    params1.height = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                }
                // frame1 has no bottom margin because frame2's top gap separates the two rows.
                params1.setMargins(gap, gap, gap, 0);
                params2.setMargins(gap, gap, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                placeHandles(frame1, gap, 10);
                return;
            }

            case 4: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                // Three columns with four gaps: the first two frames drop their right margin and
                // the next frame's left gap fills it. That is why the width below takes off four
                // gaps and divides by three.
                params1.setMargins(gap, gap, 0, gap);
                params2.setMargins(gap, gap, 0, gap);
                params3.setMargins(gap, gap, gap, gap);
                if (dragging && frame1Width != 0) {
                    // Both defaults come from the same computeOffset call with only the gap
                    // changed. At an unchanged gap they cancel, and the saved widths return
                    // exactly.
                    int cellWidth = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 4, availableWidth, 3);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                } else {
                    // The first two columns share one default width; the third column's width is
                    // never set here.
                    params2.width = params1.width = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                }
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                placeHandles(frame1, gap, 1);
                placeHandles(frame2, gap, 2);
                return;
            }

            case 5: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                return;
            }

            case 6: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                placeHandles(frame1, gap, 1);
                placeHandles(frame2, gap, 10);
                return;
            }

            case 7: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                return;
            }

            case 8: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                return;
            }

            case 9: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Thirds of the height with four gaps, for frame1 and frame2. Halves of the
                    // width with three gaps, for frame2 only.
                    int cellHeight = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.computeOffset(gapSize, 4, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    // The saved half width is written out by hand while the new one comes from
                    // computeOffset, as in layout 2.
                    params2.width = frame2Width - (availableWidth - gapSize * 3) / 2 + halfWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                } else {
                    // The chained assignment hands the same default height to frame2 below.
                    int cellHeight = params1.height = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                    params2.width = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    params2.height = cellHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(0, 0, gap, gap);
                params4.setMargins(gap, 0, gap, gap);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 1);
                placeHandles(frame2, gap, 11);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                return;
            }

            case 10: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frame1 and frame3 share the same column width default. frame1 also takes a
                    // half height.
                    int cellWidth = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 4, availableWidth, 3);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    int halfHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                    // Hand written saved half height paired with the computeOffset half height, as
                    // in layout 3.
                    params1.height = frame1Height - (availableHeight - gapSize * 3) / 2 + halfHeight;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                } else {
                    int cellWidth = params1.width = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                    params1.height = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                    params3.width = cellWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, gap, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                placeHandles(frame1, gap, 10);
                placeHandles(frame1, gap, 1);
                placeHandles(frame3, gap, 2);
                return;
            }

            case 11: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frame1 takes a half width; frame1 and frame3 share the third height default.
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    params1.width = frame1Width - (availableWidth - gapSize * 3) / 2 + halfWidth;
                    int cellHeight = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.computeOffset(gapSize, 4, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                } else {
                    params1.width = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    params3.height = params1.height = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                params4.setMargins(gap, 0, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                placeHandles(frame1, gap, 10);
                placeHandles(frame1, gap, 1);
                placeHandles(frame3, gap, 11);
                return;
            }

            case 12: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Two frames take column widths of a three column row. frame3 takes a half
                    // height.
                    int cellWidth = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 4, availableWidth, 3);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    int halfHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                    params3.height = frame3Height - (availableHeight - gapSize * 3) / 2 + halfHeight;
                } else {
                    params2.width = params1.width = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                    params3.height = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                placeHandles(frame1, gap, 1);
                placeHandles(frame2, gap, 2);
                placeHandles(frame3, gap, 10);
                return;
            }

            case 13: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frame1 and frame2 share the third height default. frame1 also takes a half
                    // width.
                    int cellHeight = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.computeOffset(gapSize, 4, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    params1.width = frame1Width - (availableWidth - gapSize * 3) / 2 + halfWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                } else {
                    int cellHeight = params1.height = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                    params1.width = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    params2.height = cellHeight;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                params4.setMargins(0, gap, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 11);
                return;
            }

            case 14: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frame1 takes a half width. frame2 and frame3 share the third height, each
                    // keeping its own dragged offset.
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    params1.width = frame1Width - (availableWidth - gapSize * 3) / 2 + halfWidth;
                    int cellHeight = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.computeOffset(gapSize, 4, availableHeight, 3);
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                } else {
                    params1.width = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    params3.height = params2.height = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, 0, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                placeHandles(frame1, gap, 1);
                placeHandles(frame2, gap, 10);
                placeHandles(frame3, gap, 11);
                return;
            }

            case 15: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frame1 takes a half height. frame2 and frame3 share the third width.
                    int halfHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                    params1.height = frame1Height - (availableHeight - gapSize * 3) / 2 + halfHeight;
                    int cellWidth = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 4, availableWidth, 3);
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                } else {
                    params1.height = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                    params3.width = params2.width = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(0, 0, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 1);
                placeHandles(frame3, gap, 2);
                return;
            }

            case 16: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int halfHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                    params1.height = frame1Height - (availableHeight - gapSize * 3) / 2 + halfHeight;
                    int cellWidth = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 4, availableWidth, 3);
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                } else {
                    params1.height = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                    params3.width = params2.width = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                }
                params1.setMargins(gap, gap, gap, gap);
                // Unlike layout 15, the lower frames drop their bottom margin rather than their
                // top one.
                params2.setMargins(gap, gap, gap, 0);
                params3.setMargins(0, gap, gap, 0);
                params4.setMargins(0, gap, gap, 0);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                placeHandles(frame2, gap, 1);
                placeHandles(frame3, gap, 2);
                placeHandles(frame3, gap, 10);
                return;
            }

            case 17: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Four columns with five gaps. Each of the first three frames keeps its own
                    // dragged offset; the fourth column's width is never set.
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 5, availableWidth, 4);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                } else {
                    // All three restored frames share one default, so at start the four columns
                    // are equal apart from what frame4 takes from its params.
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                    params1.width = cellWidth;
                    params2.width = cellWidth;
                    params3.width = cellWidth;
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, gap, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                placeHandles(frame1, gap, 1);
                placeHandles(frame2, gap, 2);
                placeHandles(frame3, gap, 3);
                return;
            }

            case 18: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frame1 and frame2 share the third height; frame3 takes a half width.
                    int cellHeight = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.computeOffset(gapSize, 4, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    params3.width = frame3Width - (availableWidth - gapSize * 3) / 2 + halfWidth;
                } else {
                    params2.height = params1.height = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                    params3.width = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 11);
                placeHandles(frame3, gap, 1);
                return;
            }

            case 19: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int gaps = gap * 3;
                    int savedGaps = gapSize * 3;
                    params1.height = frame1Height - (availableHeight - savedGaps) / 2 + (availableHeight - gaps) / 2;
                    int cellWidth = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                    // The saved column width is written out by hand as (availableWidth - gapSize *
                    // 4) / 3, while the new one comes from computeOffset.
                    params2.width = frame2Width - (availableWidth - gapSize * 4) / 3 + cellWidth;
                    params3.width = frame3Width - (availableWidth - savedGaps) / 2 + (availableWidth - gaps) / 2;
                } else {
                    params1.height = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                    // frame2 and frame3 start at the same column width.
                    params3.width = params2.width = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                }
                params1.setMargins(gap, gap, 0, gap);
                params2.setMargins(gap, gap, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                // frame4 keeps only a bottom gap; its neighbours supply the gaps on its other
                // sides.
                params4.setMargins(0, 0, 0, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame3, gap, 2);
                return;
            }

            case 20: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame4, gap, 2);
                placeHandles(frame4, gap, 11);
                return;
            }

            case 21: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame5.setLayoutParams(params5);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame3, gap, 2);
                placeHandles(frame3, gap, 11);
                return;
            }

            case 22: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 2);
                placeHandles(frame5, gap, 11);
                return;
            }

            case 23: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Both heights come from computeOffset with the same arguments apart from the
                    // gap, so they cancel at an unchanged gap.
                    int cellHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.computeOffset(gapSize, 3, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    int cellWidth = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 4, availableWidth, 3);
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
                    int cellHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 3);
                    params1.height = cellHeight;
                    int cellWidth = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame3, gap, 2);
                placeHandles(frame3, gap, 11);
                placeHandles(frame5, gap, 12);
                return;
            }

            case 24: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame3, gap, 2);
                placeHandles(frame3, gap, 11);
                return;
            }

            case 25: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame5.setLayoutParams(params5);
                frame4.setLayoutParams(params4);
                placeHandles(frame2, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame3, gap, 2);
                placeHandles(frame3, gap, 11);
                return;
            }

            case 26: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Halves of the width for frames 1 to 3 and thirds of the height for frames 1
                    // and 2. Every saved and new pair comes from the same computeOffset call, so
                    // nothing shifts at an unchanged gap.
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    int savedHalfWidth = ScaleUtils.computeOffset(gapSize, 3, availableWidth, 2);
                    params1.width = frame1Width - savedHalfWidth + halfWidth;
                    int cellHeight = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.computeOffset(gapSize, 4, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.width = frame2Width - savedHalfWidth + halfWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    params3.width = frame3Width - savedHalfWidth + halfWidth;
                } else {
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    params1.width = halfWidth;
                    // The chained assignment gives frame1's height to frame2 below.
                    int cellHeight = params1.height = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 11);
                return;
            }

            case 27: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Thirds of the width for frames 1 and 2, and halves of the height for frames
                    // 1 to 3. Saved and new values both come from computeOffset.
                    int cellWidth = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 4, availableWidth, 3);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    int halfHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                    int savedHalfHeight = ScaleUtils.computeOffset(gapSize, 3, availableHeight, 2);
                    params1.height = frame1Height - savedHalfHeight + halfHeight;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params2.height = frame2Height - savedHalfHeight + halfHeight;
                    params3.height = frame3Height - savedHalfHeight + halfHeight;
                } else {
                    int cellWidth = params1.width = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                    int halfHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 2);
                return;
            }

            case 28: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                // No drag branch: this layout always uses the default height and ignores any saved
                // sizes. frame2 gets the same height. Only frame1 and frame3 get margins.
                int cellHeight = params1.height = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                params1.setMargins(gap, gap, gap, gap);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                params2.height = cellHeight;
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                params3.setMargins(gap, gap, gap, gap);
                frame1.setLayoutParams(params1);
                frame3.setLayoutParams(params3);
                frame2.setLayoutParams(params2);
                return;
            }

            case 29: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                return;
            }

            case 30: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                return;
            }

            case 31: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frames 1 and 2 take half widths after three gaps. frames 1 and 3 take
                    // quarter heights from computeOffset. frame5 takes a half height.
                    int gaps = gap * 3;
                    int halfWidth = (availableWidth - gaps) / 2;
                    int savedGaps = gapSize * 3;
                    int savedHalfWidth = (availableWidth - savedGaps) / 2;
                    params1.width = frame1Width - savedHalfWidth + halfWidth;
                    int cellHeight = ScaleUtils.computeOffset(gap, 5, availableHeight, 4);
                    int savedCellHeight = ScaleUtils.computeOffset(gapSize, 5, availableHeight, 4);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.width = frame2Width - savedHalfWidth + halfWidth;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                    // frame5's half height is written out inline from both gap values. With
                    // availableHeight 1200, gapSize 10 and gap 20, that gives 585 and 570.
                    params5.height = frame5Height - (availableHeight - savedGaps) / 2 + (availableHeight - gaps) / 2;
                } else {
                    // The chained assignment gives the default quarter height to frame3 as well.
                    int cellHeight = params1.height = ScaleUtils.computeOffset(gap, 5, availableHeight, 4);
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 11);
                placeHandles(frame3, gap, 12);
                return;
            }

            case 32: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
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
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 5, availableWidth, 4);
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    params5.width = frame5Width - savedCellWidth + cellWidth;
                } else {
                    int gaps = gap * 3;
                    params1.width = (availableWidth - gaps) / 2;
                    params2.height = params1.height = (availableHeight - gaps) / 2;
                    // frame3 and frame5 start at the same narrow width; frames 4 and 6 keep theirs
                    // from their params.
                    params5.width = params3.width = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                params3.setMargins(gap, 0, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                placeHandles(frame3, gap, 1);
                placeHandles(frame4, gap, 2);
                placeHandles(frame5, gap, 3);
                placeHandles(frame1, gap, 10);
                return;
            }

            case 33: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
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
                    int cellHeight = ScaleUtils.computeOffset(gap, 5, availableHeight, 4);
                    int savedCellHeight = ScaleUtils.computeOffset(gapSize, 5, availableHeight, 4);
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                    params5.height = frame5Height - savedCellHeight + cellHeight;
                } else {
                    int gaps = gap * 3;
                    int halfWidth = params1.width = (availableWidth - gaps) / 2;
                    params1.height = (availableHeight - gaps) / 2;
                    params2.width = halfWidth;
                    // frame3 and frame5 share the default quarter height.
                    params5.height = params3.height = ScaleUtils.computeOffset(gap, 5, availableHeight, 4);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(gap, 0, gap, gap);
                params3.setMargins(0, gap, gap, gap);
                params4.setMargins(0, 0, gap, gap);
                params5.setMargins(0, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                placeHandles(frame1, gap, 1);
                placeHandles(frame3, gap, 10);
                placeHandles(frame4, gap, 11);
                placeHandles(frame5, gap, 12);
                return;
            }

            case 34: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int gaps = gap * 3;
                    int savedGaps = gapSize * 3;
                    params1.width = frame1Width - (availableWidth - savedGaps) / 2 + (availableWidth - gaps) / 2;
                    int halfHeight = (availableHeight - gaps) / 2;
                    int savedHalfHeight = (availableHeight - savedGaps) / 2;
                    params1.height = frame1Height - savedHalfHeight + halfHeight;
                    params2.height = frame2Height - savedHalfHeight + halfHeight;
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 5, availableWidth, 4);
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    params5.width = frame5Width - savedCellWidth + cellWidth;
                } else {
                    int gaps = gap * 3;
                    params1.width = (availableWidth - gaps) / 2;
                    params2.height = params1.height = (availableHeight - gaps) / 2;
                    params5.width = params3.width = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                }
                params1.setMargins(gap, gap, gap, gap);
                params2.setMargins(0, gap, gap, gap);
                // Unlike layout 32, the lower row drops its bottom margin and keeps its top one.
                params3.setMargins(gap, gap, gap, 0);
                params4.setMargins(0, gap, gap, 0);
                params5.setMargins(0, gap, gap, 0);
                params6.setMargins(0, gap, gap, 0);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                placeHandles(frame3, gap, 1);
                placeHandles(frame4, gap, 2);
                placeHandles(frame5, gap, 3);
                placeHandles(frame3, gap, 10);
                return;
            }

            case 35: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) frame8.getLayoutParams();
                RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) frame9.getLayoutParams();
                // Nine frames: frame1 and frame8 take half widths. frames 3 to 6 take thirds of
                // the width with four gaps. Six frames take a fourth of the height with five gaps.
                // frames 7 and 9 are never sized here.
                if (dragging && frame1Width != 0) {
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    int savedHalfWidth = ScaleUtils.computeOffset(gapSize, 3, availableWidth, 2);
                    params1.width = frame1Width - savedHalfWidth + halfWidth;
                    int rowHeight = ScaleUtils.computeOffset(gap, 5, availableHeight, 4);
                    int savedRowHeight = ScaleUtils.computeOffset(gapSize, 5, availableHeight, 4);
                    params1.height = frame1Height - savedRowHeight + rowHeight;
                    params2.height = frame2Height - savedRowHeight + rowHeight;
                    int cellWidth = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 4, availableWidth, 3);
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
                    int rowHeight = ScaleUtils.computeOffset(gap, 5, availableHeight, 4);
                    params1.height = rowHeight;
                    // The chained assignment stores the default half width for frame8 below.
                    int halfWidth = params1.width = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    params2.height = rowHeight;
                    params3.height = rowHeight;
                    int cellWidth = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                frame8.setLayoutParams(params8);
                frame9.setLayoutParams(params9);
                placeHandles(frame1, gap, 1);
                placeHandles(frame3, gap, 2);
                placeHandles(frame5, gap, 3);
                placeHandles(frame8, gap, 4);
                placeHandles(frame1, gap, 10);
                placeHandles(frame3, gap, 11);
                placeHandles(frame6, gap, 12);
                placeHandles(frame5, gap, 14);
                return;
            }

            case 36: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                params1.setMargins(gap, gap, gap, gap);
                // Same as layout 28 with the third written out inline. With availableHeight 1200
                // and gap 10, the height is (1200 - 40) / 3 = 386. There is no drag branch, so
                // saved sizes are ignored.
                int cellHeight = params1.height = (availableHeight - gap * 4) / 3;
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                params2.height = cellHeight;
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                params3.setMargins(gap, gap, gap, gap);
                frame1.setLayoutParams(params1);
                frame3.setLayoutParams(params3);
                frame2.setLayoutParams(params2);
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
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frames 1, 2 and 7 take half widths. frames 1 and 7 take thirds of the height
                    // with four gaps. frames 2 to 6 take a fourth of the height with five gaps.
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    int savedHalfWidth = ScaleUtils.computeOffset(gapSize, 3, availableWidth, 2);
                    params1.width = frame1Width - savedHalfWidth + halfWidth;
                    int cellHeight = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                    // The saved third height is written out inline as (availableHeight - gapSize *
                    // 4) / 3, while the new one comes from computeOffset.
                    params1.height = frame1Height - (availableHeight - gapSize * 4) / 3 + cellHeight;
                    params2.width = frame2Width - savedHalfWidth + halfWidth;
                    int smallHeight = ScaleUtils.computeOffset(gap, 5, availableHeight, 4);
                    int savedSmallHeight = ScaleUtils.computeOffset(gapSize, 5, availableHeight, 4);
                    params2.height = frame2Height - savedSmallHeight + smallHeight;
                    params3.height = frame3Height - savedSmallHeight + smallHeight;
                    params4.height = frame4Height - savedSmallHeight + smallHeight;
                    params5.height = frame5Height - savedSmallHeight + smallHeight;
                    params6.height = frame6Height - savedSmallHeight + smallHeight;
                    params7.width = frame7Width - savedHalfWidth + halfWidth;
                    params7.height = frame7Height - (availableHeight - gapSize * 4) / 3 + cellHeight;
                } else {
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    params1.width = halfWidth;
                    int cellHeight = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                    params1.height = cellHeight;
                    params2.width = halfWidth;
                    params2.height = cellHeight;
                    int smallHeight = ScaleUtils.computeOffset(gap, 5, availableHeight, 4);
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
                // Margins are set for frame7 before frame6. The order does not matter, since each
                // line edits only its own params.
                params7.setMargins(gap, 0, gap, gap);
                params6.setMargins(0, 0, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                placeHandles(frame1, gap, 1);
                placeHandles(frame3, gap, 10);
                placeHandles(frame4, gap, 11);
                placeHandles(frame5, gap, 12);
                placeHandles(frame1, gap, 14);
                placeHandles(frame2, gap, 15);
                return;
            }

            case 131: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Thirds with four gaps for frames 1 to 3. frames 4 to 7 take half widths from
                    // computeOffset, in a row of their own.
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
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    int savedHalfWidth = ScaleUtils.computeOffset(gapSize, 3, availableWidth, 2);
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
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                placeHandles(frame1, gap, 1);
                placeHandles(frame2, gap, 10);
                placeHandles(frame2, gap, 2);
                placeHandles(frame4, gap, 3);
                placeHandles(frame4, gap, 11);
                return;
            }

            case 132: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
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
                    // frame7 spans the whole width less two gaps, so the shift comes to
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                placeHandles(frame1, gap, 1);
                placeHandles(frame2, gap, 10);
                placeHandles(frame2, gap, 2);
                placeHandles(frame4, gap, 3);
                placeHandles(frame5, gap, 4);
                placeHandles(frame7, gap, 11);
                return;
            }

            case 133: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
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
                // The only difference from layout 132: frame7 keeps a top gap and drops its bottom
                // one.
                params7.setMargins(gap, gap, gap, 0);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 2);
                placeHandles(frame7, gap, 11);
                return;
            }

            case 134: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) frame8.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // A fourth of the height with five gaps for frames 1, 4, 5 and 6. frames 1, 2,
                    // 6 and 7 take a third of the width with four gaps.
                    int rowHeight = ScaleUtils.computeOffset(gap, 5, availableHeight, 4);
                    int savedRowHeight = ScaleUtils.computeOffset(gapSize, 5, availableHeight, 4);
                    params1.height = frame1Height - savedRowHeight + rowHeight;
                    int cellWidth = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 4, availableWidth, 3);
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
                    int rowHeight = ScaleUtils.computeOffset(gap, 5, availableHeight, 4);
                    params1.height = rowHeight;
                    int cellWidth = ScaleUtils.computeOffset(gap, 4, availableWidth, 3);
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                frame8.setLayoutParams(params8);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 2);
                placeHandles(frame6, gap, 3);
                placeHandles(frame7, gap, 4);
                placeHandles(frame4, gap, 11);
                placeHandles(frame5, gap, 12);
                return;
            }

            case 135: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) frame8.getLayoutParams();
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
                // frame2 keeps only top and bottom gaps; frame7 keeps only a bottom gap.
                params2.setMargins(0, gap, 0, gap);
                params3.setMargins(gap, gap, gap, gap);
                params4.setMargins(gap, 0, 0, gap);
                params5.setMargins(gap, 0, gap, gap);
                params6.setMargins(gap, 0, gap, gap);
                params7.setMargins(0, 0, 0, gap);
                params8.setMargins(gap, 0, gap, gap);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                frame8.setLayoutParams(params8);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 2);
                placeHandles(frame6, gap, 3);
                placeHandles(frame4, gap, 11);
                return;
            }

            case 136: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) frame8.getLayoutParams();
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                frame8.setLayoutParams(params8);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 2);
                placeHandles(frame7, gap, 3);
                placeHandles(frame4, gap, 11);
                return;
            }

            case 137: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) frame8.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Thirds with four gaps for most frames. frames 4 and 5 take half widths from
                    // computeOffset instead.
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
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    int savedHalfWidth = ScaleUtils.computeOffset(gapSize, 3, availableWidth, 2);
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
                    int halfWidth = params4.width = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                frame8.setLayoutParams(params8);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 2);
                placeHandles(frame4, gap, 3);
                placeHandles(frame4, gap, 11);
                placeHandles(frame6, gap, 4);
                placeHandles(frame7, gap, 5);
                return;
            }

            case 138: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) frame8.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Both heights come from computeOffset with only the gap changed, so they
                    // cancel at an unchanged gap.
                    int cellHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 3);
                    int savedCellHeight = ScaleUtils.computeOffset(gapSize, 3, availableHeight, 3);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 5, availableWidth, 4);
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
                    int cellHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 3);
                    params1.height = cellHeight;
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                    params1.width = cellWidth;
                    params2.width = cellWidth;
                    params3.width = cellWidth;
                    // The chained assignment stores the default double height for frame7 below.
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                frame8.setLayoutParams(params8);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame3, gap, 2);
                placeHandles(frame5, gap, 3);
                placeHandles(frame3, gap, 11);
                placeHandles(frame5, gap, 12);
                placeHandles(frame7, gap, 14);
                return;
            }

            case 139: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) frame8.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frames 1 to 3 take a fourth of the width with five gaps and half the height
                    // with three gaps. frames 4 to 8 are never sized here.
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 5, availableWidth, 4);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    int halfHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                    int savedHalfHeight = ScaleUtils.computeOffset(gapSize, 3, availableHeight, 2);
                    params1.height = frame1Height - savedHalfHeight + halfHeight;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params2.height = frame2Height - savedHalfHeight + halfHeight;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    params3.height = frame3Height - savedHalfHeight + halfHeight;
                } else {
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                    params1.width = cellWidth;
                    int halfHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                frame8.setLayoutParams(params8);
                placeHandles(frame1, gap, 1);
                placeHandles(frame2, gap, 2);
                placeHandles(frame3, gap, 3);
                placeHandles(frame1, gap, 10);
                return;
            }

            case 140: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) frame8.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // frames 1 to 3 take half widths and quarter heights, with computeOffset on
                    // both sides of each shift.
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    int savedHalfWidth = ScaleUtils.computeOffset(gapSize, 3, availableWidth, 2);
                    params1.width = frame1Width - savedHalfWidth + halfWidth;
                    int cellHeight = ScaleUtils.computeOffset(gap, 5, availableHeight, 4);
                    int savedCellHeight = ScaleUtils.computeOffset(gapSize, 5, availableHeight, 4);
                    params1.height = frame1Height - savedCellHeight + cellHeight;
                    params2.width = frame2Width - savedHalfWidth + halfWidth;
                    params2.height = frame2Height - savedCellHeight + cellHeight;
                    params3.width = frame3Width - savedHalfWidth + halfWidth;
                    params3.height = frame3Height - savedCellHeight + cellHeight;
                } else {
                    int halfWidth = ScaleUtils.computeOffset(gap, 3, availableWidth, 2);
                    params1.width = halfWidth;
                    int cellHeight = ScaleUtils.computeOffset(gap, 5, availableHeight, 4);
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                frame8.setLayoutParams(params8);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 11);
                placeHandles(frame3, gap, 12);
                return;
            }

            case 141: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) frame8.getLayoutParams();
                RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) frame9.getLayoutParams();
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                frame8.setLayoutParams(params8);
                frame9.setLayoutParams(params9);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame2, gap, 2);
                placeHandles(frame4, gap, 11);
                return;
            }

            case 142: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) frame8.getLayoutParams();
                RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) frame9.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    // Five columns with six gaps. frame9 is the column restored alongside frames 1
                    // to 3. There is no frame9Height field, so frame9's height is never restored.
                    int cellWidth = ScaleUtils.computeOffset(gap, 6, availableWidth, 5);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 6, availableWidth, 5);
                    params1.width = frame1Width - savedCellWidth + cellWidth;
                    int halfHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
                    int savedHalfHeight = ScaleUtils.computeOffset(gapSize, 3, availableHeight, 2);
                    params1.height = frame1Height - savedHalfHeight + halfHeight;
                    params2.width = frame2Width - savedCellWidth + cellWidth;
                    params2.height = frame2Height - savedHalfHeight + halfHeight;
                    params3.width = frame3Width - savedCellWidth + cellWidth;
                    params3.height = frame3Height - savedHalfHeight + halfHeight;
                    params9.width = frame9Width - savedCellWidth + cellWidth;
                } else {
                    int cellWidth = ScaleUtils.computeOffset(gap, 6, availableWidth, 5);
                    params1.width = cellWidth;
                    int halfHeight = ScaleUtils.computeOffset(gap, 3, availableHeight, 2);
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
                frame9.setLayoutParams(params9);
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                frame8.setLayoutParams(params8);
                // frame9 takes the first handle here, since the other frames follow it in the row.
                placeHandles(frame9, gap, 1);
                placeHandles(frame1, gap, 2);
                placeHandles(frame2, gap, 3);
                placeHandles(frame3, gap, 4);
                placeHandles(frame1, gap, 10);
                return;
            }

            case 143: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) frame8.getLayoutParams();
                RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) frame9.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 5, availableWidth, 4);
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
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                frame8.setLayoutParams(params8);
                frame9.setLayoutParams(params9);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame6, gap, 11);
                placeHandles(frame2, gap, 2);
                placeHandles(frame3, gap, 3);
                placeHandles(frame5, gap, 4);
                placeHandles(frame6, gap, 5);
                placeHandles(frame8, gap, 6);
                return;
            }

            case 144: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) frame8.getLayoutParams();
                RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) frame9.getLayoutParams();
                if (dragging && frame1Width != 0) {
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 5, availableWidth, 4);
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
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                frame8.setLayoutParams(params8);
                frame9.setLayoutParams(params9);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame6, gap, 11);
                placeHandles(frame2, gap, 2);
                placeHandles(frame3, gap, 3);
                placeHandles(frame7, gap, 4);
                placeHandles(frame8, gap, 5);
                return;
            }

            case 145: {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) frame2.getLayoutParams();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) frame3.getLayoutParams();
                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) frame4.getLayoutParams();
                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) frame5.getLayoutParams();
                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) frame6.getLayoutParams();
                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) frame7.getLayoutParams();
                RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) frame8.getLayoutParams();
                RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) frame9.getLayoutParams();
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
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                    int savedCellWidth = ScaleUtils.computeOffset(gapSize, 5, availableWidth, 4);
                    params4.width = frame4Width - savedCellWidth + cellWidth;
                    int cellHeight = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
                    // The saved third height with four gaps is written out inline, while the new
                    // one comes from computeOffset.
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
                    int cellWidth = ScaleUtils.computeOffset(gap, 5, availableWidth, 4);
                    params4.width = cellWidth;
                    params4.height = ScaleUtils.computeOffset(gap, 4, availableHeight, 3);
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
                frame1.setLayoutParams(params1);
                frame2.setLayoutParams(params2);
                frame3.setLayoutParams(params3);
                frame4.setLayoutParams(params4);
                frame5.setLayoutParams(params5);
                frame6.setLayoutParams(params6);
                frame7.setLayoutParams(params7);
                placeHandles(frame1, gap, 1);
                placeHandles(frame1, gap, 10);
                placeHandles(frame4, gap, 2);
                placeHandles(frame4, gap, 11);
                placeHandles(frame5, gap, 3);
                return;
            }

            default:
                // Modes 82 to 129 are sized by layoutExtraFrames with the same gap. Every other
                // value not listed above returns with no change.
                if (layoutMode >= 82 && layoutMode < 130) {
                    layoutExtraFrames(gap);
                }
                return;
        }

        // Mask layouts: the mask is a centred square shrunk by the seek bar value
        FrameLayout.LayoutParams maskParams = (FrameLayout.LayoutParams) maskFrame.getLayoutParams();
        // Reached only from the 37 to 45 and 55 to 77 group, because every other case returns
        // inside the switch. frame1 here is the container of the mask rather than one cell of a
        // grid.
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) frame1.getLayoutParams();
        int side;
        // isAdjusting picks which canvas dimension the square mask starts from. When true the mask
        // is based on the width, otherwise on the height.
        if (isAdjusting) {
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
        frame1.setLayoutParams(containerParams);
    }

}
