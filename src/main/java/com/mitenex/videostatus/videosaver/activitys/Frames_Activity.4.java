package com.mitenex.videostatus.videosaver.activitys;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import java.util.ArrayList;

import app.album.adapter.BoxImageAdapter;
import app.album.adapter.CollageBgAdapter;
import app.album.adapter.RatioAdapter;

import app.ads.manager.ActionHost;

import base.BaseActivity;

/**
 * Screen of frame cells whose splits are resized by drag deltas. Each adjust method moves one
 * divider while keeping a measured cell at no less than minimumSize.
 */
public class Frames_Activity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, RatioAdapter.RatioListener, CollageBgAdapter.BgSelectionListener, BoxImageAdapter.ItemListener, ActionHost {
    public Animation animation;
    public View firstView;
    public View secondView;
    /**
     * Used in place of frameLayout8's height when adjustHeightsGrid gets no frameLayout8.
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
    public boolean isLoaded = false;
    public boolean isPaused = false;

    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        public DoubleTapListener(GestureHost gestureHost) {
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            return true;
        }
    }

    public final void adjustHeightsGrid(View view, int i, int i2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8, FrameLayout frameLayout9, FrameLayout frameLayout10, FrameLayout frameLayout11) {
        ViewGroup.LayoutParams layoutParams = frameLayout != null ? frameLayout.getLayoutParams() : null;
        ViewGroup.LayoutParams layoutParams2 = frameLayout3 != null ? frameLayout3.getLayoutParams() : null;
        ViewGroup.LayoutParams layoutParams3;
        ViewGroup.LayoutParams layoutParams4;
        if (frameLayout2 != null) {
            layoutParams3 = frameLayout2.getLayoutParams();
            // frameLayout4 is read whenever frameLayout2 is present, so the two are expected to be
            // passed together.
            layoutParams4 = frameLayout4.getLayoutParams();
        } else {
            layoutParams4 = null;
            layoutParams3 = null;
        }
        int height;
        if (frameLayout6 != null) {
            height = frameLayout6.getHeight();
        } else {
            height = 0;
        }
        if (i2 > 0) {
            // Nothing changes while the measured frame is at or below minimumSize, so a drag that
            // would shrink it further is ignored. A height of 0, as getHeight() returns before
            // layout, also leaves every frame untouched.
            if (height > this.minimumSize + 0) {
                // clamp the drag so the shrinking frame keeps the minimum size
                if (height != this.minimumSize + 0) {
                    // Worked example with minimumSize 100: height 250 and i2 200 leave 50, so i2
                    // drops by 100 - 50 to 150 and the measured frame ends at exactly 100.
                    int remaining = height - Math.abs(i2);
                    if (remaining <= this.minimumSize + 0) {
                        i2 -= this.minimumSize + 0 - remaining;
                    }
                }
                // The margin update receives the already clamped delta, so margins and heights
                // move by the same amount.
                applyLayoutMargins(frameLayout9, view, i, i2, frameLayout10, frameLayout11);
                if (layoutParams2 != null) {
                    // The pair frameLayout3/frameLayout4 loses exactly what
                    // frameLayout/frameLayout2 gain, which keeps their summed height constant.
                    layoutParams2.height -= i2;
                    frameLayout3.setLayoutParams(layoutParams2);
                    if (layoutParams4 != null) {
                        layoutParams4.height -= i2;
                        frameLayout4.setLayoutParams(layoutParams4);
                    }
                }
                if (layoutParams != null) {
                    layoutParams.height += i2;
                    frameLayout.setLayoutParams(layoutParams);
                    if (layoutParams3 != null) {
                        layoutParams3.height += i2;
                        frameLayout2.setLayoutParams(layoutParams3);
                    }
                }
            }
        } else {
            // For a zero or negative delta the limit is checked against frameLayout8, or
            // fallbackHeight when that frame is absent.
            int height2 = frameLayout8 != null ? frameLayout8.getHeight() : this.fallbackHeight;
            if (height2 > this.minimumSize + 0) {
                if (height2 != this.minimumSize + 0) {
                    // Mirror of the positive case: height2 250 and i2 -200 leave 50, so i2 becomes
                    // 100 - 50 - 200 = -150 and the measured frame stops at 100.
                    int remaining = height2 - Math.abs(i2);
                    if (remaining <= this.minimumSize + 0) {
                        i2 = this.minimumSize + 0 - remaining + i2;
                    }
                }
                applyLayoutMargins(frameLayout9, view, i, i2, frameLayout10, frameLayout11);
                if (layoutParams2 != null) {
                    layoutParams2.height -= i2;
                    frameLayout3.setLayoutParams(layoutParams2);
                    if (layoutParams4 != null) {
                        layoutParams4.height -= i2;
                        frameLayout4.setLayoutParams(layoutParams4);
                    }
                }
                if (layoutParams != null) {
                    layoutParams.height += i2;
                    frameLayout.setLayoutParams(layoutParams);
                    if (layoutParams3 != null) {
                        layoutParams3.height += i2;
                        frameLayout2.setLayoutParams(layoutParams3);
                    }
                }
            }
        }
    }

    public final void adjustHeightsPair(View view, int i, int i2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7) {
        ViewGroup.LayoutParams layoutParams2 = null;
        ViewGroup.LayoutParams layoutParams;
        int height;
        if (frameLayout != null) {
            layoutParams = frameLayout.getLayoutParams();
            // The height comes from the layout params, not from getHeight(). A MATCH_PARENT or
            // WRAP_CONTENT value is negative and therefore never passes the size check below.
            height = layoutParams.height;
        } else {
            layoutParams = null;
            height = 0;
        }
        if (frameLayout2 != null) {
            layoutParams2 = frameLayout2.getLayoutParams();
        }
        int height2 = frameLayout3 != null ? frameLayout3.getHeight() : 0;
        int height3 = frameLayout4 != null ? frameLayout4.getHeight() : 0;
        // A zero delta takes the else branch. Because the outer check already requires more than
        // the floor, the clamp cannot trigger and the frames are set back with no size change.
        if (i2 > 0) {
            if (height3 > this.minimumSize + 0) {
                if (height3 != this.minimumSize + 0) {
                    int remaining = height3 - Math.abs(i2);
                    if (remaining <= this.minimumSize + 0) {
                        i2 -= this.minimumSize + 0 - remaining;
                    }
                }
                if (layoutParams2 != null) {
                    layoutParams2.height -= i2;
                    frameLayout2.setLayoutParams(layoutParams2);
                }
                if (layoutParams != null) {
                    layoutParams.height += i2;
                    frameLayout.setLayoutParams(layoutParams);
                }
                applyLayoutMargins(frameLayout6, view, i, i2, frameLayout7, null);
            }
        } else {
            // Here the floor is minimumSize plus frameLayout3's current height, so frameLayout's
            // layout height never drops below that sum. With height 400, height2 150 and i2 -200,
            // the 200 left is under 250, so i2 becomes 250 - 200 - 200 = -150 and frameLayout ends
            // at 250.
            if (height > this.minimumSize + height2) {
                if (height != this.minimumSize + height2) {
                    int remaining = height - Math.abs(i2);
                    if (remaining <= this.minimumSize + height2) {
                        i2 = this.minimumSize + height2 - remaining + i2;
                    }
                }
                if (layoutParams2 != null) {
                    layoutParams2.height -= i2;
                    frameLayout2.setLayoutParams(layoutParams2);
                }
                if (layoutParams != null) {
                    layoutParams.height += i2;
                    frameLayout.setLayoutParams(layoutParams);
                }
                applyLayoutMargins(frameLayout6, view, i, i2, frameLayout7, null);
            }
        }
    }

    /**
     * Only frameLayout2 is resized, in both directions, by subtracting the delta. i3 is the size
     * tested against minimumSize when the delta is zero or negative.
     */
    public final void adjustHeightSingle(View view, int i, int i2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, int i3) {
        ViewGroup.LayoutParams layoutParams = frameLayout2 != null ? frameLayout2.getLayoutParams() : null;
        int height = frameLayout4 != null ? frameLayout4.getHeight() : 0;
        if (i2 > 0) {
            if (height > this.minimumSize + 0) {
                if (height != this.minimumSize + 0) {
                    int remaining = height - Math.abs(i2);
                    if (remaining <= this.minimumSize + 0) {
                        i2 -= this.minimumSize + 0 - remaining;
                    }
                }
                if (layoutParams != null) {
                    layoutParams.height -= i2;
                    frameLayout2.setLayoutParams(layoutParams);
                }
                applyLayoutMargins(frameLayout6, view, i, i2, null, null);
            }
        } else {
            // i3 is the caller's own size for this frame. The clamp uses the same arithmetic as
            // the measured-frame branch, e.g. i3 250 and i2 -200 give i2 -150.
            if (i3 > this.minimumSize + 0) {
                if (i3 != this.minimumSize + 0) {
                    int remaining = i3 - Math.abs(i2);
                    if (remaining <= this.minimumSize + 0) {
                        i2 = this.minimumSize + 0 - remaining + i2;
                    }
                }
                if (layoutParams != null) {
                    layoutParams.height -= i2;
                    frameLayout2.setLayoutParams(layoutParams);
                }
                applyLayoutMargins(frameLayout6, view, i, i2, null, null);
            }
        }
    }

    /**
     * Width counterpart of adjustHeightsPair: i is the horizontal delta, and i2 is only handed on
     * to applyLayoutMargins.
     */
    public final void adjustWidthsPair(View view, int i, int i2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7) {
        int width;
        ViewGroup.LayoutParams layoutParams;
        if (frameLayout != null) {
            layoutParams = frameLayout.getLayoutParams();
            width = layoutParams.width;
        } else {
            layoutParams = null;
            width = 0;
        }
        ViewGroup.LayoutParams layoutParams2 = frameLayout2 != null ? frameLayout2.getLayoutParams() : null;
        int width2 = frameLayout3 != null ? frameLayout3.getWidth() : 0;
        int width3 = frameLayout4 != null ? frameLayout4.getWidth() : 0;
        if (i > 0) {
            if (width3 > this.minimumSize + 0) {
                if (width3 != this.minimumSize + 0) {
                    int remaining = width3 - Math.abs(i);
                    if (remaining <= this.minimumSize + 0) {
                        i -= this.minimumSize + 0 - remaining;
                    }
                }
                applyLayoutMargins(frameLayout6, view, i, i2, frameLayout7, null);
                if (layoutParams2 != null) {
                    layoutParams2.width -= i;
                    frameLayout2.setLayoutParams(layoutParams2);
                }
                if (layoutParams != null) {
                    layoutParams.width += i;
                    frameLayout.setLayoutParams(layoutParams);
                }
            }
        } else {
            // The floor is minimumSize plus frameLayout3's width, so frameLayout's layout width
            // never goes below that sum.
            if (width > this.minimumSize + width2) {
                if (width != this.minimumSize + width2) {
                    int remaining = width - Math.abs(i);
                    if (remaining <= this.minimumSize + width2) {
                        i = this.minimumSize + width2 - remaining + i;
                    }
                }
                applyLayoutMargins(frameLayout6, view, i, i2, frameLayout7, null);
                if (layoutParams2 != null) {
                    layoutParams2.width -= i;
                    frameLayout2.setLayoutParams(layoutParams2);
                }
                if (layoutParams != null) {
                    layoutParams.width += i;
                    frameLayout.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Single-frame width change: frameLayout2's width shrinks by a positive i and grows by a
     * negative one.
     */
    public final void adjustWidthSingle(View view, int i, int i2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, int i3) {
        ViewGroup.LayoutParams layoutParams = frameLayout2 != null ? frameLayout2.getLayoutParams() : null;
        int width = frameLayout3 != null ? frameLayout3.getWidth() : 0;
        int width2 = frameLayout4 != null ? frameLayout4.getWidth() : 0;
        if (i > 0) {
            if (width2 > this.minimumSize + 0) {
                if (width2 != this.minimumSize + 0) {
                    int remaining = width2 - Math.abs(i);
                    if (remaining <= this.minimumSize + 0) {
                        i -= this.minimumSize + 0 - remaining;
                    }
                }
                applyLayoutMargins(frameLayout6, view, i, i2, null, null);
                if (layoutParams != null) {
                    layoutParams.width -= i;
                    frameLayout2.setLayoutParams(layoutParams);
                }
            }
        } else {
            // i3 is tested against minimumSize plus frameLayout3's width. With i3 400, width 150
            // and i -200, the 200 left is under 250, so i becomes -150.
            if (i3 > this.minimumSize + width) {
                if (i3 != this.minimumSize + width) {
                    int remaining = i3 - Math.abs(i);
                    if (remaining <= this.minimumSize + width) {
                        i = this.minimumSize + width - remaining + i;
                    }
                }
                applyLayoutMargins(frameLayout6, view, i, i2, null, null);
                if (layoutParams != null) {
                    layoutParams.width -= i;
                    frameLayout2.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Only frameLayout is resized; it grows by i in both branches. frameLayout5 limits a positive
     * delta, and frameLayout2 limits a zero or negative one.
     */
    public final void adjustWidthGrow(View view, int i, int i2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8) {
        int width;
        ViewGroup.LayoutParams layoutParams;
        if (frameLayout != null) {
            layoutParams = frameLayout.getLayoutParams();
            width = layoutParams.width;
        } else {
            layoutParams = null;
            width = 0;
        }
        int width2 = frameLayout5 != null ? frameLayout5.getWidth() : 0;
        if (i > 0) {
            if (width2 > this.minimumSize + 0) {
                if (width2 != this.minimumSize + 0) {
                    int remaining = width2 - Math.abs(i);
                    if (remaining <= this.minimumSize + 0) {
                        i -= this.minimumSize + 0 - remaining;
                    }
                }
                applyLayoutMargins(frameLayout7, view, i, i2, null, null);
                if (layoutParams != null) {
                    layoutParams.width += i;
                    frameLayout.setLayoutParams(layoutParams);
                }
            }
        } else {
            // The layout-params width is replaced by frameLayout2's measured width when that frame
            // exists, so the floor applies to what is on screen.
            if (frameLayout2 != null) {
                width = frameLayout2.getWidth();
            }
            if (width > this.minimumSize + 0) {
                if (width != this.minimumSize + 0) {
                    int remaining = width - Math.abs(i);
                    if (remaining <= this.minimumSize + 0) {
                        i = this.minimumSize + 0 - remaining + i;
                    }
                }
                applyLayoutMargins(frameLayout7, view, i, i2, null, null);
                if (layoutParams != null) {
                    layoutParams.width += i;
                    frameLayout.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Positive i widens frameLayout and frameLayout2 while narrowing frameLayout3 and frameLayout4
     * by the same amount, so each row keeps its total width.
     */
    public final void adjustWidthsGrid(View view, int i, int i2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8, FrameLayout frameLayout9, FrameLayout frameLayout10) {
        int width;
        ViewGroup.LayoutParams layoutParams;
        if (frameLayout != null) {
            layoutParams = frameLayout.getLayoutParams();
            width = layoutParams.width;
        } else {
            layoutParams = null;
            width = 0;
        }
        ViewGroup.LayoutParams layoutParams2 = frameLayout2 != null ? frameLayout2.getLayoutParams() : null;
        ViewGroup.LayoutParams layoutParams3 = frameLayout3 != null ? frameLayout3.getLayoutParams() : null;
        ViewGroup.LayoutParams layoutParams4 = frameLayout4 != null ? frameLayout4.getLayoutParams() : null;
        int width2 = frameLayout6 != null ? frameLayout6.getWidth() : 0;
        if (i > 0) {
            if (width2 > this.minimumSize + 0) {
                if (width2 != this.minimumSize + 0) {
                    int remaining = width2 - Math.abs(i);
                    if (remaining <= this.minimumSize + 0) {
                        i -= this.minimumSize + 0 - remaining;
                    }
                }
                applyLayoutMargins(frameLayout9, view, i, i2, null, null);
                if (layoutParams3 != null) {
                    layoutParams3.width -= i;
                    frameLayout3.setLayoutParams(layoutParams3);
                }
                if (layoutParams4 != null) {
                    layoutParams4.width -= i;
                    frameLayout4.setLayoutParams(layoutParams4);
                }
                if (layoutParams != null) {
                    layoutParams.width += i;
                    frameLayout.setLayoutParams(layoutParams);
                }
                if (layoutParams2 != null) {
                    layoutParams2.width += i;
                    frameLayout2.setLayoutParams(layoutParams2);
                }
            }
        } else {
            int fallbackWidth = this.fallbackWidth;
            // This branch runs only while fallbackWidth exceeds minimumSize. The clamp amount
            // itself is taken from frameLayout's layout-params width.
            if (fallbackWidth > this.minimumSize + 0) {
                if (width != this.minimumSize + 0) {
                    int remaining = width - Math.abs(i);
                    if (remaining <= this.minimumSize + 0) {
                        i = this.minimumSize + 0 - remaining + i;
                    }
                }
                applyLayoutMargins(frameLayout9, view, i, i2, null, null);
                if (layoutParams3 != null) {
                    layoutParams3.width -= i;
                    frameLayout3.setLayoutParams(layoutParams3);
                }
                if (layoutParams4 != null) {
                    layoutParams4.width -= i;
                    frameLayout4.setLayoutParams(layoutParams4);
                }
                if (layoutParams != null) {
                    layoutParams.width += i;
                    frameLayout.setLayoutParams(layoutParams);
                }
                if (layoutParams2 != null) {
                    layoutParams2.width += i;
                    frameLayout2.setLayoutParams(layoutParams2);
                }
            }
        }
    }

}
