// Stand-in for Google Mobile Ads' NativeAd: the texts of one loaded native ad. No ad network here:
// only a test's own call creates one (see ads.AdHelper.nativeAd). It carries no icon art.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        // Always null here; the library gives the ad's icon when it has one.
        return null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
