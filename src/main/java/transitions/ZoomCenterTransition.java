/*
 * Pins every page to the centre with a shift of -position widths and scales it by 1 minus its
 * distance, floored at 0.2. Position 0.5 gives half size, and 0.9 gives 0.2, not 0.1.
 */
package transitions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Zoom center transition" (index 9): pages stay in the centre of the screen and only zoom, the
 * old one shrinking while the new one grows. A page a whole step away is hidden, else it would
 * show as a small picture over the current page.
 */
public class ZoomCenterTransition implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(0.2f, 1f - Math.abs(position));
        DefaultTransition.reset(page);
        page.setVisibility(Math.abs(position) < 1f ? View.VISIBLE : View.INVISIBLE);
        page.setTranslationX(-position * page.getWidth());
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
