/*
 * Starts the automatic slideshow when tapped. It closes the timing dialog, hides the bottom menu
 * and the toolbar, and posts a SlideShowAutoAdvance that starts from the page currently shown.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

public class StartSlideShowClickListener implements View.OnClickListener {

    public final SlideShowActivity activity;

    public StartSlideShowClickListener(SlideShowActivity slideShowActivity) {
        this.activity = slideShowActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.slideTimeDialog.dismiss();
        // Must be true before posting, because SlideShowAutoAdvance takes its stop branch on a run
        // where slideShowRunning is false.
        this.activity.slideShowRunning = true;
        this.activity.bottomMenu.setVisibility(View.GONE);
        this.activity.toolbar.setVisibility(View.GONE);
        this.activity.controlsHidden = true;
        int currentItem = this.activity.viewPager.getCurrentItem();
        // A new Handler is created on the click's thread for each start and replaces the
        // activity's previous one.
        this.activity.handler = new Handler();
        // The position is wrapped in a one-element array so the runnable can advance it across its
        // own reposts.
        this.activity.slideShowRunnable = new SlideShowAutoAdvance(this.activity, new int[]{currentItem});
        // The first run comes after 200 ms and shows the current page itself. Later pages follow
        // at the interval stored in prefs.
        this.activity.handler.postDelayed(this.activity.slideShowRunnable, 200L);
    }
}
