package app.listeners;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;

import dialogs.ColorDialog;

/**
 * Applies the colour picked in the colour dialog as the collage background.
 */
public class FramesActivityCallback implements ColorDialog.FramesCallback {

    public final Frames_Activity activity;

    public FramesActivityCallback(Frames_Activity frames_Activity) {
        this.activity = frames_Activity;
    }

    // As FrameClickListener re-applies a colour: shape layouts tint their border mask, the others
    // paint the canvas. A colour replaces a chosen pattern.
    @Override
    public void onColorPicked(int color) {
        activity.backgroundColor = color;
        activity.hasPattern = false;
        if (activity.layoutMode >= 82 && activity.layoutMode < 130) {
            activity.backgroundMask.setmColor(color);
            activity.backgroundMask.rebuildMask();
        } else {
            activity.canvasLayout.setBackgroundColor(color);
        }
    }
}
