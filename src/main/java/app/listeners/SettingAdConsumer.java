package app.listeners;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.SettingActivity;

import billing.AdResult;
import functions.Consumer;

import java.util.Objects;

/**
 * Mode 0 receives an AdResult and fills adPlaceholder. Any other mode receives a Throwable and
 * only hides the placeholder. No loading view is involved in this screen.
 */
public final class SettingAdConsumer implements Consumer {

    public final int mode;

    public final SettingActivity activity;

    public SettingAdConsumer(SettingActivity settingActivity, int mode) {
        this.mode = mode;
        this.activity = settingActivity;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                SettingActivity settingActivity = this.activity;
                AdResult adResult = (AdResult) obj;
                int defaultIndex = SettingActivity.defaultIndex;
                Objects.requireNonNull(settingActivity);
                // A result other than success hides the placeholder (8 is GONE) instead of leaving
                // empty space.
                if (adResult instanceof AdResult.AdLoadSuccess) {
                    settingActivity.adPlaceholder.setVisibility(0);
                    NativeAd nativeAd = (NativeAd) ((AdResult.AdLoadSuccess) adResult).ad;
                    NativeAdView nativeAdView = (NativeAdView) settingActivity.getLayoutInflater().inflate(R.layout.ads_native_google, (ViewGroup) null);
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                    MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
                    ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
                    // Media height is a fifth of screenHeight, truncated to int: 1920 gives 384
                    // px. Width -1 is MATCH_PARENT.
                    layoutParams.height = (int) (settingActivity.screenHeight / 5.0f);
                    layoutParams.width = -1;
                    mediaView.setLayoutParams(layoutParams);
                    nativeAdView.setMediaView(mediaView);
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                    // A missing icon is GONE and collapses its space. A missing body or call to
                    // action below is only INVISIBLE (4) and keeps its slot.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(8);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(0);
                    }
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    if (nativeAd.getBody() == null) {
                        nativeAdView.getBodyView().setVisibility(4);
                    } else {
                        nativeAdView.getBodyView().setVisibility(0);
                        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    }
                    if (nativeAd.getCallToAction() == null) {
                        nativeAdView.getCallToActionView().setVisibility(4);
                    } else {
                        nativeAdView.getCallToActionView().setVisibility(0);
                        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                    // All asset views, including the media view, must be set before setNativeAd so
                    // the SDK binds them.
                    nativeAdView.setNativeAd(nativeAd);
                    // Clearing first keeps repeated loads from stacking ads in the placeholder.
                    settingActivity.adPlaceholder.removeAllViews();
                    settingActivity.adPlaceholder.addView(nativeAdView);
                } else {
                    settingActivity.adPlaceholder.setVisibility(8);
                }
                break;
            default:
                SettingActivity settingActivity2 = this.activity;
                Throwable error = (Throwable) obj;
                settingActivity2.adPlaceholder.setVisibility(8);
                break;
        }
    }
}
