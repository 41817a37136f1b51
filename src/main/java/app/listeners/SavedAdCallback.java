/*
 * Puts a native ad into Saved_Activity's adLayout when a load succeeds and collapses that area
 * otherwise. Mode 0, set at construction, makes accept read an AdResult; any other mode makes it
 * read a Throwable. Every path stops and hides the shimmer placeholder. Only AdLoadSuccess shows
 * adLayout, inflates a NativeAdView, binds the headline, body, call-to-action and icon, and hands
 * the ad to that view.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.Saved_Activity;

import java.util.Objects;

import billing.AdResult;

public final class SavedAdCallback implements functions.Consumer {
    public final int mode;
    /**
     * Held for the callback's lifetime; every branch writes to this activity's shimmerLayout and
     * adLayout.
     */
    public final Saved_Activity savedActivity;

    public SavedAdCallback(Saved_Activity savedActivity, int mode) {
        this.mode = mode;
        this.savedActivity = savedActivity;
    }

    @Override
    public final void accept(Object value) {
        // Each branch casts value for its own mode, so a mismatched argument throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                AdResult adResult = (AdResult) value;
                // Fails fast with NullPointerException when the callback was constructed with a
                // null activity.
                Objects.requireNonNull(savedActivity);
                if (adResult instanceof AdResult.AdLoadSuccess) {
                    savedActivity.shimmerLayout.stopShimmer();
                    savedActivity.shimmerLayout.setVisibility(View.GONE);
                    savedActivity.adLayout.setVisibility(View.VISIBLE);
                    NativeAd nativeAd = (NativeAd) ((AdResult.AdLoadSuccess) adResult).ad;
                    // The view is inflated without a parent, so adLayout's default layout params
                    // apply once it is added.
                    NativeAdView nativeAdView = (NativeAdView) savedActivity.getLayoutInflater().inflate(R.layout.layout_google_native_banner, null);
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
                    // All four asset views are registered before the text is set and before
                    // setNativeAd binds the ad to them.
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    // An absent icon hides the view with INVISIBLE, so its reserved space stays
                    // and the layout does not jump.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    nativeAdView.setNativeAd(nativeAd);
                    // Old children are cleared so only the newest ad remains if this branch runs
                    // again.
                    savedActivity.adLayout.removeAllViews();
                    savedActivity.adLayout.addView(nativeAdView);
                    return;
                }
                // Any AdResult other than AdLoadSuccess ends here, with the ad area collapsed.
                savedActivity.adLayout.setVisibility(View.GONE);
                savedActivity.shimmerLayout.stopShimmer();
                savedActivity.shimmerLayout.setVisibility(View.GONE);
                return;
            default:
                Throwable error = (Throwable) value;
                savedActivity.adLayout.setVisibility(View.GONE);
                savedActivity.shimmerLayout.stopShimmer();
                savedActivity.shimmerLayout.setVisibility(View.GONE);
                return;
        }
    }
}
