// Stand-in for Google Mobile Ads' FullScreenContentCallback: what happens around a full-screen ad.
package com.google.android.gms.ads;

/**
 * Fewer callbacks than the library's.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
