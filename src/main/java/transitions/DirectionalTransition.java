/*
 * One transformer whose mode picks the effect. position is the ViewPager page offset: 0 is
 * centred, -1 one page left, +1 one page right. Worked for mode 3: on a 1000-wide page at position
 * 0.4, the pager places it 400 right, and the translation of -200 leaves it at 200, half the way.
 */
package transitions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Four effects of the menu in one class: mode 0 "Alpha" (fades with the distance from the centre),
 * 1 "Cube" (turns about the edge shared with the neighbour), 2 "Rotate" (swings about the bottom
 * centre) and 3 "Slow background" (the page underneath moves at half the swipe speed). Each mode
 * starts from DefaultTransition.reset, so nothing another effect changed stays on the live pages.
 */
public class DirectionalTransition implements ViewPager.PageTransformer {

    public int mode;

    public DirectionalTransition(int mode) {
        this.mode = mode;
    }

    @Override
    public void transformPage(View page, float position) {
        float width = page.getWidth();
        DefaultTransition.reset(page);
        // Modes outside 0..3, and mode 3 for pages at or left of centre, keep reset's neutral
        // values.
        if (mode == 0) {
            // position -0.3 gives alpha 0.7, and a page a full step away or more gets 0.
            page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
        } else if (mode == 1) {
            page.setRotationY(90f * position);
            // A left page at -0.5 turns -45 degrees about its right edge and a right page about
            // its left edge, so both faces meet on the shared edge.
            page.setPivotX(position < 0 ? width : 0f);
        } else if (mode == 2) {
            page.setRotation(20f * position);
            // The pivot moves to the bottom while x stays centred from reset; position 0.5 tilts
            // the page by 10 degrees.
            page.setPivotY(page.getHeight());
        } else if (mode == 3 && position > 0) {
            // With reverse drawing order the page right of the centre is drawn below, so it is the
            // background that lags behind.
            page.setTranslationX(-position * width * 0.5f);
        }
    }
}
