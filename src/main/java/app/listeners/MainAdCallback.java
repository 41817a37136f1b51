package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.MainActivity;
import com.mitenex.videostatus.videosaver.utils.CustomViewPager;

import java.util.Objects;

import billing.AdResult;

/**
 * Fills or hides the main screen's native ad slot. Mode 0 takes an AdResult; every other mode
 * takes a Throwable and only hides the slot.
 */
public final class MainAdCallback implements functions.Consumer {
    public final int mode;
    public final MainActivity activity;

    public MainAdCallback(MainActivity mainActivity, int i2) {
        this.mode = i2;
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch casts obj to the type its mode expects, so a mismatched argument throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                AdResult adResult = (AdResult) obj;
                CustomViewPager customViewPager = MainActivity.viewPager;
                // Throws NullPointerException early if no activity was supplied.
                Objects.requireNonNull(mainActivity);
                // Results other than AdLoadSuccess are handled exactly like the failure mode.
                if (adResult instanceof AdResult.AdLoadSuccess) {
                    mainActivity.shimmerLayout.stopShimmer();
                    mainActivity.shimmerLayout.setVisibility(View.GONE);
                    mainActivity.googleAdLayout.setVisibility(View.VISIBLE);
                    NativeAd nativeAd = (NativeAd) ((AdResult.AdLoadSuccess) adResult).ad;
                    // A null parent lets the view be attached to googleAdLayout afterwards.
                    NativeAdView nativeAdView = (NativeAdView) mainActivity.getLayoutInflater().inflate(R.layout.layout_google_native_banner, (ViewGroup) null);
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    // INVISIBLE keeps the icon's slot reserved, so the text doesn't move when an
                    // ad has no icon.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    // Must follow the asset view setters so that every view is tied to this ad.
                    nativeAdView.setNativeAd(nativeAd);
                    // Removing old children means a reload shows a single ad, not two.
                    mainActivity.googleAdLayout.removeAllViews();
                    mainActivity.googleAdLayout.addView(nativeAdView);
                    return;
                }
                mainActivity.googleAdLayout.setVisibility(View.GONE);
                mainActivity.shimmerLayout.stopShimmer();
                mainActivity.shimmerLayout.setVisibility(View.GONE);
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                Throwable th = (Throwable) obj;
                mainActivity2.googleAdLayout.setVisibility(View.GONE);
                mainActivity2.shimmerLayout.stopShimmer();
                mainActivity2.shimmerLayout.setVisibility(View.GONE);
                return;
        }
    }
}
