package app.listeners;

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

/**
 * Mode 0 receives an AdResult. Any other mode receives a Throwable. A value of the wrong type
 * fails on its cast.
 */
public final class FpasswordAdConsumer implements Consumer {

    public final int mode;

    public final Fpassword activity;

    public FpasswordAdConsumer(Fpassword fpassword, int mode) {
        this.mode = mode;
        this.activity = fpassword;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                Fpassword fpassword = this.activity;
                AdResult adResult = (AdResult) obj;
                int requestCode = Fpassword.requestCode;
                Objects.requireNonNull(fpassword);
                // Anything but AdLoadSuccess hides adContainer (8 is GONE) and the loading view,
                // as the error path does.
                if (adResult instanceof AdResult.AdLoadSuccess) {
                    fpassword.loadingView.stopShimmer();
                    fpassword.loadingView.setVisibility(8);
                    fpassword.adContainer.setVisibility(0);
                    NativeAd nativeAd = (NativeAd) ((AdResult.AdLoadSuccess) adResult).ad;
                    NativeAdView nativeAdView = (NativeAdView) fpassword.getLayoutInflater().inflate(R.layout.layout_google_native_banner, null);
                    // Assets must be registered on the NativeAdView before setNativeAd, or the SDK
                    // cannot bind clicks to them.
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    // A missing icon becomes INVISIBLE (4) and keeps its slot in the layout.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(4);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(0);
                    }
                    nativeAdView.setNativeAd(nativeAd);
                    // Removing old views first keeps a second load from showing two ads.
                    fpassword.adContainer.removeAllViews();
                    fpassword.adContainer.addView(nativeAdView);
                } else {
                    fpassword.adContainer.setVisibility(8);
                    fpassword.loadingView.stopShimmer();
                    fpassword.loadingView.setVisibility(8);
                }
                break;
            default:
                Fpassword fpassword2 = this.activity;
                Throwable error = (Throwable) obj;
                fpassword2.adContainer.setVisibility(8);
                fpassword2.loadingView.stopShimmer();
                fpassword2.loadingView.setVisibility(8);
                break;
        }
    }
}
