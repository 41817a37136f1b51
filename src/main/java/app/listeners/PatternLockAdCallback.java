/*
 * Fills the ad area on the pattern lock screen when a native ad load finishes. The constructor's
 * mode fixes how accept interprets its argument: 0 means an AdResult, and any other value means a
 * Throwable. The shimmer placeholder is stopped and hidden on every path. adLayout becomes visible
 * and receives a newly inflated NativeAdView only for AdLoadSuccess; it is hidden for every other
 * result and for errors.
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
import com.mitenex.videostatus.videosaver.activitys.PatternLockActivity;

import java.util.Objects;

import billing.AdResult;

public final class PatternLockAdCallback implements functions.Consumer {
    public final int mode;
    public final PatternLockActivity activity;

    public PatternLockAdCallback(PatternLockActivity patternLockActivity, int mode) {
        this.mode = mode;
        this.activity = patternLockActivity;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                AdResult adResult = (AdResult) value;
                // Surfaces a missing activity as NullPointerException before any view changes.
                Objects.requireNonNull(activity);
                if (adResult instanceof AdResult.AdLoadSuccess) {
                    activity.shimmerLayout.stopShimmer();
                    activity.shimmerLayout.setVisibility(View.GONE);
                    // The shimmer is stopped and hidden before adLayout is shown, so the
                    // placeholder and the ad are not visible together.
                    activity.adLayout.setVisibility(View.VISIBLE);
                    NativeAd nativeAd = (NativeAd) ((AdResult.AdLoadSuccess) adResult).ad;
                    // No parent is passed, so layout params declared on the root view are ignored
                    // and adLayout's defaults apply on addView.
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_google_native_banner, (ViewGroup) null);
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    // INVISIBLE rather than GONE keeps the icon's space reserved when the ad has
                    // no icon.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    nativeAdView.setNativeAd(nativeAd);
                    // Emptying adLayout first makes a repeated success swap the ad in place
                    // instead of adding another one.
                    activity.adLayout.removeAllViews();
                    activity.adLayout.addView(nativeAdView);
                    return;
                }
                activity.adLayout.setVisibility(View.GONE);
                activity.shimmerLayout.stopShimmer();
                activity.shimmerLayout.setVisibility(View.GONE);
                return;
            default:
                // This is the path for every mode other than 0; it leaves the same hidden state as
                // an unsuccessful AdResult.
                Throwable error = (Throwable) value;
                activity.adLayout.setVisibility(View.GONE);
                activity.shimmerLayout.stopShimmer();
                activity.shimmerLayout.setVisibility(View.GONE);
                return;
        }
    }
}
