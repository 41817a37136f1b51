package app.listeners;

import android.os.Handler;
import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

public class StartSlideShowClickListener implements View.OnClickListener {

    public final SlideShowActivity activity;

    public StartSlideShowClickListener(SlideShowActivity slideShowActivity) {
        this.activity = slideShowActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.slideTimeDialog.dismiss();
        // Must be true before posting, because SlideShowAutoAdvance takes its stop branch on a run
        // where hideScheduled is false.
        this.activity.hideScheduled = true;
        this.activity.bottomMenu.setVisibility(8);
        this.activity.toolbar.setVisibility(8);
        this.activity.controlsHidden = true;
        int currentItem = this.activity.viewPager.getCurrentItem();
        SlideShowActivity slideShowActivity = this.activity;
        slideShowActivity.handler = new Handler();
        // Position is a one-element array so each run can advance it. The first run starts from
        // the current page 200 ms later.
        slideShowActivity.hideRunnable = new SlideShowAutoAdvance(this.activity, new int[]{currentItem});
        slideShowActivity.handler.postDelayed(slideShowActivity.hideRunnable, 200L);
    }
}
