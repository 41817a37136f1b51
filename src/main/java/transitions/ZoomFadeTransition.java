/*
 * Alpha and scale both follow 1 minus the distance, with scale floored at 0.2. Position 0.3 gives
 * alpha 0.7 and scale 0.7, and translation stays at the pager's own slide.
 */
package transitions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Zoom fade transition" (index 10): pages slide, shrink about their centre and fade as they leave
 * it.
 */
public class ZoomFadeTransition implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(0.2f, 1f - Math.abs(position));
        DefaultTransition.reset(page);
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
