/*
 * Pages left of centre keep the pager's own slide. A page at 0.6 is pulled back by 0.6 widths, so
 * it stays exactly where it is.
 */
package transitions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Stack transition" (index 7): the page right of the centre stays in place under the current one
 * (reverse drawing order puts it below), so pages slide off and onto a still stack.
 */
public class StackTransition implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        DefaultTransition.reset(page);
        page.setTranslationX(position > 0 ? -position * page.getWidth() : 0f);
    }
}
