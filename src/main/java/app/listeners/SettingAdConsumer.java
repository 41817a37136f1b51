/*
 * Places a native ad with a media area into the settings screen's adPlaceholder, or hides the
 * placeholder. In mode 0 accept gets an AdResult. A success inflates a larger native layout,
 * assigns icon, headline, body, media and call-to-action views, sizes the media to a fifth of the
 * screen height, and fills each asset, hiding those the ad lacks. In any other mode accept gets a
 * Throwable and hides the placeholder. Unlike the other ad consumers, this screen has no loading
 * view to stop.
 */
package app.listeners;

import android.view.View;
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

public final class SettingAdConsumer implements Consumer {

    /**
     * 0 makes accept expect an AdResult; any other value makes it expect a Throwable. A mismatched
     * argument throws ClassCastException.
     */
    public final int mode;

    public final SettingActivity activity;

    public SettingAdConsumer(SettingActivity settingActivity, int mode) {
        this.mode = mode;
        this.activity = settingActivity;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                AdResult adResult = (AdResult) value;
                // Throws NullPointerException when the consumer has no activity, before the
                // placeholder is touched.
                Objects.requireNonNull(activity);
                // A result other than success hides the placeholder instead of leaving
                // empty space.
                if (adResult instanceof AdResult.AdLoadSuccess) {
                    // Made visible before the content is built, so a placeholder hidden by an
                    // earlier failure shows again on a later success.
                    activity.adPlaceholder.setVisibility(View.VISIBLE);
                    NativeAd nativeAd = (NativeAd) ((AdResult.AdLoadSuccess) adResult).ad;
                    // Inflated with no parent. The banner is attached only when added to the
                    // placeholder below.
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_native_google, null);
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                    MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
                    // The media view's params come from the inflated layout and are changed in
                    // place, then set back on the view.
                    ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
                    // Media height is a fifth of screenHeight, truncated to int: 1920 gives 384
                    // px.
                    layoutParams.height = (int) (activity.screenHeight / 5.0f);
                    // Full width, so only the height depends on the screen.
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    mediaView.setLayoutParams(layoutParams);
                    nativeAdView.setMediaView(mediaView);
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                    // A missing icon is GONE and collapses its space. A missing body or call to
                    // action below is only INVISIBLE and keeps its slot.
                    if (nativeAd.getIcon() == null) {
                        nativeAdView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }
                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                    // When the body is absent its text is never set, so the view keeps whatever
                    // the layout defines, hidden.
                    if (nativeAd.getBody() == null) {
                        nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                    }
                    if (nativeAd.getCallToAction() == null) {
                        nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                    // Binding comes after all asset views are assigned and filled.
                    nativeAdView.setNativeAd(nativeAd);
                    // Clearing first means repeated successes leave a single banner in the
                    // placeholder.
                    activity.adPlaceholder.removeAllViews();
                    activity.adPlaceholder.addView(nativeAdView);
                } else {
                    activity.adPlaceholder.setVisibility(View.GONE);
                }
                break;
            default:
                // The error is cast but not examined; the outcome is the same as for a non-success
                // result.
                Throwable error = (Throwable) value;
                activity.adPlaceholder.setVisibility(View.GONE);
                break;
        }
    }
}
