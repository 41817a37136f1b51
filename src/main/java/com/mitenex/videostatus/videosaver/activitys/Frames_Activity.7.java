package com.mitenex.videostatus.videosaver.activitys;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.mitenex.videostatus.videosaver.utils.Mask_Frame_Layout;
import app.album.adapter.BoxImageAdapter;
import app.album.adapter.CollageBgAdapter;
import app.album.adapter.RatioAdapter;
import app.ads.manager.ActionHost;

public class Frames_Activity extends f.f_2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, RatioAdapter.RatioListener, CollageBgAdapter.BgSelectionListener, BoxImageAdapter.ItemListener, ActionHost {
    public Mask_Frame_Layout maskFrame;
    public RelativeLayout.LayoutParams frameParams,adjustorParamsB,fifthParams,cellParams,eighthParams,frameLayoutParams ,frameLayoutParams2,handle2Params,handle11Params,bottomParams,adjustorParamsA;
    public LinearLayout.LayoutParams linearParams;
    public FrameLayout firstFrame, frameTwo, centerFrame, fourthFrame, bottomRightFrame, eighthFrame,frame7,eighthFrame2,eleventhFrame;
    public View adjustorView10, adjustorView15,adjustorView2, adjustorView3, adjustorView4, adjustorView5, adjustorView6,adjustorView11,adjustorView12,adjustorView14;
    public RatioAdapter frameAdapter;


    public int cropValue, firstColumnWidth, cornerRadius, centerWidth, bottomLeftWidth, borderSize, leftFrame2Width, blurRadius, frameHeight, centerHeight, bottomLeftHeight, bottomRightHeight, leftFrame2Height, leftFrame4Height, frameWidth, colorIndex;
    public int layoutMode;

    public TextView fourthTabText,fifthTabText,colorLabel,patternLabel,borderLabel;
    public ImageView fourthTabIcon,colorIcon,imageViewThird,fifthTabIcon,borderIcon;
    public View adBannerView;


    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        // event when double tap occurs
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Returning true consumes the double tap without any other action.
            return true;

        }
    }


    public int borderScale = 50;
    public int currentFrame, frameCount2 = 0;
    public int extraWidth = 0;


    /**
     * Zeroes the size fields paired with each slot container that exists. Fields belonging to null
     * containers keep their old values.
     */
    public final void resetOffsets() {
        if (firstFrame != null) {
            firstColumnWidth = 0;
            frameWidth = 0;
        }
        if (frameTwo != null) {
            cornerRadius = 0;
            frameHeight = 0;
        }
        if (centerFrame != null) {
            centerWidth = 0;
            centerHeight = 0;
        }
        if (fourthFrame != null) {
            bottomLeftWidth = 0;
            bottomLeftHeight = 0;
        }
        if (bottomRightFrame != null) {
            borderSize = 0;
            bottomRightHeight = 0;
        }
        if (eighthFrame != null) {
            leftFrame2Width = 0;
            leftFrame2Height = 0;
        }
        if (frame7 != null) {
            blurRadius = 0;
            colorIndex = 0;
        }
        if (eighthFrame2 != null) {
            cropValue = 0;
            leftFrame4Height = 0;
        }
        if (eleventhFrame != null) {
            extraWidth = 0;
        }
    }

    public FrameBitmapView currentFrameView = null;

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
        frameAdapter.selectedIndex = idx;
        frameAdapter.notifyDataSetChanged();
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
                    frameLayoutParams = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    // Centres the handle on the frame's right edge, shifted by half the offset.
                    // For example, with borderScale 50, left 100, width 300 and offset 10, x = 100
                    // + 300 - 25 + 5 = 380. The y value centres it vertically. Integer division
                    // drops the odd pixel, so an offset of 5 adds only 2.
                    int x3 = (frame.getLeft() + childWidth - (borderScale / 2) + (offset / 2));
                    int y3 = (frame.getTop() + (childHeight / 2) - (borderScale / 2));
                    frameLayoutParams.leftMargin = x3;
                    frameLayoutParams.topMargin = y3;
                    adBannerView.setLayoutParams(frameLayoutParams);
                    adBannerView.setVisibility(View.VISIBLE);
                }
                if(handleType == 10){
                    frameParams = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    // Types 10 to 15 centre the handle horizontally on the frame's bottom edge,
                    // shifted down by half the offset. Types 1 to 6 use the right edge instead.
                    int x3 = ((frame.getLeft() + (childWidth / 2) - (borderScale / 2)));
                    int y3 = (frame.getTop() + childHeight - (borderScale / 2) + (offset / 2));
                    frameParams.leftMargin = x3;
                    frameParams.topMargin = y3;
                    adjustorView10.setLayoutParams(frameParams);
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
                    cellParams = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x3 = ((frame.getLeft() + (childWidth / 2) - (borderScale / 2)));
                    int y3 = (frame.getTop() + childHeight - (borderScale / 2) + (offset / 2));
                    cellParams.leftMargin = x3;
                    cellParams.topMargin = y3;
                    adjustorView12.setLayoutParams(cellParams);
                    adjustorView12.setVisibility(View.VISIBLE);
                }
                if(handleType == 14){
                    frameLayoutParams2 = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x3 = ((frame.getLeft() + (childWidth / 2) - (borderScale / 2)));
                    int y3 = (frame.getTop() + childHeight - (borderScale / 2) + (offset / 2));
                    frameLayoutParams2.leftMargin = x3;
                    frameLayoutParams2.topMargin = y3;
                    adjustorView14.setLayoutParams(frameLayoutParams2);
                    adjustorView14.setVisibility(View.VISIBLE);
                }
                if(handleType == 15){
                    eighthParams = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x3 = ((frame.getLeft() + (childWidth / 2) - (borderScale / 2)));
                    int y3 = (frame.getTop() + childHeight - (borderScale / 2) + (offset / 2));
                    eighthParams.leftMargin = x3;
                    eighthParams.topMargin = y3;
                    adjustorView15.setLayoutParams(eighthParams);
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
                    fifthParams = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x1 = frame.getLeft() + childWidth - (borderScale / 2) + (offset / 2);
                    int y1 = (frame.getTop() +  (childHeight / 2) - (borderScale / 2));

                    fifthParams.leftMargin = x1;
                    fifthParams.topMargin = y1;
                    adjustorView3.setLayoutParams(fifthParams);
                    adjustorView3.setVisibility(View.VISIBLE);

                }
                if(handleType == 4){
                    bottomParams= new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x2 = frame.getLeft() + childWidth - (borderScale / 2) + (offset / 2);
                    int y2 = (frame.getTop() +  (childHeight / 2) - (borderScale / 2));


                    bottomParams.leftMargin = x2;
                    bottomParams.topMargin = y2;
                    adjustorView4.setLayoutParams(bottomParams);
                    adjustorView4.setVisibility(View.VISIBLE);
                }

                if(handleType == 5){
                    adjustorParamsA = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x2 = frame.getLeft() + childWidth - (borderScale / 2) + (offset / 2);
                    int y2 = (frame.getTop() + (childHeight / 2) - (borderScale / 2));


                    adjustorParamsA.leftMargin = x2;
                    adjustorParamsA.topMargin = y2;
                    adjustorView5.setLayoutParams(adjustorParamsA);
                    adjustorView5.setVisibility(View.VISIBLE);
                }
                if(handleType == 6) {
                    adjustorParamsB = new RelativeLayout.LayoutParams(borderScale, borderScale);
                    int x2 = frame.getLeft() + childWidth - (borderScale / 2) + (offset / 2);
                    int y2 = (frame.getTop() + (childHeight / 2) - (borderScale / 2));

                    adjustorParamsB.leftMargin = x2;
                    adjustorParamsB.topMargin = y2;
                    adjustorView6.setLayoutParams(adjustorParamsB);
                    adjustorView6.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void showFrameBitmap(Bitmap bmp) {
        currentFrameView = null;
        try {
            currentFrameView =  new FrameBitmapView(getApplicationContext(), bmp);
            currentFrameView = null;
            // Only values 1 to 9 place a bitmap. Any other value, including the default 0, leaves
            // currentFrameView null.
            switch (currentFrame) {
                case 1:
                    currentFrameView = new FrameBitmapView(getApplicationContext(), bmp, firstFrame);
                    // For layoutMode 37 to 81, slot 1 is drawn inside maskFrame instead of
                    // firstFrame. Any earlier bitmap view at child index 1 is replaced. Clearing
                    // both click listeners stops further taps on this slot from reaching the click
                    // handler.
                    if (layoutMode > 36&&layoutMode<82) {
                        if (maskFrame.getChildAt(1) instanceof FrameBitmapView) {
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
                    frameCount2++;
                    break;
                case 2:
                    frameTwo.removeAllViews();
                    currentFrameView = new FrameBitmapView(getApplicationContext(), bmp, frameTwo);
                    frameTwo.addView(currentFrameView);
                    frameCount2++;
                    if (layoutMode > 36&&layoutMode<130&&!(layoutMode >= 82 && layoutMode <= 97)) {} else {frameTwo.setBackgroundColor(Color.WHITE);
                    }
                    break;
                case 3:
                    currentFrameView = new FrameBitmapView(getApplicationContext(), bmp, centerFrame);
                    // Slot 3 is masked for layoutMode 82 to 129. It follows the same
                    // replace-at-index-1 rule as slot 1.
                    if (layoutMode >= 82&&layoutMode<130) {
                        if (maskFrame.getChildAt(1) instanceof FrameBitmapView) {
                            maskFrame.removeViewAt(1);
                        }
                        currentFrameView.setMaskBitmap(maskFrame.getMaskBitmap());
                        maskFrame.addView(currentFrameView);
                        maskFrame.setOnClickListener(null);
                        centerFrame.setOnClickListener(null);
                    } else {
                        centerFrame.removeAllViews();
                        centerFrame.addView(currentFrameView);
                    }
                    frameCount2++;



                    // Unlike slots 1, 2 and 4, there is no exception for 82 to 97 here. The centre
                    // frame turns white only when layoutMode is 36 or below, or 130 or above.
                    if (layoutMode > 36&&layoutMode<130){} else{centerFrame.setBackgroundColor(Color.WHITE); }
                    break;
                case 4:
                    fourthFrame.removeAllViews();
                    currentFrameView = new FrameBitmapView(getApplicationContext(), bmp, fourthFrame);
                    fourthFrame.addView(currentFrameView);
                    frameCount2++;
                    if (layoutMode > 36&&layoutMode<130&&!(layoutMode >= 82 && layoutMode <= 97)) {} else {fourthFrame.setBackgroundColor(Color.WHITE);
                    }
                    break;
                case 5:
                    bottomRightFrame.removeAllViews();
                    currentFrameView = new FrameBitmapView(getApplicationContext(), bmp, bottomRightFrame);
                    bottomRightFrame.addView(currentFrameView);
                    frameCount2++;
                    // Slots 5 to 9 always get a white background, whatever the layoutMode.
                    bottomRightFrame.setBackgroundColor(Color.WHITE);
                    break;
                case 6:
                    eighthFrame.removeAllViews();
                    currentFrameView = new FrameBitmapView(getApplicationContext(), bmp, eighthFrame);
                    eighthFrame.addView(currentFrameView);
                    frameCount2++;
                    eighthFrame.setBackgroundColor(Color.WHITE);
                    break;
                case 7:
                    frame7.removeAllViews();
                    currentFrameView = new FrameBitmapView(getApplicationContext(), bmp, frame7);
                    frame7.addView(currentFrameView);
                    frameCount2++;
                    frame7.setBackgroundColor(Color.WHITE);
                    break;
                case 8:
                    eighthFrame2.removeAllViews();
                    currentFrameView = new FrameBitmapView(getApplicationContext(), bmp, eighthFrame2);
                    eighthFrame2.addView(currentFrameView);
                    frameCount2++;
                    eighthFrame2.setBackgroundColor(Color.WHITE);
                    break;
                case 9:
                    eleventhFrame.removeAllViews();
                    currentFrameView = new FrameBitmapView(getApplicationContext(), bmp, eleventhFrame);
                    eleventhFrame.addView(currentFrameView);
                    frameCount2++;
                    eleventhFrame.setBackgroundColor(Color.WHITE);
                    break;
            }
        }catch (NullPointerException e){

        }
    }

    
    /**
     * Puts all five bottom tabs, both icon and label, back into their unselected look.
     */
    public final void clearTabSelection() {
        fourthTabIcon.setSelected(false);
        colorIcon.setSelected(false);
        imageViewThird.setSelected(false);
        borderIcon.setSelected(false);
        fifthTabIcon.setSelected(false);

        fourthTabText.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.txt_unselected));
        colorLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.txt_unselected));
        patternLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.txt_unselected));
        borderLabel.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.txt_unselected));
        fifthTabText.setTextColor(getResources().getColor(com.photos.video.galllery.R.color.txt_unselected));
    }


}
