/*
 * Applies the slide effect chosen in a list dialog to the slideshow's ViewPager, stores the chosen
 * index under "slide_effect", and closes the dialog. Each index from 0 to 11 builds a new
 * transformer, with four of them sharing DirectionalTransition under different arguments. Index 12
 * reuses the activity's own pageTransformer. The stored value always equals the chosen index, so
 * whatever reads "slide_effect" must map it back with the same table.
 */
package app.listeners;

import android.content.DialogInterface;

import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

import app.gallery.IntPrefs;
import transitions.FlipTransition;
import transitions.StackTransition;
import transitions.DefaultTransition;
import transitions.DirectionalTransition;
import transitions.FadeTransition;
import transitions.ZoomTransition;
import transitions.ZoomCenterTransition;
import transitions.ZoomStackTransition;
import transitions.ZoomFadeTransition;

public class SlideEffectDialogListener implements DialogInterface.OnClickListener {

    public final SlideShowActivity activity;

    public SlideEffectDialogListener(SlideShowActivity slideShowActivity) {
        this.activity = slideShowActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's position in the dialog list, so the order of cases must match
        // the order of the listed effects.
        switch (which) {
            case 0:
                // The first argument, reverseDrawingOrder, is true for every new transformer, so
                // the ViewPager draws pages from last to first.
                this.activity.viewPager.setPageTransformer(true, new DefaultTransition());
                IntPrefs.putPrefInt(this.activity, "slide_effect", 0);
                break;
            case 1:
                // Cases 1, 2, 5 and 6 share one transformer class and differ only in the int
                // passed in.
                this.activity.viewPager.setPageTransformer(true, new DirectionalTransition(0));
                IntPrefs.putPrefInt(this.activity, "slide_effect", 1);
                break;
            case 2:
                this.activity.viewPager.setPageTransformer(true, new DirectionalTransition(1));
                IntPrefs.putPrefInt(this.activity, "slide_effect", 2);
                break;
            case 3:
                this.activity.viewPager.setPageTransformer(true, new FadeTransition());
                IntPrefs.putPrefInt(this.activity, "slide_effect", 3);
                break;
            case 4:
                this.activity.viewPager.setPageTransformer(true, new FlipTransition());
                IntPrefs.putPrefInt(this.activity, "slide_effect", 4);
                break;
            case 5:
                this.activity.viewPager.setPageTransformer(true, new DirectionalTransition(2));
                IntPrefs.putPrefInt(this.activity, "slide_effect", 5);
                break;
            case 6:
                this.activity.viewPager.setPageTransformer(true, new DirectionalTransition(3));
                IntPrefs.putPrefInt(this.activity, "slide_effect", 6);
                break;
            case 7:
                this.activity.viewPager.setPageTransformer(true, new StackTransition());
                IntPrefs.putPrefInt(this.activity, "slide_effect", 7);
                break;
            case 8:
                this.activity.viewPager.setPageTransformer(true, new ZoomTransition());
                IntPrefs.putPrefInt(this.activity, "slide_effect", 8);
                break;
            case 9:
                this.activity.viewPager.setPageTransformer(true, new ZoomCenterTransition());
                IntPrefs.putPrefInt(this.activity, "slide_effect", 9);
                break;
            case 10:
                this.activity.viewPager.setPageTransformer(true, new ZoomFadeTransition());
                IntPrefs.putPrefInt(this.activity, "slide_effect", 10);
                break;
            case 11:
                this.activity.viewPager.setPageTransformer(true, new ZoomStackTransition());
                IntPrefs.putPrefInt(this.activity, "slide_effect", 11);
                break;
            case 12:
                // The only case that draws pages in normal order, and the only one that reuses an
                // existing transformer instead of building a new one.
                this.activity.viewPager.setPageTransformer(false, this.activity.pageTransformer);
                IntPrefs.putPrefInt(this.activity, "slide_effect", 12);
                break;
        }
        // Runs for every index. An index outside 0 to 12 changes neither the transformer nor the
        // pref and still closes the dialog.
        dialog.dismiss();
    }
}
