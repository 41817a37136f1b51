package transitions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Four effects of the menu in one class: mode 0 "Alpha" (fades with the distance from the centre),
 * 1 "Cube" (turns about the edge shared with the neighbour), 2 "Rotate" (swings about the bottom
 * centre) and 3 "Slow background" (the page underneath moves at half the swipe speed). Each mode
 * sets every property another effect may have changed on the live pages.
 */
public class DirectionalTransition implements ViewPager.PageTransformer {

    public int mode;

    public DirectionalTransition(int mode) {
        this.mode = mode;
    }

    @Override
    public void transformPage(View page, float position) {
        float width = page.getWidth();
        page.setVisibility(View.VISIBLE);
        page.setAlpha(mode == 0 ? Math.max(0f, 1f - Math.abs(position)) : 1f);
        // With reverse drawing order the page right of the centre is drawn below, so it is the
        // background that lags behind.
        page.setTranslationX(mode == 3 && position > 0 ? -position * width * 0.5f : 0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(mode == 2 ? 20f * position : 0f);
        page.setRotationY(mode == 1 ? 90f * position : 0f);
        page.setPivotX(mode == 1 ? (position < 0 ? width : 0f) : width * 0.5f);
        page.setPivotY(mode == 2 ? page.getHeight() : page.getHeight() * 0.5f);
    }
}
