/*
 * Puts a native ad into the inner album screen's adContainer, or hides it, according to what
 * accept receives. In mode 0 the argument is an AdResult. On success the loading shimmer stops, a
 * banner layout is inflated and filled with the ad's headline, body, call to action and icon, and
 * it replaces whatever the container held. In other modes the argument is a Throwable and only
 * hiding happens.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.InnerPhotoAlubActivity;

import billing.AdResult;
import functions.Consumer;

import java.util.Objects;

public final class InnerAlbumAdConsumer implements Consumer {

    /**
     * Decides the argument type for accept: AdResult when 0, Throwable otherwise. A mismatch
     * throws ClassCastException.
     */
    public final int mode;

    public final InnerPhotoAlubActivity activity;

    public InnerAlbumAdConsumer(InnerPhotoAlubActivity innerPhotoAlubActivity, int mode) {
        this.mode = mode;
        this.activity = innerPhotoAlubActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                AdResult adResult = (AdResult) obj;
                // NullPointerException here, when no activity was passed in, stops accept before
                // any view is changed.
                Objects.requireNonNull(activity);
                // Any non-success result ends in the same state as the error path: adContainer
                // GONE and the loading view hidden.
                if (adResult instanceof AdResult.AdLoadSuccess) {
                    activity.loadingView.stopShimmer();
                    activity.loadingView.setVisibility(View.GONE);
                    activity.adContainer.setVisibility(View.VISIBLE);
                    NativeAd nativeAd = (NativeAd) ((AdResult.AdLoadSuccess) adResult).ad;
                    // Inflated with a null parent. It only becomes part of the screen through
                    // addView.
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_google_native_banner, null);
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    // Without an icon the view is INVISIBLE, not GONE, so the banner layout
                    // keeps its shape.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    // The ad is bound after all asset views are assigned and populated.
                    nativeAdView.setNativeAd(nativeAd);
                    // Old children go first, so several successful loads still show just one
                    // banner.
                    activity.adContainer.removeAllViews();
                    activity.adContainer.addView(nativeAdView);
                } else {
                    activity.adContainer.setVisibility(View.GONE);
                    activity.loadingView.stopShimmer();
                    activity.loadingView.setVisibility(View.GONE);
                }
                break;
            default:
                // The Throwable is cast but not read; the result matches the non-success branch
                // above.
                Throwable error = (Throwable) obj;
                activity.adContainer.setVisibility(View.GONE);
                activity.loadingView.stopShimmer();
                activity.loadingView.setVisibility(View.GONE);
                break;
        }
    }
}
