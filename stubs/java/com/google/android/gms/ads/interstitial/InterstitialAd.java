// Stand-in for Google Mobile Ads' InterstitialAd. No ad network here: only a test's own call
// creates one (and overrides show to see it shown).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Shows nothing and calls no callback, unlike the library's show.
     */
    public void show(Activity activity) {
    }
}
