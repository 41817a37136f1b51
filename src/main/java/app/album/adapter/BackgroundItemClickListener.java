package app.album.adapter;

import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;

/**
 * Applies the tapped background pattern to the frame editor.
 */
public class BackgroundItemClickListener implements View.OnClickListener {
    public final CollageBgAdapter adapter;
    public final int position;

    public BackgroundItemClickListener(CollageBgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CollageBgAdapter.BgSelectionListener listener = adapter.listener;
        int pos = position;
        // The listener must be the Frames_Activity, or this cast throws.
        Frames_Activity frameView = (Frames_Activity) listener;
        frameView.canvasLayout.refreshDrawableState();
        frameView.canvasLayout.setBackgroundResource(frameView.patternDrawables[pos]);
        // -1 clears the chosen colour; FrameClickListener treats -1 as a plain white background.
        frameView.activeIndex = -1;
        frameView.lastProgress = frameView.patternDrawables[pos];
        frameView.isPaused = true;
        
        // Layout modes 82–129 need their frames laid out again after a background change.
        if (frameView.layoutMode >= 82 && frameView.layoutMode < 130) {
            frameView.layoutFrames(frameView.borderWidth);
        }
        if ((frameView.layoutMode >= 36 && frameView.layoutMode < 82) || frameView.layoutMode <= 130) {
            frameView.canvasLayout.setBackgroundResource(frameView.patternDrawables[pos]);
        }
    }
}
