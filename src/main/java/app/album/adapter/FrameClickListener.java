package app.album.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;

/**
 * Switches the editor to another layout while keeping the pictures already placed.
 */
public class FrameClickListener implements View.OnClickListener {
    public final BoxImageAdapter frameHolder;
    public final int position;

    public FrameClickListener(BoxImageAdapter frameHolder, int position) {
        this.frameHolder = frameHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BoxImageAdapter.ItemListener listener = frameHolder.listener;
        // The adapter position is mapped through positions to a layout mode.
        int pos = frameHolder.positions.get(position);
        Frames_Activity photoFramer = (Frames_Activity) listener;
        
        photoFramer.dragging = false;
        photoFramer.resetOffsets();
        // Holds the detached image views, indexed by frame number minus one.
        Frames_Activity.FrameImageView[] imageViews = new Frames_Activity.FrameImageView[photoFramer.frameCount];

        // Remove existing views from frames
        for (int i = 1; i <= photoFramer.frameCount; i++) {
            FrameLayout frame = (FrameLayout) photoFramer.findViewById(photoFramer.getResources().getIdentifier("frame" + i, "id", photoFramer.getPackageName()));
            // In modes 82–129, frame 3 lives as child 1 of maskFrame. Its mask is cleared before
            // it is detached.
            if (photoFramer.layoutMode >= 82 && photoFramer.layoutMode < 130 && i == 3) {
                if (photoFramer.maskFrame.getChildAt(1) instanceof Frames_Activity.FrameImageView) {
                    Frames_Activity.FrameImageView view = (Frames_Activity.FrameImageView) photoFramer.maskFrame.getChildAt(1);
                    imageViews[i - 1] = view;
                    imageViews[i - 1].setMaskBitmap(null);
                    photoFramer.maskFrame.removeAllViews();
                }
            } else if (photoFramer.layoutMode <= 36 || photoFramer.layoutMode >= 82) {
                if (frame.getChildAt(0) instanceof Frames_Activity.FrameImageView) {
                    Frames_Activity.FrameImageView view = (Frames_Activity.FrameImageView) frame.getChildAt(0);
                    imageViews[i - 1] = view;
                    // A view must leave its old parent before it can be added to another.
                    frame.removeViewAt(0);
                }
            } else if (photoFramer.maskFrame.getChildAt(1) instanceof Frames_Activity.FrameImageView) {
                Frames_Activity.FrameImageView view = (Frames_Activity.FrameImageView) photoFramer.maskFrame.getChildAt(1);
                imageViews[i - 1] = view;
                imageViews[i - 1].setMaskBitmap(null);
                photoFramer.maskFrame.removeAllViews();
            }
        }

        photoFramer.canvasLayout.removeAllViews();
        photoFramer.layoutMode = pos;
        // The new layout is inflated only after every picture has been detached from the old one.
        photoFramer.inflateFrameLayout();
        photoFramer.layoutFrames(photoFramer.borderWidth);
        // Counts the pictures placed back into maskFrame.
        photoFramer.frameCount2 = 0;

        // Add views back to frames
        for (int i = 1; i <= photoFramer.frameCount; i++) {
            if (imageViews[i - 1] != null) {
                FrameLayout frame = (FrameLayout) photoFramer.findViewById(photoFramer.getResources().getIdentifier("frame" + i, "id", photoFramer.getPackageName()));
                if (photoFramer.layoutMode >= 82 && photoFramer.layoutMode < 130 && i == 3) {
                    // The picture takes the mask of the new layout.
                    imageViews[i - 1].setMaskBitmap(photoFramer.maskFrame.getMaskBitmap());
                    photoFramer.maskFrame.addView(imageViews[i - 1]);
                    photoFramer.maskFrame.setOnClickListener(null);
                    photoFramer.centerFrame.setOnClickListener(null);
                    photoFramer.frameCount2++;
                } else if (photoFramer.layoutMode > 36 && photoFramer.layoutMode < 82) {
                    imageViews[i - 1].setMaskBitmap(photoFramer.maskFrame.getMaskBitmap());
                    photoFramer.maskFrame.addView(imageViews[i - 1]);
                    photoFramer.maskFrame.setOnClickListener(null);
                    photoFramer.firstFrame.setOnClickListener(null);
                    photoFramer.frameCount2++;
                } else {
                    photoFramer.currentFrame = i;
                    photoFramer.showFrameBitmap(imageViews[i - 1].getBitmap());
                }
                // Plain frames get a white backing behind the picture.
                if (photoFramer.layoutMode <= 36 || photoFramer.layoutMode >= 130 || (photoFramer.layoutMode >= 82 && photoFramer.layoutMode <= 97 && i != 3)) {
                    frame.setBackgroundColor(Color.WHITE);
                }
            }
        }

        if (photoFramer.layoutMode >= 82 && photoFramer.layoutMode < 130) {
            // -1 means no colour was chosen, so the canvas falls back to white.
            if (photoFramer.activeIndex == -1) {
                photoFramer.canvasLayout.setBackgroundColor(Color.WHITE);
            } else {
                photoFramer.backgroundMask.setmColor(photoFramer.activeIndex);
                photoFramer.backgroundMask.rebuildMask();
            }
        } else if (photoFramer.activeIndex != -1) {
            photoFramer.canvasLayout.setBackgroundColor(photoFramer.activeIndex);
        }

        // Set by a background tap; modes 82–129 then need their frames laid out again.
        if (photoFramer.isPaused && photoFramer.layoutMode >= 82 && photoFramer.layoutMode < 130) {
            photoFramer.layoutFrames(photoFramer.borderWidth);
        }
    }
}
