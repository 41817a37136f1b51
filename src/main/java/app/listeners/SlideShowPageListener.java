/*
 * Tracks the slideshow pager. Each selected page is written to the static startPosition, and
 * showDetails runs on every change of scroll state.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

public class SlideShowPageListener implements ViewPager.OnPageChangeListener {

    public final SlideShowActivity activity;

    public SlideShowPageListener(SlideShowActivity slideShowActivity) {
        this.activity = slideShowActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Scroll state changes several times during one swipe (dragging, settling, idle), so
        // showDetails can run more than once per swipe.
        this.activity.showDetails();
    }

    @Override
    public void onPageSelected(int position) {
        // The field is static, so it is shared by all SlideShowActivity instances.
        SlideShowActivity.startPosition = position;
    }
}
