package transitions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Default transition": the plain slide. The user can switch effects while pages still carry the
 * previous effect's values, so every property the other effects change is put back to neutral.
 */
public class DefaultTransition implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setVisibility(View.VISIBLE);
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
        page.setRotationY(0f);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
    }
}
