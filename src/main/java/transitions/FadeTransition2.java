package transitions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Zoom transition" (index 8): pages slide and shrink about their centre as they leave it, down to
 * a fifth of their size one page away.
 */
public class FadeTransition2 implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(0.2f, 1f - Math.abs(position));
        page.setVisibility(View.VISIBLE);
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setRotation(0f);
        page.setRotationY(0f);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
    }
}
