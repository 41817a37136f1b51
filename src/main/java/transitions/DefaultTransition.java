/*
 * Leaves each page at neutral values, so the ViewPager slides pages with no effect. Its static
 * reset is the common first step of every other transformer in this package.
 */
package transitions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Default transition": the plain slide, every page property at its neutral value.
 */
public class DefaultTransition implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        reset(page);
    }

    /**
     * Puts every page property that any effect changes back to neutral: the user can switch effects
     * while pages still carry the previous effect's values, so each effect starts from here.
     */
    public static void reset(View page) {
        page.setVisibility(View.VISIBLE);
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
        page.setRotationY(0f);
        // The pivot comes from the current size; before layout the width is 0, so the pivot stays
        // at 0 until a later call with a measured page.
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
    }
}
