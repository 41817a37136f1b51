package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

public class SlideShowPageListener implements ViewPager.OnPageChangeListener {

    public final SlideShowActivity activity;

    public SlideShowPageListener(SlideShowActivity slideShowActivity) {
        this.activity = slideShowActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int value) {
        this.activity.showDetails();
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        // Stored statically, so SlideShowAutoAdvance can return to this page when the slideshow
        // stops.
        SlideShowActivity.startPosition = position;
    }
}
