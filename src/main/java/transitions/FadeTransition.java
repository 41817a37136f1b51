/*
 * Cancels the pager's slide with a shift of -position widths, so every page sits over the centre,
 * then fades each page by its distance: position 0.25 gives alpha 0.75.
 */
package transitions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Fade transition": pages stay in place and cross-fade. A fully faded page is made invisible so
 * that, lying over the current page, it does not take its taps.
 */
public class FadeTransition implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        DefaultTransition.reset(page);
        page.setVisibility(Math.abs(position) < 1f ? View.VISIBLE : View.INVISIBLE);
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
        page.setTranslationX(-position * page.getWidth());
    }
}
