/*
 * Updates the lockscreen screen's ad area once a native ad request finishes. The mode given to the
 * constructor decides how accept reads its argument: mode 0 treats it as an AdResult, and any
 * other mode treats it as a Throwable. Every path stops and hides the shimmer placeholder. Only an
 * AdLoadSuccess makes googleAdLayout visible and fills it with a newly inflated NativeAdView;
 * every other outcome hides that container.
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
import com.mitenex.videostatus.videosaver.activitys.LockscreenActivity;

import java.util.Objects;

import billing.AdResult;

public final class LockscreenAdCallback implements functions.Consumer {
    /**
     * A value of 0 selects the AdResult branch; every other value leads to the error branch.
     */
    public final int mode;
    public final LockscreenActivity activity;

    public LockscreenAdCallback(LockscreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                AdResult adResult = (AdResult) value;
                // Throws NullPointerException before any view is touched if the callback was built
                // without an activity.
                Objects.requireNonNull(activity);
                if (adResult instanceof AdResult.AdLoadSuccess) {
                    activity.shimmerLayout.stopShimmer();
                    activity.shimmerLayout.setVisibility(View.GONE);
                    activity.googleAdLayout.setVisibility(View.VISIBLE);
                    NativeAd nativeAd = (NativeAd) ((AdResult.AdLoadSuccess) adResult).ad;
                    // The view is inflated with a null parent, so the root's XML layout params are
                    // dropped and addView applies the container's defaults.
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_google_native_banner, (ViewGroup) null);
                    // The asset views are registered with the NativeAdView before setNativeAd, so
                    // the SDK ties them to this ad.
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    // A missing icon uses INVISIBLE, not GONE, so the icon slot keeps its space
                    // and the text does not shift.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    nativeAdView.setNativeAd(nativeAd);
                    // Clearing the container first means a second success replaces the previous ad
                    // instead of stacking a second view.
                    activity.googleAdLayout.removeAllViews();
                    activity.googleAdLayout.addView(nativeAdView);
                    return;
                }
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
