/*
 * Switches the frames editor to the layout mode stored at the tapped position while keeping the
 * photos already placed. It first detaches each frame's FrameImageView into an array, taking it
 * from the mask frame in masked modes. It then clears the canvas, sets the new mode, inflates and
 * lays out the new frames, and reattaches the saved views frame by frame. Last, it reapplies the
 * background colour, using white when the colour is -1, and lays out the frames again for pattern
 * backgrounds in modes 82 to 129.
 */
package app.album.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;

public class FrameClickListener implements View.OnClickListener {
    public final BoxImageAdapter boxAdapter;
    public final int position;

    public FrameClickListener(BoxImageAdapter boxAdapter, int position) {
        this.boxAdapter = boxAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int mode = boxAdapter.positions.get(position);
        Frames_Activity editor = (Frames_Activity) boxAdapter.listener;
        
        editor.dragging = false;
        editor.resetOffsets();
        Frames_Activity.FrameImageView[] imageViews = new Frames_Activity.FrameImageView[editor.frameCount];

        // Remove existing views from frames
        for (int i = 1; i <= editor.frameCount; i++) {
            FrameLayout frame = (FrameLayout) editor.findViewById(editor.getResources().getIdentifier("frame" + i, "id", editor.getPackageName()));
            // In modes 82 to 129, frame 3 is the mask frame. Its photo is child 1, and the photo
            // loses its mask before the mask frame is emptied.
            if (editor.layoutMode >= 82 && editor.layoutMode < 130 && i == 3) {
                if (editor.maskFrame.getChildAt(1) instanceof Frames_Activity.FrameImageView) {
                    Frames_Activity.FrameImageView view = (Frames_Activity.FrameImageView) editor.maskFrame.getChildAt(1);
                    imageViews[i - 1] = view;
                    imageViews[i - 1].setMaskBitmap(null);
                    editor.maskFrame.removeAllViews();
                }
            } else if (editor.layoutMode <= 36 || editor.layoutMode >= 82) {
                if (frame.getChildAt(0) instanceof Frames_Activity.FrameImageView) {
                    Frames_Activity.FrameImageView view = (Frames_Activity.FrameImageView) frame.getChildAt(0);
                    imageViews[i - 1] = view;
                    frame.removeViewAt(0);
                }
            } else if (editor.maskFrame.getChildAt(1) instanceof Frames_Activity.FrameImageView) {
                Frames_Activity.FrameImageView view = (Frames_Activity.FrameImageView) editor.maskFrame.getChildAt(1);
                imageViews[i - 1] = view;
                imageViews[i - 1].setMaskBitmap(null);
                editor.maskFrame.removeAllViews();
            }
        }

        editor.canvasLayout.removeAllViews();
        editor.layoutMode = mode;
        editor.inflateFrameLayout();
        editor.layoutFrames(editor.borderWidth);
        // Reset before restoring; the masked branches increment it as they reattach their views.
        editor.filledFrameCount = 0;

        // Add views back to frames
        for (int i = 1; i <= editor.frameCount; i++) {
            if (imageViews[i - 1] != null) {
                FrameLayout frame = (FrameLayout) editor.findViewById(editor.getResources().getIdentifier("frame" + i, "id", editor.getPackageName()));
                if (editor.layoutMode >= 82 && editor.layoutMode < 130 && i == 3) {
                    imageViews[i - 1].setMaskBitmap(editor.maskFrame.getMaskBitmap());
                    editor.maskFrame.addView(imageViews[i - 1]);
                    editor.maskFrame.setOnClickListener(null);
                    editor.thirdFrame.setOnClickListener(null);
                    editor.filledFrameCount++;
                } else if (editor.layoutMode > 36 && editor.layoutMode < 82) {
                    imageViews[i - 1].setMaskBitmap(editor.maskFrame.getMaskBitmap());
                    editor.maskFrame.addView(imageViews[i - 1]);
                    editor.maskFrame.setOnClickListener(null);
                    editor.firstFrame.setOnClickListener(null);
                    editor.filledFrameCount++;
                } else {
                    // Plain frames do not get the view reattached; the saved bitmap goes back
                    // through showFrameBitmap with currentFrame set to i.
                    editor.currentFrame = i;
                    editor.showFrameBitmap(imageViews[i - 1].getBitmap());
                }
                // The white fill applies to plain modes (36 or below, 130 and up) and to the
                // frames other than frame 3 in modes 82 to 97.
                if (editor.layoutMode <= 36 || editor.layoutMode >= 130 || (editor.layoutMode >= 82 && editor.layoutMode <= 97 && i != 3)) {
                    frame.setBackgroundColor(Color.WHITE);
                }
            }
        }

        if (editor.layoutMode >= 82 && editor.layoutMode < 130) {
            // A value of -1 means no custom colour, so masked modes fall back to a white canvas;
            // otherwise the mask is rebuilt in the chosen colour.
            if (editor.backgroundColor == -1) {
                editor.canvasLayout.setBackgroundColor(Color.WHITE);
            } else {
                editor.backgroundMask.setmColor(editor.backgroundColor);
                editor.backgroundMask.rebuildMask();
            }
        } else if (editor.backgroundColor != -1) {
            editor.canvasLayout.setBackgroundColor(editor.backgroundColor);
        }

        if (editor.hasPattern && editor.layoutMode >= 82 && editor.layoutMode < 130) {
            editor.layoutFrames(editor.borderWidth);
        }
    }
}
