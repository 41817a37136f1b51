package com.mitenex.videostatus.videosaver.activitys;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.album.adapter.BoxImageAdapter;
import app.album.adapter.CollageBgAdapter;
import app.album.adapter.RatioAdapter;

import app.ads.manager.ActionHost;

import app.base.BaseActivity;

/**
 * Activity whose draggable handle views are positioned by margins. Each handle's current position
 * lives in one of the RelativeLayout.LayoutParams fields below, and each field is handed to both a
 * dragged view and a view field, as noted per field.
 */
public class Frames_Activity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, RatioAdapter.RatioListener, CollageBgAdapter.BgSelectionListener, BoxImageAdapter.ItemListener, ActionHost {
    /**
     * Shared by the dragged view with id 5 and by adjustorView5, in modes 137, 143 and 144.
     */
    public RelativeLayout.LayoutParams adjustorParamsA;
    /**
     * Shared by the dragged view with id 6 and by adjustorView6, in mode 143 only.
     */
    public RelativeLayout.LayoutParams adjustorParamsB;
    public View adjustorView10;
    public View adjustorView11;
    public View adjustorView12;
    public View adjustorView14;
    public View adjustorView15;
    public View adBannerView;
    public View adjustorView2;
    public View adjustorView3;
    public View adjustorView13;
    public View adjustorView5;
    public View adjustorView6;
    /**
     * Selects the branch of applyLayoutMargins. Only 2 to 27, 31 to 35 and 130 to 145 do anything
     * there.
     */
    public int layoutMode;
    /**
     * Shared by the dragged view with id 10 and by adjustorView10. Its topMargin accumulates
     * drags, and its leftMargin is overwritten with a frame centre.
     */
    public RelativeLayout.LayoutParams frameParams;
    /**
     * Applied to the dragged view whose id is 1, and also to adBannerView whenever a vertical
     * handle re-centres. It is one shared instance, so a topMargin written for adBannerView is
     * also what the id-1 handle carries on its next drag.
     */
    public RelativeLayout.LayoutParams frameLayoutParams;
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
    public RelativeLayout.LayoutParams cellParams;
    /**
     * Shared by the dragged view with id 3 and by adjustorView3.
     */
    public RelativeLayout.LayoutParams fifthParams;
    /**
     * Shared by the dragged view with id 14 and by adjustorView14.
     */
    public RelativeLayout.LayoutParams frameLayoutParams2;
    /**
     * Shared by the dragged view with id 4 and by adjustorView13. The numbers differ, but it is
     * the same object in both places.
     */
    public RelativeLayout.LayoutParams bottomParams;
    /**
     * Shared by the dragged view with id 15 and by adjustorView15.
     */
    public RelativeLayout.LayoutParams eighthParams;

    /**
     * Moves the dragged handle by the given offset and re-centres the dependent handles
     * on the given frames, depending on the current layout mode.
     */
    @SuppressLint({"ResourceType"})
    public final void applyLayoutMargins(FrameLayout frameLayout, View verticalAdjustor, int horizontalSpace, int verticalSpace, FrameLayout topTarget, FrameLayout leftTarget) {
        // verticalAdjustor is whichever handle was dragged, on either axis, and its getId() alone
        // picks the branch. horizontalSpace and verticalSpace are deltas since the previous call,
        // not absolute positions. Only the delta matching the handle's axis is read: ids 1 to 6
        // move sideways, ids 10 to 15 move up and down. The three frames are used only to
        // re-centre other handles on the cross axis.
        int frameTopLocation = 0;
        int frameLeftLocation = 0;

        // With a null frameLayout both values stay 0. Any handle re-centred from them is then
        // pushed to the parent's top or left edge, not left where it was.
        if (frameLayout != null) {
            // The vertical centre of frameLayout minus half the dragged handle's height, in the
            // coordinates of frameLayout's parent. Example: top 100, bottom 300 and handle height
            // 40 give 100 + 100 - 20 = 180. Integer division truncates, so a 41 px handle also
            // subtracts 20. The result is later used as a topMargin, so it only lines up when
            // frames and handles share one parent origin.
            frameTopLocation = frameLayout.getTop() + (frameLayout.getBottom() - frameLayout.getTop()) / 2 - verticalAdjustor.getHeight() / 2;
            // Same centring on the x axis. Example: left 0, right 360 and handle width 40 give 0 +
            // 180 - 20 = 160. The dragged handle's size is used to centre the other handles, so
            // they sit exactly centred only while all handles are the same size. Before the first
            // layout pass every bound reads 0, and the result is minus half the handle width.
            frameLeftLocation = frameLayout.getLeft() + (frameLayout.getRight() - frameLayout.getLeft()) / 2 - verticalAdjustor.getWidth() / 2;
        }

        int topFrameTopLoc = 0;
        int topFrameLeftLoc = 0;

        // A null topTarget leaves both values at 0, with the same edge effect. Its centre is read
        // only in modes 19 to 25, 35, 130, 131, 137, 138, 143 and 145.
        if (topTarget != null) {
            topFrameTopLoc = topTarget.getTop() + (topTarget.getBottom() - topTarget.getTop()) / 2 - verticalAdjustor.getHeight() / 2;
            topFrameLeftLoc = topTarget.getLeft() + (topTarget.getRight() - topTarget.getLeft()) / 2 - verticalAdjustor.getWidth() / 2;
        }

        int bottomFrameTopLoc = 0;
        int bottomFrameLeftLoc = 0;

        // Despite their names, these two hold leftTarget's centre. The only read is in mode 35,
        // when handle 10 moves.
        if (leftTarget != null) {
            bottomFrameTopLoc = leftTarget.getTop() + (leftTarget.getBottom() - leftTarget.getTop()) / 2 - verticalAdjustor.getHeight() / 2;
            bottomFrameLeftLoc = leftTarget.getLeft() + (leftTarget.getRight() - leftTarget.getLeft()) / 2 - verticalAdjustor.getWidth() / 2;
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
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    // The params must be set on the view again. Changing a margin on the params
                    // object does not by itself request a new layout, so the handle would not move
                    // on screen.
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    break;
                }
                break;
            case 3:
                // Only handle 10 reacts, and only vertically. horizontalSpace is ignored for ids
                // 10 and above.
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    break;
                }
                break;
            // Two horizontal handles, 1 and 2. Neither re-centres anything.
            case 4:
                // These are separate ifs, not else-ifs. A view has a single id, so at most one
                // block runs per call, and the order of the checks does not change the result.
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
                    break;
                }
                break;
            case 5:
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    // After handle 10 slides, handle 1's cross axis is snapped to frameLayout's
                    // vertical centre. That way the cross coordinate is always recomputed from a
                    // frame and never accumulated.
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    // Symmetrically, moving handle 1 snaps handle 10's leftMargin to frameLayout's
                    // horizontal centre. The caller must pass the frame that belongs to the
                    // dragged handle, or the other handle lands on the wrong centre.
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                    break;
                }
                break;
            // Like mode 5, except that dragging handle 10 leaves handle 1 where it is.
            case 6:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    break;
                }
                break;
            // Behaves exactly like mode 5: ids 1 and 10 each re-centre the other on frameLayout.
            case 7:
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                    break;
                }
                break;
            // Behaves exactly like modes 5 and 7.
            case 8:
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                    break;
                }
                break;
            // Handles 10 and 11 both re-centre handle 1 vertically on frameLayout. Handle 1
            // re-centres handle 11, not handle 10.
            case 9:
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 11) {
                    handle11Params.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(handle11Params);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Handle 2 slides alone here, while handles 1 and 10 re-centre each other as in mode
            // 5.
            case 10:
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
                    break;
                }
                break;
            // Handles 1 and 10 re-centre each other. Handle 11 only slides.
            case 11:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 11) {
                    handle11Params.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Here handle 2, not handle 1, re-centres handle 10. Handle 1 and handle 10 only
            // slide.
            case 12:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    break;
                }
                break;
            case 13:
                // Handle 1 snaps both 10 and 11 to the same frameLayout centre, so the two end up
                // with equal leftMargin values.
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 11) {
                    handle11Params.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Same as mode 13, except that handle 10 does not re-centre handle 1.
            case 14:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                }
                if (verticalAdjustor.getId() == 11) {
                    handle11Params.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Handles 1 and 2 only slide. Dragging handle 10 gives both of them the same topMargin
            // taken from frameLayout.
            case 15:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                    break;
                }
                break;
            // Either handle 1 or handle 2 re-centres handle 10 on frameLayout. The frame passed
            // must match the handle actually dragged.
            case 16:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                    break;
                }
                break;
            // Three horizontal handles, 1, 2 and 3, with no re-centring. Vertical drags are
            // ignored.
            case 17:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
                }
                if (verticalAdjustor.getId() == 3) {
                    fifthParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(fifthParams);
                    break;
                }
                break;
            case 18:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                }
                if (verticalAdjustor.getId() == 11) {
                    handle11Params.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(handle11Params);
                    adBannerView.setLayoutParams(frameLayoutParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    break;
                }
                break;
            // Dragging handle 10 needs both frames: handle 2 goes to frameLayout's centre and
            // handle 1's params to topTarget's. Without topTarget, handle 1's topMargin becomes 0.
            case 19:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                    frameLayoutParams.topMargin = topFrameTopLoc;
                    adBannerView.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
                    break;
                }
                break;
            // Four handles, 1, 2, 10 and 11. Handle 1 sends 10 to frameLayout and 11 to topTarget.
            // Handle 2 sends 11 to frameLayout. Handle 10 sends 1 to frameLayout and 2 to
            // topTarget. Handle 11 sends 2 to frameLayout.
            case 20:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                    handle11Params.leftMargin = topFrameLeftLoc;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                    handle2Params.topMargin = topFrameTopLoc;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (verticalAdjustor.getId() == 11) {
                    handle11Params.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(handle11Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                    break;
                }
                break;
            // Like mode 20, except that handle 1 re-centres only handle 10.
            case 21:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                    handle2Params.topMargin = topFrameTopLoc;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (verticalAdjustor.getId() == 11) {
                    handle11Params.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(handle11Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Handle 1 uses both frames, as in mode 20. Handle 10 puts 1 and 2 on frameLayout.
            // Handles 11 and 2 only slide.
            case 22:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                    handle11Params.leftMargin = topFrameLeftLoc;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (verticalAdjustor.getId() == 11) {
                    handle11Params.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(handle11Params);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
                    break;
                }
                break;
            // Adds handle 12. Dragging handle 2 places 11 on frameLayout and 12 on topTarget, and
            // handle 12 itself only slides vertically.
            case 23:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                    handle11Params.leftMargin = topFrameLeftLoc;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 11) {
                    handle11Params.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(handle11Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                    cellParams.leftMargin = topFrameLeftLoc;
                    adjustorView12.setLayoutParams(cellParams);
                }
                if (verticalAdjustor.getId() == 12) {
                    cellParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(cellParams);
                    break;
                }
                break;
            // Handle 10 puts handle 1's params on topTarget's centre and handle 2 on
            // frameLayout's. Handles 11 and 2 each re-centre the other on frameLayout.
            case 24:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = topFrameTopLoc;
                    adBannerView.setLayoutParams(frameLayoutParams);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (verticalAdjustor.getId() == 11) {
                    handle11Params.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(handle11Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Same as mode 24, except that handle 1 re-centres handle 11 instead of handle 10.
            case 25:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = topFrameTopLoc;
                    adBannerView.setLayoutParams(frameLayoutParams);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (verticalAdjustor.getId() == 11) {
                    handle11Params.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(handle11Params);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Behaves like mode 13: handle 1 snaps 10 and 11, handle 10 snaps 1, and handle 11
            // only slides.
            case 26:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                    handle11Params.leftMargin = frameLeftLocation;
                    adjustorView11.setLayoutParams(handle11Params);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                }
                if (verticalAdjustor.getId() == 11) {
                    handle11Params.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(handle11Params);
                    break;
                }
                break;
            // Handle 10 snaps both 1 and 2 to frameLayout's vertical centre. Handle 1 snaps 10,
            // and handle 2 only slides.
            case 27:
                if (verticalAdjustor.getId() == 1) {
                    frameLayoutParams.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                    frameParams.leftMargin = frameLeftLocation;
                    adjustorView10.setLayoutParams(frameParams);
                }
                if (verticalAdjustor.getId() == 10) {
                    frameParams.topMargin += verticalSpace;
                    verticalAdjustor.setLayoutParams(frameParams);
                    frameLayoutParams.topMargin = frameTopLocation;
                    adBannerView.setLayoutParams(frameLayoutParams);
                    handle2Params.topMargin = frameTopLocation;
                    adjustorView2.setLayoutParams(handle2Params);
                }
                if (verticalAdjustor.getId() == 2) {
                    handle2Params.leftMargin += horizontalSpace;
                    verticalAdjustor.setLayoutParams(handle2Params);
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
                        if (verticalAdjustor.getId() == 1) {
                            frameLayoutParams.leftMargin += horizontalSpace;
                            verticalAdjustor.setLayoutParams(frameLayoutParams);
                            frameParams.leftMargin = frameLeftLocation;
                            adjustorView10.setLayoutParams(frameParams);
                            handle11Params.leftMargin = frameLeftLocation;
                            adjustorView11.setLayoutParams(handle11Params);
                            cellParams.leftMargin = frameLeftLocation;
                            adjustorView12.setLayoutParams(cellParams);
                        }
                        if (verticalAdjustor.getId() == 10) {
                            frameParams.topMargin += verticalSpace;
                            verticalAdjustor.setLayoutParams(frameParams);
                            frameLayoutParams.topMargin = frameTopLocation;
                            adBannerView.setLayoutParams(frameLayoutParams);
                        }
                        if (verticalAdjustor.getId() == 11) {
                            handle11Params.topMargin += verticalSpace;
                            verticalAdjustor.setLayoutParams(handle11Params);
                        }
                        if (verticalAdjustor.getId() == 12) {
                            cellParams.topMargin += verticalSpace;
                            verticalAdjustor.setLayoutParams(cellParams);
                            break;
                        }
                        break;
                    case 32:
                        // Handle 10 snaps handles 1, 2 and 3 to the same top value. Handle 2, not
                        // handle 1, re-centres handle 10.
                        if (verticalAdjustor.getId() == 10) {
                            frameParams.topMargin += verticalSpace;
                            verticalAdjustor.setLayoutParams(frameParams);
                            frameLayoutParams.topMargin = frameTopLocation;
                            adBannerView.setLayoutParams(frameLayoutParams);
                            handle2Params.topMargin = frameTopLocation;
                            adjustorView2.setLayoutParams(handle2Params);
                            fifthParams.topMargin = frameTopLocation;
                            adjustorView3.setLayoutParams(fifthParams);
                        }
                        if (verticalAdjustor.getId() == 1) {
                            frameLayoutParams.leftMargin += horizontalSpace;
                            verticalAdjustor.setLayoutParams(frameLayoutParams);
                        }
                        if (verticalAdjustor.getId() == 2) {
                            handle2Params.leftMargin += horizontalSpace;
                            verticalAdjustor.setLayoutParams(handle2Params);
                            frameParams.leftMargin = frameLeftLocation;
                            adjustorView10.setLayoutParams(frameParams);
                        }
                        if (verticalAdjustor.getId() == 3) {
                            fifthParams.leftMargin += horizontalSpace;
                            verticalAdjustor.setLayoutParams(fifthParams);
                            break;
                        }
                        break;
                    // Like mode 31, except that it is handle 11, not handle 10, that re-centres
                    // handle 1.
                    case 33:
                        if (verticalAdjustor.getId() == 1) {
                            frameLayoutParams.leftMargin += horizontalSpace;
                            verticalAdjustor.setLayoutParams(frameLayoutParams);
                            frameParams.leftMargin = frameLeftLocation;
                            adjustorView10.setLayoutParams(frameParams);
                            handle11Params.leftMargin = frameLeftLocation;
                            adjustorView11.setLayoutParams(handle11Params);
                            cellParams.leftMargin = frameLeftLocation;
                            adjustorView12.setLayoutParams(cellParams);
                        }
                        if (verticalAdjustor.getId() == 10) {
                            frameParams.topMargin += verticalSpace;
                            verticalAdjustor.setLayoutParams(frameParams);
                        }
                        if (verticalAdjustor.getId() == 11) {
                            handle11Params.topMargin += verticalSpace;
                            verticalAdjustor.setLayoutParams(handle11Params);
                            frameLayoutParams.topMargin = frameTopLocation;
                            adBannerView.setLayoutParams(frameLayoutParams);
                        }
                        if (verticalAdjustor.getId() == 12) {
                            cellParams.topMargin += verticalSpace;
                            verticalAdjustor.setLayoutParams(cellParams);
                            break;
                        }
                        break;
                    // Like mode 32, except that handle 1 re-centres handle 10 and handle 2 only
                    // slides.
                    case 34:
                        if (verticalAdjustor.getId() == 10) {
                            frameParams.topMargin += verticalSpace;
                            verticalAdjustor.setLayoutParams(frameParams);
                            frameLayoutParams.topMargin = frameTopLocation;
                            adBannerView.setLayoutParams(frameLayoutParams);
                            handle2Params.topMargin = frameTopLocation;
                            adjustorView2.setLayoutParams(handle2Params);
                            fifthParams.topMargin = frameTopLocation;
                            adjustorView3.setLayoutParams(fifthParams);
                        }
                        if (verticalAdjustor.getId() == 1) {
                            frameLayoutParams.leftMargin += horizontalSpace;
                            verticalAdjustor.setLayoutParams(frameLayoutParams);
                            frameParams.leftMargin = frameLeftLocation;
                            adjustorView10.setLayoutParams(frameParams);
                        }
                        if (verticalAdjustor.getId() == 2) {
                            handle2Params.leftMargin += horizontalSpace;
                            verticalAdjustor.setLayoutParams(handle2Params);
                        }
                        if (verticalAdjustor.getId() == 3) {
                            fifthParams.leftMargin += horizontalSpace;
                            verticalAdjustor.setLayoutParams(fifthParams);
                            break;
                        }
                        break;
                    // The only mode that reads leftTarget. Dragging handle 10 spreads three
                    // handles over three frames: 2 to frameLayout, 3 to topTarget and 1 to
                    // leftTarget. A caller passing null for one of them drops that handle to a 0
                    // margin.
                    case 35:
                        if (verticalAdjustor.getId() == 1) {
                            frameLayoutParams.leftMargin += horizontalSpace;
                            verticalAdjustor.setLayoutParams(frameLayoutParams);
                            frameParams.leftMargin = frameLeftLocation;
                            adjustorView10.setLayoutParams(frameParams);
                        }
                        if (verticalAdjustor.getId() == 2) {
                            handle2Params.leftMargin += horizontalSpace;
                            verticalAdjustor.setLayoutParams(handle2Params);
                            handle11Params.leftMargin = frameLeftLocation;
                            adjustorView11.setLayoutParams(handle11Params);
                            frameLayoutParams2.leftMargin = topFrameLeftLoc;
                            adjustorView14.setLayoutParams(frameLayoutParams2);
                        }
                        if (verticalAdjustor.getId() == 3) {
                            fifthParams.leftMargin += horizontalSpace;
                            verticalAdjustor.setLayoutParams(fifthParams);
                            cellParams.leftMargin = frameLeftLocation;
                            adjustorView12.setLayoutParams(cellParams);
                            frameLayoutParams2.leftMargin = topFrameLeftLoc;
                            adjustorView14.setLayoutParams(frameLayoutParams2);
                        }
                        // bottomParams is applied to the dragged handle with id 4 here, and to
                        // adjustorView13 in the id-14 branch below.
                        if (verticalAdjustor.getId() == 4) {
                            bottomParams.leftMargin += horizontalSpace;
                            verticalAdjustor.setLayoutParams(bottomParams);
                        }
                        if (verticalAdjustor.getId() == 10) {
                            frameParams.topMargin += verticalSpace;
                            verticalAdjustor.setLayoutParams(frameParams);
                            handle2Params.topMargin = frameTopLocation;
                            adjustorView2.setLayoutParams(handle2Params);
                            fifthParams.topMargin = topFrameTopLoc;
                            adjustorView3.setLayoutParams(fifthParams);
                            frameLayoutParams.topMargin = bottomFrameTopLoc;
                            adBannerView.setLayoutParams(frameLayoutParams);
                        }
                        if (verticalAdjustor.getId() == 11) {
                            handle11Params.topMargin += verticalSpace;
                            verticalAdjustor.setLayoutParams(handle11Params);
                            handle2Params.topMargin = frameTopLocation;
                            adjustorView2.setLayoutParams(handle2Params);
                        }
                        if (verticalAdjustor.getId() == 12) {
                            cellParams.topMargin += verticalSpace;
                            verticalAdjustor.setLayoutParams(cellParams);
                        }
                        // Dragging handle 14 re-centres handle 3 on frameLayout and bottomParams
                        // on topTarget.
                        if (verticalAdjustor.getId() == 14) {
                            frameLayoutParams2.topMargin += verticalSpace;
                            verticalAdjustor.setLayoutParams(frameLayoutParams2);
                            fifthParams.topMargin = frameTopLocation;
                            adjustorView3.setLayoutParams(fifthParams);
                            bottomParams.topMargin = topFrameTopLoc;
                            adjustorView13.setLayoutParams(bottomParams);
                            break;
                        }
                        break;
                    default:
                        // Reached only for values outside 2 to 27 and 31 to 35. The cases 130 to
                        // 145 form the last group, and anything else ends here with no change.
                        switch (layoutMode) {
                            case 130:
                                // Handle 1 snaps 10, 11 and 12 to frameLayout's centre and 14 and
                                // 15 to topTarget's. Both frames must be passed when handle 1
                                // moves.
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                    cellParams.leftMargin = frameLeftLocation;
                                    adjustorView12.setLayoutParams(cellParams);
                                    frameLayoutParams2.leftMargin = topFrameLeftLoc;
                                    adjustorView14.setLayoutParams(frameLayoutParams2);
                                    eighthParams.leftMargin = topFrameLeftLoc;
                                    adjustorView15.setLayoutParams(eighthParams);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 12) {
                                    cellParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(cellParams);
                                }
                                if (verticalAdjustor.getId() == 14) {
                                    frameLayoutParams2.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams2);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                }
                                // Handle 15 only slides vertically. It is re-centred only through
                                // handle 1 above.
                                if (verticalAdjustor.getId() == 15) {
                                    eighthParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(eighthParams);
                                    break;
                                }
                                break;
                            // Handles 1 and 2 both re-centre handle 10, and handle 3 re-centres
                            // handle 11. Handle 10 places 1 and 2 on frameLayout and 3 on
                            // topTarget. Handle 11 places 3 on frameLayout.
                            case 131:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 3) {
                                    fifthParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(fifthParams);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    fifthParams.topMargin = topFrameTopLoc;
                                    adjustorView3.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                    fifthParams.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(fifthParams);
                                    break;
                                }
                                break;
                            // Dragging handle 11 snaps handle 3 and the id-4 params to
                            // frameLayout's vertical centre.
                            case 132:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 3) {
                                    fifthParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 4) {
                                    bottomParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(bottomParams);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                    fifthParams.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(fifthParams);
                                    bottomParams.topMargin = frameTopLocation;
                                    adjustorView13.setLayoutParams(bottomParams);
                                    break;
                                }
                                break;
                            // Handles 10 and 11 both snap handles 1 and 2 to frameLayout's
                            // vertical centre.
                            case 133:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    break;
                                }
                                break;
                            // Handle 12 re-centres handle 3 and the id-4 params. Handles 3 and 4
                            // themselves only slide.
                            case 134:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 12) {
                                    cellParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(cellParams);
                                    fifthParams.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(fifthParams);
                                    bottomParams.topMargin = frameTopLocation;
                                    adjustorView13.setLayoutParams(bottomParams);
                                }
                                if (verticalAdjustor.getId() == 3) {
                                    fifthParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 4) {
                                    bottomParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(bottomParams);
                                    break;
                                }
                                break;
                            // Handle 11 re-centres handle 3, and handle 2 re-centres handle 11.
                            case 135:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                    fifthParams.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 3) {
                                    fifthParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(fifthParams);
                                    break;
                                }
                                break;
                            // Like mode 135, except that handle 1 also re-centres handle 11 and
                            // handle 2 only slides.
                            case 136:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                    fifthParams.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 3) {
                                    fifthParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(fifthParams);
                                    break;
                                }
                                break;
                            // Five horizontal handles, 1 to 5. Handle 10 places 1 and 2 on
                            // frameLayout and 3 on topTarget. Handle 11 places 3 on frameLayout
                            // and the id-4 and id-5 params on topTarget.
                            case 137:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 3) {
                                    fifthParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(fifthParams);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 4) {
                                    bottomParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(bottomParams);
                                }
                                if (verticalAdjustor.getId() == 5) {
                                    adjustorParamsA.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(adjustorParamsA);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    fifthParams.topMargin = topFrameTopLoc;
                                    adjustorView3.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                    fifthParams.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(fifthParams);
                                    bottomParams.topMargin = topFrameTopLoc;
                                    adjustorView13.setLayoutParams(bottomParams);
                                    adjustorParamsA.topMargin = topFrameTopLoc;
                                    adjustorView5.setLayoutParams(adjustorParamsA);
                                    break;
                                }
                                break;
                            // Handles 2 and 3 each use both frames. Handle 12 re-centres handle 3,
                            // and handle 14 only slides.
                            case 138:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                    handle11Params.leftMargin = topFrameLeftLoc;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                }
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                    cellParams.leftMargin = topFrameLeftLoc;
                                    adjustorView12.setLayoutParams(cellParams);
                                }
                                if (verticalAdjustor.getId() == 3) {
                                    fifthParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(fifthParams);
                                    cellParams.leftMargin = frameLeftLocation;
                                    adjustorView12.setLayoutParams(cellParams);
                                    frameLayoutParams2.leftMargin = topFrameLeftLoc;
                                    adjustorView14.setLayoutParams(frameLayoutParams2);
                                }
                                if (verticalAdjustor.getId() == 12) {
                                    cellParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(cellParams);
                                    fifthParams.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 14) {
                                    frameLayoutParams2.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams2);
                                    break;
                                }
                                break;
                            // Behaves like mode 34.
                            case 139:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    fifthParams.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 3) {
                                    fifthParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(fifthParams);
                                    break;
                                }
                                break;
                            // Behaves like mode 31.
                            case 140:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                    cellParams.leftMargin = frameLeftLocation;
                                    adjustorView12.setLayoutParams(cellParams);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                }
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 12) {
                                    cellParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(cellParams);
                                    break;
                                }
                                break;
                            // Handle 1 snaps 10 and 11. Handle 10 snaps 1 and 2. Handles 2 and 11
                            // only slide.
                            case 141:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                    break;
                                }
                                break;
                            // Here handle 10 snaps the id-4 params, 2 and 3, but leaves handle 1
                            // untouched.
                            case 142:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    bottomParams.topMargin = frameTopLocation;
                                    adjustorView13.setLayoutParams(bottomParams);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    fifthParams.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 3) {
                                    fifthParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 4) {
                                    bottomParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(bottomParams);
                                    break;
                                }
                                break;
                            // Six horizontal handles, 1 to 6, the most in any mode. Handles 4 and
                            // 5 both re-centre handle 11 on frameLayout.
                            case 143:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                }
                                if (verticalAdjustor.getId() == 3) {
                                    fifthParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 4) {
                                    bottomParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(bottomParams);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 5) {
                                    adjustorParamsA.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(adjustorParamsA);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 6) {
                                    adjustorParamsB.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(adjustorParamsB);
                                }
                                // Handle 10 places 1, 2 and 3 on frameLayout and the id-4 and id-5
                                // params on topTarget.
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    fifthParams.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(fifthParams);
                                    bottomParams.topMargin = topFrameTopLoc;
                                    adjustorView13.setLayoutParams(bottomParams);
                                    adjustorParamsA.topMargin = topFrameTopLoc;
                                    adjustorView5.setLayoutParams(adjustorParamsA);
                                }
                                // Handle 11 places the id-4 and id-5 params on frameLayout and the
                                // id-6 params on topTarget. Which frame those handles end up on
                                // therefore depends on whether 10 or 11 moved last.
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                    bottomParams.topMargin = frameTopLocation;
                                    adjustorView13.setLayoutParams(bottomParams);
                                    adjustorParamsA.topMargin = frameTopLocation;
                                    adjustorView5.setLayoutParams(adjustorParamsA);
                                    adjustorParamsB.topMargin = topFrameTopLoc;
                                    adjustorView6.setLayoutParams(adjustorParamsB);
                                    break;
                                }
                                break;
                            // Handle 2 re-centres handle 11. Handle 10 snaps 1, 2 and 3, and
                            // handle 11 snaps the id-4 and id-5 params.
                            case 144:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 3) {
                                    fifthParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 4) {
                                    bottomParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(bottomParams);
                                }
                                if (verticalAdjustor.getId() == 5) {
                                    adjustorParamsA.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(adjustorParamsA);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    fifthParams.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                    bottomParams.topMargin = frameTopLocation;
                                    adjustorView13.setLayoutParams(bottomParams);
                                    adjustorParamsA.topMargin = frameTopLocation;
                                    adjustorView5.setLayoutParams(adjustorParamsA);
                                    break;
                                }
                                break;
                            // Handle 10 places 2 and 3 on topTarget, while handle 11 places the
                            // same two on frameLayout. Their final position follows whichever
                            // vertical handle was dragged last.
                            case 145:
                                if (verticalAdjustor.getId() == 1) {
                                    frameLayoutParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(frameLayoutParams);
                                    frameParams.leftMargin = frameLeftLocation;
                                    adjustorView10.setLayoutParams(frameParams);
                                    handle11Params.leftMargin = topFrameLeftLoc;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 10) {
                                    frameParams.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(frameParams);
                                    frameLayoutParams.topMargin = frameTopLocation;
                                    adBannerView.setLayoutParams(frameLayoutParams);
                                    handle2Params.topMargin = topFrameTopLoc;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    fifthParams.topMargin = topFrameTopLoc;
                                    adjustorView3.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 2) {
                                    handle2Params.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(handle2Params);
                                    handle11Params.leftMargin = frameLeftLocation;
                                    adjustorView11.setLayoutParams(handle11Params);
                                }
                                if (verticalAdjustor.getId() == 3) {
                                    fifthParams.leftMargin += horizontalSpace;
                                    verticalAdjustor.setLayoutParams(fifthParams);
                                }
                                if (verticalAdjustor.getId() == 11) {
                                    handle11Params.topMargin += verticalSpace;
                                    verticalAdjustor.setLayoutParams(handle11Params);
                                    handle2Params.topMargin = frameTopLocation;
                                    adjustorView2.setLayoutParams(handle2Params);
                                    fifthParams.topMargin = frameTopLocation;
                                    adjustorView3.setLayoutParams(fifthParams);
                                    break;
                                }
                                break;
                        }
                }
        }
    }

    /**
     * Gesture callback for double taps. The host passed to the constructor is not kept.
     */
    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        public DoubleTapListener(ActivityHost host) {
        }

        /**
         * Returning true reports the double tap as consumed, and nothing else happens in response.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }
    }
}
