/*
 * Fills the collage screen's ad slot with a native ad, or hides the slot, depending on the value
 * passed to accept. In mode 0 the value is an AdResult. A success inflates a banner layout, binds
 * the ad's headline, body, call to action and icon to its views, and places it in adContainer; any
 * other result hides the slot. In any other mode the value is a Throwable and the slot is hidden.
 * Every path stops the loading shimmer and hides the loading view.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.CollageActivity;

import billing.AdResult;
import functions.Consumer;

import java.util.Objects;

public final class CollageAdConsumer implements Consumer {

    /**
     * Selects how accept reads its argument: 0 means an AdResult and any other value means a
     * Throwable. An argument of the wrong type fails with ClassCastException.
     */
    public final int mode;

    public final CollageActivity collageActivity;

    public CollageAdConsumer(CollageActivity collageActivity, int mode) {
        this.mode = mode;
        this.collageActivity = collageActivity;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                AdResult adResult = (AdResult) value;
                // Throws NullPointerException before any view is touched if the consumer was built
                // without an activity.
                Objects.requireNonNull(collageActivity);
                if (adResult instanceof AdResult.AdLoadSuccess) {
                    collageActivity.loadingView.stopShimmer();
                    collageActivity.loadingView.setVisibility(View.GONE);
                    collageActivity.adContainer.setVisibility(View.VISIBLE);
                    NativeAd nativeAd = (NativeAd) ((AdResult.AdLoadSuccess) adResult).ad;
                    // Inflated without a parent, so the banner reaches the screen only through the
                    // addView below.
                    NativeAdView nativeAdView = (NativeAdView) collageActivity.getLayoutInflater().inflate(R.layout.layout_google_native_banner, null);
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    // A missing icon is made INVISIBLE, which keeps its space so the text
                    // beside it does not shift.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    // Binding happens after the asset views are assigned and filled.
                    nativeAdView.setNativeAd(nativeAd);
                    // Clearing first keeps a single banner in the slot when a success arrives more
                    // than once.
                    collageActivity.adContainer.removeAllViews();
                    collageActivity.adContainer.addView(nativeAdView);
                } else {
                    collageActivity.adContainer.setVisibility(View.GONE);
                    collageActivity.loadingView.stopShimmer();
                    collageActivity.loadingView.setVisibility(View.GONE);
                }
                break;
            default:
                // The error is only cast and is not inspected; the slot is hidden the same way as
                // after a failed load.
                Throwable error = (Throwable) value;
                collageActivity.adContainer.setVisibility(View.GONE);
                collageActivity.loadingView.stopShimmer();
                collageActivity.loadingView.setVisibility(View.GONE);
                break;
        }
    }
}
