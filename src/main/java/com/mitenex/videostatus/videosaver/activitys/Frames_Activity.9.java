package com.mitenex.videostatus.videosaver.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.album.adapter.BoxImageAdapter;
import app.album.adapter.CollageBgAdapter;
import app.album.adapter.RatioAdapter;
import app.ads.manager.ActionHost;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;
import com.mitenex.videostatus.videosaver.utils.Mask_Frame_Layout;
import java.io.File;
import java.util.ArrayList;

/**
 * This screen arranges a frame of several cells. The border seekbar sets the gaps between cells.
 * Touches either drag cell borders or, in mask modes, are forwarded to one cell. Three horizontal
 * lists offer ratios, background shapes and frame ids.
 */
public class Frames_Activity extends f.f_2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener,
        RatioAdapter.RatioListener, CollageBgAdapter.BgSelectionListener, BoxImageAdapter.ItemListener, ActionHost {
    public int leftFrame4Height;
    public int borderWidth = 5;
    public int blurRadius;
    public int extraWidth = 0;
    public int minimumSize = 100;
    public boolean clickLocked = false;
    public boolean isDragging = false;
    public RelativeLayout.LayoutParams cellParams;
    public RelativeLayout.LayoutParams pace_linear_params, fifthParams, bottomParams;
    public int firstColumnWidth;
    public int frameHeight;
    public int leftFrame2Width;
    public int frameWidth;
    public int centerWidth;
    public int centerHeight;
    public int bottomLeftWidth;
    public int bottomLeftHeight;
    public int borderSize;
    public int bottomRightHeight;
    public int eighthFrameWidth;
    public int leftFrame2Height;
    public int colorIndex;
    public int cropValue;
    public int gapSize;
    public int dragFirstWidth;
    public int dragFirstHeight;
    public int dragCenterHeight;
    public int borderScale = 50;
    public int frameCount;
    public int sdkVersion;
    public View controlView1, controlView2, controlView3, controlView4, controlView5, controlView6,
            controlView7, controlView8, controlView9, controlView10, controlView11;
    public ImageView fourthTabIcon, fifthTabIcon, colorIcon, imageViewThird, borderIcon;
    public TextView fourthTabText, colorLabel, patternLabel, borderLabel, fifthTabText;
    public boolean isFrameTabSelected = false;

    public RatioAdapter adapter;
    public Context context;
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public Animation sizing_animation;
    /**
     * The toast is static, shared by every instance. Cancelling it before each new one keeps
     * repeated blocked touches from queueing messages.
     */
    public static Toast toast;
    public RecyclerView recycler_view, recycler_view_color, recycler_box_view;
    public FrameLayout firstFrame, frameTwo, centerFrame, fourthFrame, bottomRightFrame, eleventhFrame, eighthFrame2, frame7, eighthFrame;

    public RelativeLayout perfect_linear, containerLayout;
    public LinearLayout bottom_seekLayout;
    public LinearLayout seekbarLayout;
    public SeekBar seekbar_border;
    public int blurShadow;
    public int screen_height, screen_width, mode;
    public FrameLayout activeFrame;
    public Mask_Frame_Layout maskFrame;
    public LinearLayout.LayoutParams pace_linear_params2;
    public Bitmap original_image;
    public Bitmap collage_Bitmap = null;
    public boolean isFrameTabSelected2 = false;
    public ArrayList<String> frameNames;
    public ArrayList<Integer> frameIds = new ArrayList<>();
    public GestureDetector mDetectorCompat;
    public GestureDetector mDetectorCompat2;
    public float touchX, touchY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21)
        {
            Window window2 = getWindow();
            window2.setStatusBarColor(d0.a_2.b(Frames_Activity.this, R.color.app_color));
        }
        setContentView(R.layout.second_slide);
        for(int i = 2; i < 5; i++){
            StackTraceElement ste = Thread.currentThread().getStackTrace()[i];
            String engl= ste.toString();
        }
        AppApplication.analytics.logEvent("frames_act_oncreat", AppApplication.analyticsParams);
        r.a_2.l(this);
        sizing_animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);

        context = this;
        containerLayout = findViewById(R.id.frame_layout);
        bottom_seekLayout = findViewById(R.id.bottom_gallery_seekLayout);
        containerLayout.setOnClickListener(this);
        sdkVersion = android.os.Build.VERSION.SDK_INT;
        Intent intent = getIntent();
        // mode is 0 when the intent carries no frame_number.
        mode = intent.getIntExtra("frame_number",0);
        DisplayMetrics displayMetricswidth = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetricswidth);
        screen_height = displayMetricswidth.heightPixels;
        screen_width = displayMetricswidth.widthPixels;
        // This replaces the default of 100 with one eighth of the screen width, e.g. 1080 gives
        // 135.
        minimumSize = screen_width/8;
        // This is the same view as containerLayout, so the white background and the square size
        // both apply to it.
        perfect_linear = (RelativeLayout)findViewById(R.id.frame_layout);
        perfect_linear.setBackgroundColor(Color.WHITE);
        frameNames = new ArrayList<>();
        seekbarLayout = (LinearLayout)findViewById(R.id.seekbarlayout);
        // The seekbar strip height is tied to screen width, e.g. 1080 / 5.5 = 196 px.
        seekbarLayout.getLayoutParams().height = (int) ((double)screen_width/5.5);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Frames_Activity.this.onBackPressed();
            }
        });

        seekbar_border = (SeekBar) findViewById(R.id.seekbar_border);
        seekbarLayout.setVisibility(View.GONE);
        seekbar_border.setOnSeekBarChangeListener(this);

        recycler_view_color = (RecyclerView)findViewById(R.id.bg_rec_view);
        LinearLayoutManager llManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        recycler_view_color.setLayoutManager(llManager);
        recycler_view_color.setVisibility(View.GONE);
        recycler_view = findViewById(R.id.ratio_rec_view);
        LinearLayoutManager ratioLayout = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        recycler_view.setLayoutManager(ratioLayout);
        recycler_view.setVisibility(View.GONE);

        fourthTabIcon = findViewById(R.id.iv_grid);
        colorIcon = findViewById(R.id.iv_color);
        imageViewThird = findViewById(R.id.iv_pattern);
        borderIcon = findViewById(R.id.iv_border);
        fifthTabIcon = findViewById(R.id.iv_ratio);
        fourthTabText = findViewById(R.id.text_gridtxt);
        colorLabel = findViewById(R.id.text_colortxt);
        patternLabel = findViewById(R.id.text_patterntxt);
        borderLabel = findViewById(R.id.text_bordertxt);
        fifthTabText = findViewById(R.id.text_ratiotxt);

        // A width of exactly 550 or exactly 1000 matches neither range test and falls to the final
        // else, which gives 550. For example, 720 gives 550 and 1440 gives 700.
        if(screen_width < 550){
            blurShadow = screen_width;
        }
        else if(screen_width > 1000){
            blurShadow = 700;
        }
        else if(screen_width > 550 && screen_width < 1000){
            blurShadow = 550;
        }else{
            blurShadow = 550;
        }
        recycler_box_view = findViewById(R.id.frames_rec_view);
        LinearLayoutManager llManager1 = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        recycler_box_view.setLayoutManager(llManager1);
        recycler_box_view.setVisibility(View.GONE);

        // The cast requires the parent of frame_layout to be a LinearLayout; otherwise it throws
        // ClassCastException. The area is kept square at screen width. The bottom margin is
        // height/8.4, e.g. 2340 px gives 278.
        pace_linear_params2 = (LinearLayout.LayoutParams) perfect_linear.getLayoutParams();
        pace_linear_params2.width = screen_width;
        pace_linear_params2.height = screen_width;
        pace_linear_params2.bottomMargin = (int) ((float) screen_height/8.4f);
        // The 20 px top margin is added only on screens taller than 600 px.
        if(screen_height > 600){
            pace_linear_params2.topMargin = 20;
        }
        perfect_linear.setLayoutParams(pace_linear_params2);
        inflateFrameLayout();
        // Density is checked before width. Any screen above 320 dpi gets scale 75 and max 45,
        // whatever its width. setProgress(5) reports through the listener set above, so it applies
        // margins right away. That is why the frames are inflated before this block.
        if(displayMetricswidth.densityDpi > 320){
            borderScale = 75;
            seekbar_border.setProgress(5);
            seekbar_border.setMax(45);
        }else if(screen_width>700){
            borderScale =50;
            seekbar_border.setProgress(5);
            seekbar_border.setMax(45);
        }else{
            borderScale =35;
            seekbar_border.setProgress(5);
            seekbar_border.setMax(30);
        }
        mDetectorCompat2 = new GestureDetector(this, new SingleTapListener());
        mDetectorCompat = new GestureDetector(this, new DoubleTapListener());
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
                frameIds.add(mode);
                break;
        }

        BoxImageAdapter box_adapter = new BoxImageAdapter(Frames_Activity.this, frameIds, this);
        recycler_box_view.setAdapter(box_adapter);

        CollageBgAdapter bgAdapter = new CollageBgAdapter(Frames_Activity.this, shapeResIds, this);
        recycler_view_color.setAdapter(bgAdapter);

        // The order of this array fixes the position of each ratio in the adapter.
        String[] ratios = {"1:1","3:2", "2:3", "4:3", "3:4","2:1","1:2"};
        adapter = new RatioAdapter(this, ratios,this);
        recycler_view.setAdapter(adapter);

        Bitmap packBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.next_btn_insta);
        LinearLayout.LayoutParams packParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both sides use the bitmap's width, giving a square 10% larger than the image's width.
        packParams.width = (int)(packBitmap.getWidth() * 1.1);
        packParams.height = (int)(packBitmap.getWidth() * 1.1);

        // With INFINITE repeats, any view started with this animation keeps scaling until the
        // animation is cleared or cancelled.
        sizing_animation.setRepeatCount(Animation.INFINITE);

        // The folder is created only if both permissions are already granted. The request below is
        // issued either way, so on a first launch this call creates no folder. mkdir makes only
        // the last path segment, and its result is ignored.
        if (hasPermission(permissions[0]) && hasPermission(permissions[1])) {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Gallery");
            if (!folder.exists()) {
                folder.mkdir();
            }
        }
        c0.a_2.d(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 105);
    }

    @Override
    public void onDestroy() {
        // Each bitmap is recycled only if it is still live, so a second pass or a bitmap already
        // recycled elsewhere is skipped. super.onDestroy() runs last, after all of them.
        if (collage_Bitmap != null && !collage_Bitmap.isRecycled()) {
            collage_Bitmap.recycle();
            collage_Bitmap = null;
            System.gc();
        }
        // For modes 37..129, maskFrame must be non-null here, because its mask bitmap is read
        // without a check.
        if(mode >= 37 && mode < 130){
            Bitmap maskRecycle = maskFrame.getMaskBitmap();
            if (maskRecycle != null && !maskRecycle.isRecycled()) {
                maskRecycle.recycle();
                System.gc();
            }
        }
        if (original_image != null && !original_image.isRecycled()) {
            original_image.recycle();
            original_image = null;
            System.gc();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_BACK && (recycler_view.getVisibility() == View.VISIBLE || recycler_view_color.getVisibility() == View.VISIBLE || seekbarLayout.getVisibility() == View.VISIBLE || recycler_box_view.getVisibility() == View.VISIBLE)) {
            recycler_view.setVisibility(View.GONE);
            recycler_view_color.setVisibility(View.GONE);
            recycler_box_view.setVisibility(View.GONE);
            seekbarLayout.setVisibility(View.GONE);
            isFrameTabSelected = false;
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
            applyFrameMargins(borderWidth);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Control views that were never assigned stay null and are skipped. Every assigned one is
        // shown again on each resume.
        if (controlView6 != null) {
            controlView6.setVisibility(View.VISIBLE);
        }
        if (controlView7 != null) {
            controlView7.setVisibility(View.VISIBLE);
        }
        if (controlView8 != null) {
            controlView8.setVisibility(View.VISIBLE);
        }
        if (controlView9 != null) {
            controlView9.setVisibility(View.VISIBLE);
        }
        if (controlView10 != null) {
            controlView10.setVisibility(View.VISIBLE);
        }
        if (controlView11 != null) {
            controlView11.setVisibility(View.VISIBLE);
        }
        if (controlView1 != null) {
            controlView1.setVisibility(View.VISIBLE);
        }
        if (controlView2 != null) {
            controlView2.setVisibility(View.VISIBLE);
        }
        if (controlView3 != null) {
            controlView3.setVisibility(View.VISIBLE);
        }
        if (controlView4 != null) {
            controlView4.setVisibility(View.VISIBLE);
        }
        if (controlView5 != null) {
            controlView5.setVisibility(View.VISIBLE);
        }
        // Resuming always clears the second tab flag.
        isFrameTabSelected2 = false;
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seekbar_border) {
            isDragging = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getId();
    }

    /**
     * These hold the start point of the current border drag. They are set on ACTION_DOWN.
     */
    public float downX, downY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches take one of three paths. Modes 36..129 are handled as mask frames and never
        // reach the drag switch below. Other modes drag cell borders only while isFrameTabSelected
        // is false. Otherwise the touch shows adjust_frame_error and returns false.
        if(mode >= 36 && mode < 130 || !isFrameTabSelected) {
            if(mode >= 36 && mode < 130){
                Rect erea = new Rect();
                if(mode >= 37 && mode <= 97){
                    // The touch point is recorded only on ACTION_DOWN. Later MOVE and UP events of
                    // the same gesture are therefore routed to the cell picked at the down point,
                    // even if the finger crosses into another quadrant.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        touchX = event.getX();
                        touchY = event.getY();
                    }

                    if(v.getId() == R.id.maskFrame) {
                        // Routing happens only when child 1 of maskFrame is a FrameBitmapView. In
                        // every other case, and always for modes 36 and 98..129, the event is
                        // returned unconsumed.
                        if(maskFrame.getChildCount()>1) {
                            if (maskFrame.getChildAt(1) instanceof FrameBitmapView) {
                                maskFrame.getGlobalVisibleRect(erea);
                                // Routing splits the mask's visible rect at half its width and
                                // height, using integer division. With a 1080x1080 rect,
                                // frameCount 4 and a down point of (700, 300), the gesture goes to
                                // frameTwo. With frameCount 3 or less, only the left/right split
                                // applies.
                                if (touchX > erea.width() / 2){
                                    if (frameCount > 3) {
                                        if (touchY > erea.height() / 2) {
                                            dispatchFrameTouch(bottomRightFrame, event);
                                        } else {
                                            dispatchFrameTouch(frameTwo, event);
                                        }

                                    } else {
                                        dispatchFrameTouch(frameTwo, event);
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
                    dragFirstWidth = firstFrame.getWidth();
                    dragFirstHeight = firstFrame.getHeight();
                }

                if (centerFrame != null) {
                    dragCenterHeight = centerFrame.getHeight();
                }

                arrangeFrames(v, (int) moveX, (int) moveY);

                break;

            // On release, current cell sizes are copied into fields under these exact pairings.
            // frameWidth gets frameTwo's height. borderSize gets bottomRightFrame's width.
            // blurRadius and colorIndex get frame7's width and height. cropValue and
            // leftFrame4Height get eighthFrame2's. A null frame leaves its fields at their
            // previous values.
            case MotionEvent.ACTION_UP:
                clickLocked = false;
                // gapSize follows the border width that was current when the finger lifted.
                gapSize = borderWidth;
                if (firstFrame != null) {
                    firstColumnWidth = firstFrame.getWidth();
                    frameHeight = firstFrame.getHeight();
                }
                if (frameTwo != null) {
                    leftFrame2Width = frameTwo.getWidth();
                    frameWidth = frameTwo.getHeight();
                }
                if (centerFrame != null) {
                    centerWidth = centerFrame.getWidth();
                    centerHeight = centerFrame.getHeight();
                }
                if (fourthFrame != null) {
                    bottomLeftWidth = fourthFrame.getWidth();
                    bottomLeftHeight = fourthFrame.getHeight();
                }
                if (bottomRightFrame != null) {
                    borderSize = bottomRightFrame.getWidth();
                    bottomRightHeight = bottomRightFrame.getHeight();
                }
                if (eighthFrame != null) {
                    eighthFrameWidth = eighthFrame.getWidth();
                    leftFrame2Height = eighthFrame.getHeight();
                }
                if (frame7 != null) {
                    blurRadius = frame7.getWidth();
                    colorIndex = frame7.getHeight();

                }
                if (eighthFrame2 != null) {
                    cropValue = eighthFrame2.getWidth();
                    leftFrame4Height = eighthFrame2.getHeight();

                }
                if (eleventhFrame != null) {
                    extraWidth = eleventhFrame.getWidth();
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
            // Returning true marks single taps as handled for mDetectorCompat2.
            return true;
        }
    }

    /**
     * Custom listener for detecting double taps.
     */
    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Returning true marks double taps as handled for mDetectorCompat.
            return true;
        }
    }

}
