package app.album.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;

/**
 * Switches the editor to another layout while keeping the pictures already placed.
 */
public class FrameClickListener implements View.OnClickListener {
    public final BoxImageAdapter adapter;
    public final int position;

    public FrameClickListener(BoxImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter position is mapped through positions to a layout mode.
        int mode = adapter.positions.get(position);
        Frames_Activity activity = (Frames_Activity) adapter.listener;
        
        activity.dragging = false;
        activity.resetOffsets();
        // Holds the detached image views, indexed by frame number minus one.
        Frames_Activity.FrameImageView[] imageViews = new Frames_Activity.FrameImageView[activity.frameCount];

        // Remove existing views from frames
        for (int i = 1; i <= activity.frameCount; i++) {
            FrameLayout frame = (FrameLayout) activity.findViewById(activity.getResources().getIdentifier("frame" + i, "id", activity.getPackageName()));
            // In modes 82–129, frame 3 lives as child 1 of maskFrame. Its mask is cleared before
            // it is detached.
            if (activity.layoutMode >= 82 && activity.layoutMode < 130 && i == 3) {
                if (activity.maskFrame.getChildAt(1) instanceof Frames_Activity.FrameImageView) {
                    Frames_Activity.FrameImageView view = (Frames_Activity.FrameImageView) activity.maskFrame.getChildAt(1);
                    imageViews[i - 1] = view;
                    imageViews[i - 1].setMaskBitmap(null);
                    activity.maskFrame.removeAllViews();
                }
            } else if (activity.layoutMode <= 36 || activity.layoutMode >= 82) {
                if (frame.getChildAt(0) instanceof Frames_Activity.FrameImageView) {
                    Frames_Activity.FrameImageView view = (Frames_Activity.FrameImageView) frame.getChildAt(0);
                    imageViews[i - 1] = view;
                    // A view must leave its old parent before it can be added to another.
                    frame.removeViewAt(0);
                }
            } else if (activity.maskFrame.getChildAt(1) instanceof Frames_Activity.FrameImageView) {
                Frames_Activity.FrameImageView view = (Frames_Activity.FrameImageView) activity.maskFrame.getChildAt(1);
                imageViews[i - 1] = view;
                imageViews[i - 1].setMaskBitmap(null);
                activity.maskFrame.removeAllViews();
            }
        }

        activity.canvasLayout.removeAllViews();
        activity.layoutMode = mode;
        // The new layout is inflated only after every picture has been detached from the old one.
        activity.inflateFrameLayout();
        activity.layoutFrames(activity.borderWidth);
        // Counts the pictures placed back into maskFrame.
        activity.filledFrameCount = 0;

        // Add views back to frames
        for (int i = 1; i <= activity.frameCount; i++) {
            if (imageViews[i - 1] != null) {
                FrameLayout frame = (FrameLayout) activity.findViewById(activity.getResources().getIdentifier("frame" + i, "id", activity.getPackageName()));
                if (activity.layoutMode >= 82 && activity.layoutMode < 130 && i == 3) {
                    // The picture takes the mask of the new layout.
                    imageViews[i - 1].setMaskBitmap(activity.maskFrame.getMaskBitmap());
                    activity.maskFrame.addView(imageViews[i - 1]);
                    activity.maskFrame.setOnClickListener(null);
                    activity.thirdFrame.setOnClickListener(null);
                    activity.filledFrameCount++;
                } else if (activity.layoutMode > 36 && activity.layoutMode < 82) {
                    imageViews[i - 1].setMaskBitmap(activity.maskFrame.getMaskBitmap());
                    activity.maskFrame.addView(imageViews[i - 1]);
                    activity.maskFrame.setOnClickListener(null);
                    activity.firstFrame.setOnClickListener(null);
                    activity.filledFrameCount++;
                } else {
                    activity.currentFrame = i;
                    activity.showFrameBitmap(imageViews[i - 1].getBitmap());
                }
                // Plain frames get a white backing behind the picture.
                if (activity.layoutMode <= 36 || activity.layoutMode >= 130 || (activity.layoutMode >= 82 && activity.layoutMode <= 97 && i != 3)) {
                    frame.setBackgroundColor(Color.WHITE);
                }
            }
        }

        if (activity.layoutMode >= 82 && activity.layoutMode < 130) {
            // -1 means no colour was chosen, so the canvas falls back to white.
            if (activity.backgroundColor == -1) {
                activity.canvasLayout.setBackgroundColor(Color.WHITE);
            } else {
                activity.backgroundMask.setmColor(activity.backgroundColor);
                activity.backgroundMask.rebuildMask();
            }
        } else if (activity.backgroundColor != -1) {
            activity.canvasLayout.setBackgroundColor(activity.backgroundColor);
        }

        // Set by a background tap; modes 82–129 then need their frames laid out again.
        if (activity.hasPattern && activity.layoutMode >= 82 && activity.layoutMode < 130) {
            activity.layoutFrames(activity.borderWidth);
        }
    }
}
