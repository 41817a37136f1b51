package com.mitenex.videostatus.videosaver.activitys;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import app.album.adapter.BoxImageAdapter;
import app.album.adapter.CollageBgAdapter;
import app.album.adapter.RatioAdapter;
import base.BaseActivity;
import app.gallery.Vector2;
import gestures.PointerTracker;
import app.ads.manager.ActionHost;
import app.listeners.FrameLayoutUtils;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.Mask_Frame_Layout;
import java.io.File;

public class Frames_Activity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, RatioAdapter.RatioListener, CollageBgAdapter.BgSelectionListener, BoxImageAdapter.ItemListener, ActionHost {
    public static Toast toast;
    public int borderSize, leftFrame2Width, frameWidth, frameHeight;
    public FrameLayout bottomRightFrame, centerFrame,
            firstFrame, eighthFrame, eighthFrame2, eleventhFrame, fourthFrame,
            frameTwo, frame7, activeFrame;
    public int frameCount;
    public int layoutMode;
    public int currentFrame;
    public LinearLayout bottomGalleryLayout;
    public LinearLayout.LayoutParams galleryLayoutParams;
    public RelativeLayout.LayoutParams frameLayoutParams, frameLayoutParams22;
    public View adjustorView, rightAdjustorView;
    public Mask_Frame_Layout maskFrame;
    public Bitmap photoBitmap;
    public GestureDetector doubleTapDetector, doubleTapDetector2;
    public boolean clickLocked = false;

    public class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        private SingleTapListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            return true;
        }

    }

    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        private DoubleTapListener() {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {


            return true;
        }

    }

    /**
     * Children are removed depth-first so each directory is already empty when its own delete()
     * runs.
     */
    public final void deleteRecursively(File fileOrDirectory) {

        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
                deleteImageFile(child.getPath());

            }
        }

        fileOrDirectory.delete();
        deleteImageFile(fileOrDirectory.getPath());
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
    public final void setFrameBackgrounds(int i) {

        // Counts outside 1 to 9 leave every background unchanged.
        switch (i) {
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
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, frameTwo);
                break;
            case 3:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, frameTwo);
                // From layout mode 82 upward the centre slot stays transparent even though it
                // holds a photo.
                if (layoutMode < 82) {
                    FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, centerFrame);
                } else {
                    FrameLayoutUtils.setBackgroundColorRes(this, R.color.transparent, centerFrame);
                }
                break;
            case 4:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, frameTwo);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, centerFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fourthFrame);
                break;
            case 5:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, frameTwo);
                // Unlike the three-photo case, modes from 82 upward leave the centre background as
                // it was rather than clearing it.
                if (layoutMode < 82)
                    FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, centerFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fourthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, bottomRightFrame);
                break;
            case 6:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, frameTwo);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, centerFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fourthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, bottomRightFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, eighthFrame);
                break;
            case 7:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, frameTwo);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, centerFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fourthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, bottomRightFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, eighthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, frame7);
                break;

            case 8:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, frameTwo);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, centerFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fourthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, bottomRightFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, eighthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, frame7);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, eighthFrame2);
                break;

            case 9:
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, firstFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, frameTwo);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, centerFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, fourthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, bottomRightFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, eighthFrame);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, frame7);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, eighthFrame2);
                FrameLayoutUtils.setBackgroundColorRes(this, R.color.framebg, eleventhFrame);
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
            if ((layoutMode < 36 || layoutMode > 130) && doubleTapDetector2.onTouchEvent(event)) {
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

                        Vector2[] points = (Vector2[]) this.pointerTracker.points;
                        Vector2 delta;
                        // With no earlier point the delta is zero, so the first touch does not
                        // move the photo.
                        if (points[0] == null) {
                            delta = new Vector2();
                        } else {
                            Vector2[] previousPoints = (Vector2[]) this.pointerTracker.previousPoints;
                            delta = Vector2.subtract(points[0], previousPoints[0] != null ? previousPoints[0] : points[0]);
                        }
                        this.center.x += delta.x;
                        this.center.y += delta.y;
                    } else if (this.pointerTracker.getPointerCount() == 2) {
                        float oldRotation;
                        Vector2 v2;
                        this.pointerTracker.getPoint(0);
                        this.pointerTracker.getPreviousPoint(0);
                        this.pointerTracker.getPoint(1);
                        this.pointerTracker.getPreviousPoint(1);
                        Vector2 pointer0 = PointerTracker.getVector(((Vector2[]) this.pointerTracker.points)[0], ((Vector2[]) this.pointerTracker.points)[1]);
                        // On the first two-finger event there is no previous pair, so the current
                        // pair is reused. The scale ratio is then 1 and the rotation change is 0.
                        if (((Vector2[]) this.pointerTracker.previousPoints)[0] == null || ((Vector2[]) this.pointerTracker.previousPoints)[1] == null) {
                            v2 = PointerTracker.getVector(((Vector2[]) this.pointerTracker.points)[0], ((Vector2[]) this.pointerTracker.points)[1]);
                        } else {
                            v2 = PointerTracker.getVector(((Vector2[]) this.pointerTracker.previousPoints)[0], ((Vector2[]) this.pointerTracker.previousPoints)[1]);
                        }
                        float length = pointer0.length();
                        float length2 = v2.length();
                        // Scale follows the change in finger spread: going from 100 px to 200 px
                        // apart doubles it. A zero previous spread is skipped to avoid dividing by
                        // zero.
                        if (length2 != 0.0f) {
                            this.scale *= length / length2;
                        }
                        oldRotation = this.rotation;
                        Vector2 currentAxis = Vector2.normalize(pointer0);
                        Vector2 previousAxis = Vector2.normalize(v2);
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
