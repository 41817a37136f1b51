/*
 * Updates the main screen's ad slot when a native ad request completes. accept branches on the
 * constructor's mode: mode 0 reads an AdResult, and every other mode reads a Throwable. In all
 * paths the shimmer placeholder is stopped and hidden. An AdLoadSuccess also shows googleAdLayout
 * and puts a freshly built NativeAdView in it; any other result or error hides googleAdLayout.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.MainActivity;

import java.util.Objects;

import billing.AdResult;

public final class MainAdCallback implements functions.Consumer {
    public final int mode;
    public final MainActivity activity;

    public MainAdCallback(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object value) {
        // Each branch casts value to the type its mode expects, so a mismatched argument throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                AdResult adResult = (AdResult) value;
                // Throws NullPointerException up front when no activity was supplied, rather than
                // partway through the view updates.
                Objects.requireNonNull(activity);
                if (adResult instanceof AdResult.AdLoadSuccess) {
                    activity.shimmerLayout.stopShimmer();
                    activity.shimmerLayout.setVisibility(View.GONE);
                    activity.googleAdLayout.setVisibility(View.VISIBLE);
                    NativeAd nativeAd = (NativeAd) ((AdResult.AdLoadSuccess) adResult).ad;
                    // The null parent means the inflated root's layout params are ignored;
                    // googleAdLayout's defaults apply when the view is added below.
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_google_native_banner, null);
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    // With no icon the view is made INVISIBLE rather than GONE, keeping its space
                    // so the headline and body stay where they are.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    // Called after the asset views are registered, so the SDK links those views to
                    // this ad.
                    nativeAdView.setNativeAd(nativeAd);
                    // Removing old children keeps at most one ad in the container if success
                    // arrives more than once.
                    activity.googleAdLayout.removeAllViews();
                    activity.googleAdLayout.addView(nativeAdView);
                    return;
                }
                // Reached for any AdResult that is not AdLoadSuccess; the slot collapses instead
                // of staying blank.
                activity.googleAdLayout.setVisibility(View.GONE);
                activity.shimmerLayout.stopShimmer();
                activity.shimmerLayout.setVisibility(View.GONE);
                return;
            default:
                Throwable error = (Throwable) value;
                activity.googleAdLayout.setVisibility(View.GONE);
                activity.shimmerLayout.stopShimmer();
                activity.shimmerLayout.setVisibility(View.GONE);
                return;
        }
    }
}
