/*
 * Cancels the slide like the fade and rotates by 180 times position, so 0.25 shows a 45 degree
 * turn. Visibility switches at half a page, exactly where the turn reaches 90 degrees.
 */
package transitions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Flip transition" (index 4): the page stays in place and turns about its vertical centre line,
 * 180 degrees per page. Past a quarter turn only its back would face the user, so it is hidden.
 */
public class FlipTransition implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        DefaultTransition.reset(page);
        page.setVisibility(Math.abs(position) < 0.5f ? View.VISIBLE : View.INVISIBLE);
        page.setTranslationX(-position * page.getWidth());
        page.setRotationY(180f * position);
    }
}
