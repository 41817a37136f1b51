/*
 * Shows a native ad in the password screen's adContainer or hides that container, depending on the
 * value accept receives. In mode 0 a successful AdResult inflates a banner layout, binds its
 * headline, body, call to action and icon, then swaps it into the container after the loading
 * shimmer stops. In any other mode the value is treated as a Throwable, and the container and the
 * loading view are hidden.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.Fpassword;

import billing.AdResult;
import functions.Consumer;

import java.util.Objects;

public final class FpasswordAdConsumer implements Consumer {

    /**
     * 0 makes accept cast its argument to AdResult; any other value makes it cast to Throwable.
     * The wrong type throws ClassCastException.
     */
    public final int mode;

    public final Fpassword activity;

    public FpasswordAdConsumer(Fpassword fpassword, int mode) {
        this.mode = mode;
        this.activity = fpassword;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                AdResult adResult = (AdResult) value;
                // Fails fast with NullPointerException if no activity was given, before any view
                // work.
                Objects.requireNonNull(activity);
                // Anything but AdLoadSuccess hides adContainer and the loading view,
                // as the error path does.
                if (adResult instanceof AdResult.AdLoadSuccess) {
                    activity.loadingView.stopShimmer();
                    activity.loadingView.setVisibility(View.GONE);
                    activity.adContainer.setVisibility(View.VISIBLE);
                    NativeAd nativeAd = (NativeAd) ((AdResult.AdLoadSuccess) adResult).ad;
                    // No parent is passed, so the view is attached only by the addView call
                    // further down.
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_google_native_banner, null);
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    // A missing icon becomes INVISIBLE and keeps its slot in the layout.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    // Bound only once every asset view is assigned and has its content.
                    nativeAdView.setNativeAd(nativeAd);
                    // Earlier children are removed so that repeated successes leave one banner,
                    // not a stack.
                    activity.adContainer.removeAllViews();
                    activity.adContainer.addView(nativeAdView);
                } else {
                    activity.adContainer.setVisibility(View.GONE);
                    activity.loadingView.stopShimmer();
                    activity.loadingView.setVisibility(View.GONE);
                }
                break;
            default:
                // Only cast. The error's details play no part, and the views end as on a failed
                // load.
                Throwable error = (Throwable) value;
                activity.adContainer.setVisibility(View.GONE);
                activity.loadingView.stopShimmer();
                activity.loadingView.setVisibility(View.GONE);
                break;
        }
    }
}
