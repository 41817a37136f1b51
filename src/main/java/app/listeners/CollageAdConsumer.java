package app.listeners;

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

/**
 * Mode picks the callback kind: 0 receives an AdResult, any other mode receives a Throwable.
 * Passing the other type fails on the cast.
 */
public final class CollageAdConsumer implements Consumer {

    public final int mode;

    public final CollageActivity activity;

    public CollageAdConsumer(CollageActivity collageActivity, int mode) {
        this.mode = mode;
        this.activity = collageActivity;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                CollageActivity collageActivity = this.activity;
                AdResult adResult = (AdResult) obj;
                int requestCode = CollageActivity.requestCode;
                Objects.requireNonNull(collageActivity);
                // Any result other than AdLoadSuccess ends like an error: adContainer is hidden (8
                // is GONE) and the loading view is hidden.
                if (adResult instanceof AdResult.AdLoadSuccess) {
                    collageActivity.loadingView.stopShimmer();
                    collageActivity.loadingView.setVisibility(8);
                    collageActivity.adContainer.setVisibility(0);
                    NativeAd nativeAd = (NativeAd) ((AdResult.AdLoadSuccess) adResult).ad;
                    NativeAdView nativeAdView = (NativeAdView) collageActivity.getLayoutInflater().inflate(R.layout.layout_google_native_banner, null);
                    // Every asset view must be registered before setNativeAd, so the SDK can
                    // attach click and impression tracking to them.
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    // A missing icon is made INVISIBLE (4), which keeps its space so the text
                    // beside it does not shift.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(4);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(0);
                    }
                    nativeAdView.setNativeAd(nativeAd);
                    // Clearing the container first stops a repeated load from stacking a second ad
                    // view.
                    collageActivity.adContainer.removeAllViews();
                    collageActivity.adContainer.addView(nativeAdView);
                } else {
                    collageActivity.adContainer.setVisibility(8);
                    collageActivity.loadingView.stopShimmer();
                    collageActivity.loadingView.setVisibility(8);
                }
                break;
            // Error path: the end state matches an unsuccessful AdResult.
            default:
                CollageActivity collageActivity2 = this.activity;
                Throwable error = (Throwable) obj;
                collageActivity2.adContainer.setVisibility(8);
                collageActivity2.loadingView.stopShimmer();
                collageActivity2.loadingView.setVisibility(8);
                break;
        }
    }
}
