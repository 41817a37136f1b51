package transitions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Flip transition" (index 4): the page stays in place and turns about its vertical centre line,
 * 180 degrees per page. Past a quarter turn only its back would face the user, so it is hidden.
 */
public class CubeTransition implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setVisibility(Math.abs(position) < 0.5f ? View.VISIBLE : View.INVISIBLE);
        page.setAlpha(1f);
        page.setTranslationX(-position * page.getWidth());
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
        page.setRotationY(180f * position);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
    }
}
