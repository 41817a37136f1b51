package app.listeners;

import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

import app.gallery.IntPrefs;
import model.MediaItem;

import java.util.ArrayList;

/**
 * Reposts itself while slideShowRunning holds, one page per run. The delay comes from
 * "slide_transform_time" in ms, and an unset pref gives 0, meaning no pause.
 */
public class SlideShowAutoAdvance implements Runnable {

    public final SlideShowActivity activity;

    public final int[] position;

    public SlideShowAutoAdvance(SlideShowActivity slideShowActivity, int[] position) {
        this.activity = slideShowActivity;
        this.position = position;
    }

    @Override
    public void run() {
        if (this.activity.slideShowRunning) {
            this.activity.viewPager.setCurrentItem(this.position[0]);
            ArrayList<MediaItem> items = SlideShowActivity.mediaItems;
            // A null list returns without reposting, which ends the loop.
            if (items == null) {
                return;
            }
            try {
                if (this.position[0] == items.size() - 1) {
                    // Clearing the flag makes the next run take the stop branch.
                    this.activity.slideShowRunning = false;
                    this.activity.handler.postDelayed(this, IntPrefs.getPrefInt(this.activity, "slide_transform_time", 0));
                    // Indexes an empty array, so this always throws and the catch below takes over.
                    (new int[0])[0]++;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.activity.handler.postDelayed(this, IntPrefs.getPrefInt(this.activity, "slide_transform_time", 0));
            this.position[0] = this.position[0] + 1;
            return;
        }
        // Stop branch: clears the flag, drops pending runs and returns to the recorded
        // startPosition.
        this.activity.slideShowRunning = false;
        this.activity.handler.removeCallbacks(this.activity.slideShowRunnable);
        this.activity.viewPager.setCurrentItem(SlideShowActivity.startPosition);
    }
}
