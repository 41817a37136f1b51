/*
 * Handles a tap on one background tile: it casts the adapter's listener to the frames editor, sets
 * the tapped pattern drawable as the canvas background, and records the pattern in the editor's
 * state so that later layout changes can reapply it.
 */
package app.album.adapter;

import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;

public class BackgroundItemClickListener implements View.OnClickListener {
    public final CollageBgAdapter adapter;
    public final int position;

    public BackgroundItemClickListener(CollageBgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Frames_Activity activity = (Frames_Activity) adapter.listener;
        activity.canvasLayout.refreshDrawableState();
        activity.canvasLayout.setBackgroundResource(activity.patternDrawables[position]);
        // Resets the colour to -1, which FrameClickListener takes as no custom colour when it
        // restores the background after a layout change.
        activity.backgroundColor = -1;
        activity.backgroundPattern = activity.patternDrawables[position];
        activity.hasPattern = true;
        
        if (activity.layoutMode >= 82 && activity.layoutMode < 130) {
            activity.layoutFrames(activity.borderWidth);
        }
        if ((activity.layoutMode >= 36 && activity.layoutMode < 82) || activity.layoutMode <= 130) {
            activity.canvasLayout.setBackgroundResource(activity.patternDrawables[position]);
        }
    }
}
