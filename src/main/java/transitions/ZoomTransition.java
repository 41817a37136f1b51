/*
 * Scale is 1 minus the distance, floored at 0.2, so 0.25 gives 0.75. Translation and alpha keep
 * reset's neutral values.
 */
package transitions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Zoom transition" (index 8): pages slide and shrink about their centre as they leave it, down to
 * a fifth of their size one page away.
 */
public class ZoomTransition implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(0.2f, 1f - Math.abs(position));
        DefaultTransition.reset(page);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
