/*
 * Only pages right of centre change. A page at 0.4 is pulled back 0.4 widths and scaled to 1 - 0.2
 * = 0.8, and at position 1 it reaches the 0.5 floor. The current page and pages to its left stay
 * full size and slide normally.
 */
package transitions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Zoom stack transition" (index 11): as in the stack, the page right of the centre stays in place
 * under the current one, and it grows from half size while the top page slides away.
 */
public class ZoomStackTransition implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = position > 0 ? Math.max(0.5f, 1f - 0.5f * position) : 1f;
        DefaultTransition.reset(page);
        page.setTranslationX(position > 0 ? -position * page.getWidth() : 0f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
