/*
 * Keeps OpenWithActivity in step with its ViewPager. The position of a newly selected page goes
 * into the static currentIndex, and every scroll-state change asks the activity to refill its
 * details.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.mitenex.videostatus.videosaver.activitys.OpenWithActivity;

public class OpenWithPageListener implements ViewPager.OnPageChangeListener {
    public final OpenWithActivity activity;

    public OpenWithPageListener(OpenWithActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.fillDetails();
    }

    @Override
    public void onPageSelected(int position) {
        OpenWithActivity.currentIndex = position;
    }
}
