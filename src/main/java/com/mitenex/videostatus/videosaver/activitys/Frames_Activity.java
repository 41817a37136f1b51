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

public class Frames_Activity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, RatioAdapter.RatioListener, CollageBgAdapter.BgSelectionListener, BoxImageAdapter.ItemListener, ActionHost {
    public static Toast toast;
    public Context context;
    public FrameLayout activeFrame;
    public boolean isFrameTabSelected = false;
    public int screenSize;
    public boolean isLoaded;
    public FrameLayout frame7;
    public FrameLayout eighthFrame2;
    public FrameLayout eleventhFrame;
    public FrameLayout extraFrame;
    public String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public int activeIndex;
    public FrameLayout firstFrame;
    public FrameLayout frameTwo;
    public FrameLayout centerFrame;
    public int gapSize;
    public int minimumSize = 100;
    public boolean dragging = false;
    public boolean clickLocked = false;
    public boolean isLaunching = false;
    public int centerFrameHeight;
    public int centerWidth;
    public int leftFrame4Height;
    public int centerHeight;
    public int leftFrame2Width;
    public int leftFrame2Height;
    public int frameWidth;
    public int frameHeight;
    public int bottomLeftHeight;
    public int bottomRightHeight;
    public int boxId;
    public int boxHeight;
    public RelativeLayout canvasLayout;
    public ImageView imageViewThird;
    public ImageView imageViewShape;
    public ImageView iconView;
    public ImageView iconView2;
    public int cachedMode;
    public Bitmap photoBitmap;
    public LinearLayout bottomGalleryLayout;
    public Bitmap collageBitmap = null;
    public int currentFrame;
    public ArrayList<String> frameNames;
    public ArrayList<Integer> frameIds = new ArrayList<>();
    public RecyclerView fifthTabList;
    public TextView fifthTabText;
    public TextView fourthTabText;
    public ImageView borderIcon;
    public ImageView fifthTabIcon;
    public FrameLayout fourthFrame;
    public SeekBar seekBar;
    public TextView borderLabel;
    public int screenHeight;
    public RelativeLayout.LayoutParams adjustorParamsA;
    public RelativeLayout.LayoutParams bottomParams;
    public RelativeLayout.LayoutParams cellParams;
    public int blurRadius;
    public int firstColumnWidth;
    public int bottomLeftWidth;
    public int cropValue;
    public RelativeLayout.LayoutParams eighthParams;
    public RelativeLayout.LayoutParams frameLayoutParams2;
    public ViewGroup.LayoutParams frameParams2;
    public RelativeLayout.LayoutParams frameParams;
    public View adBannerView;
    public View adjustorView2;
    public View adjustorView3;
    public View adjustorView4;
    public View adjustorView5;
    public View adjustorView6;
    public RelativeLayout.LayoutParams handle2Params;
    public RelativeLayout.LayoutParams adjustorParamsB;
    public View adjustorView10;
    public View adjustorView11;
    public View adjustorView12;
    public View adjustorView14;
    public View adjustorView15;
    public RelativeLayout.LayoutParams fifthParams;
    public RelativeLayout.LayoutParams handle11Params;
    public int lastX;
    public boolean isAdjusting = false;
    public TextView colorLabel;
    public TextView patternLabel;
    public LinearLayout bottomContainer;
    public int colorIndex;

    public RecyclerView bgRecyclerView;
    public GestureDetector doubleTapDetector;

    public GestureDetector doubleTapDetector2;

    public FrameLayout bottomRightFrame;

    public RecyclerView backgroundRecyclerView;
    public float downX, downY;
    public int lastY;
    public Animation animation;

    public LinearLayout.LayoutParams linearParams;
    public int lastProgress = 0;

    public boolean isLoaded2 = false;
    public int frameCount2 = 0;

    public int frameCount;
    public RatioAdapter frameAdapter;
    public int activeIndex2 = -1;
    public int layoutMode;
    public Mask_Frame_Layout backgroundMask;

    public int extraWidth2 = 0;
    public Mask_Frame_Layout maskFrame;
    public int borderScale = 50;
    public int borderSize;
    public float touchX, touchY;
    public int borderWidth;

    public float rotationDegrees;
    public int borderWidth2 = 5;
    public RelativeLayout frameLayoutParams;
    public FrameBitmapView currentFrameView = null;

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

    public static void callSuperOnBackPressed(Frames_Activity activity) {
        activity.super$onBackPressed();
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
            adBannerView = new View(this);
            adBannerView.setBackgroundResource(R.drawable.adjustor1_2x);

            adBannerView.setId(1);
            adBannerView.setOnTouchListener(this);
            canvasLayout.addView(adBannerView);

            // Handles start hidden and are added without explicit params, so RelativeLayout gives
            // them its default params.
            adBannerView.setVisibility(View.GONE);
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
        frameTwo = shapeRootView.findViewById(R.id.frame2);
        centerFrame = shapeRootView.findViewById(R.id.frame3);
        // frame4 and frame5 exist only in the five-frame layout. With three frames, fourthFrame
        // and bottomRightFrame keep whatever they held before this call.
        if (frameCount > 3) {
            fourthFrame = shapeRootView.findViewById(R.id.frame4);
            bottomRightFrame = shapeRootView.findViewById(R.id.frame5);
        }

        backgroundMask = shapeRootView.findViewById(R.id.maskFrameBorder);

        maskFrame = shapeRootView.findViewById(R.id.maskFrame);

        backgroundMask.setmColor(-1);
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


        ViewGroup.LayoutParams frameTwoLP = this.frameTwo.getLayoutParams();

        if (this.frameCount > 3) {
            firstFrameLP.height = size;
            frameTwoLP.height = size;
        }

        ViewGroup.LayoutParams centerFrameLP = this.centerFrame.getLayoutParams();
        centerFrameLP.width = size;
        centerFrameLP.height = size;

        // This is the same object as centerFrameLP, so the size set above and the margins set
        // below both land on one params object. The cast requires frame3's parent in the inflated
        // layout to be a RelativeLayout.
        RelativeLayout.LayoutParams centerLP2 = (RelativeLayout.LayoutParams) centerFrame.getLayoutParams();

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
        // centerFrame itself gets no listener; its maskFrame child does.
        firstFrame.setOnClickListener(this);
        frameTwo.setOnClickListener(this);
        maskFrame.setOnClickListener(this);

        firstFrame.setOnTouchListener(this);
        frameTwo.setOnTouchListener(this);
        maskFrame.setOnTouchListener(this);

        if (this.frameCount > 3) {
            fourthFrame.setOnClickListener(this);
            bottomRightFrame.setOnClickListener(this);
        }


    }

    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }
    }

}
