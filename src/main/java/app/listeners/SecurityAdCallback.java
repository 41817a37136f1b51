/*
 * Handles the end of a native ad load for SecurityActivity by swapping its shimmer placeholder for
 * the ad or by collapsing the ad area. The mode fixed at construction picks the argument type
 * accept expects: AdResult for 0, Throwable otherwise. Only AdLoadSuccess shows adLayout and fills
 * it with a NativeAdView whose headline, body, call-to-action and icon come from the loaded
 * NativeAd. Every other outcome stops and hides the shimmer and hides adLayout.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.SecurityActivity;

import java.util.Objects;

import billing.AdResult;

public final class SecurityAdCallback implements functions.Consumer {
    /**
     * Only 0 has a meaning of its own; all other values are treated alike as the error mode.
     */
    public final int mode;
    public final SecurityActivity activity;

    public SecurityAdCallback(SecurityActivity securityActivity, int mode) {
        this.mode = mode;
        this.activity = securityActivity;
    }

    @Override
    public final void accept(Object value) {
        // Which type value is cast to depends on mode, so the wrong argument throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                AdResult adResult = (AdResult) value;
                // Throws NullPointerException before the first view update when activity is null.
                Objects.requireNonNull(activity);
                if (adResult instanceof AdResult.AdLoadSuccess) {
                    activity.shimmerLayout.stopShimmer();
                    activity.shimmerLayout.setVisibility(View.GONE);
                    activity.adLayout.setVisibility(View.VISIBLE);
                    NativeAd nativeAd = (NativeAd) ((AdResult.AdLoadSuccess) adResult).ad;
                    // Passing a null root drops the inflated view's own layout params; adLayout
                    // supplies defaults on addView.
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_google_native_banner, (ViewGroup) null);
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    // INVISIBLE is used instead of GONE, so a missing icon leaves its space and
                    // the text keeps its position.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    nativeAdView.setNativeAd(nativeAd);
                    // Clearing adLayout first prevents a second success from adding a second ad
                    // view.
                    activity.adLayout.removeAllViews();
                    activity.adLayout.addView(nativeAdView);
                    return;
                }
                // For a non-success AdResult, the ad area is collapsed rather than left empty.
                activity.adLayout.setVisibility(View.GONE);
                activity.shimmerLayout.stopShimmer();
                activity.shimmerLayout.setVisibility(View.GONE);
                return;
            default:
                Throwable error = (Throwable) value;
                activity.adLayout.setVisibility(View.GONE);
                activity.shimmerLayout.stopShimmer();
                activity.shimmerLayout.setVisibility(View.GONE);
                return;
        }
    }
}
