// Stand-in for Google Mobile Ads' AdListener: banner load/open events (no ad network here, so
// only a test's own banner ever calls them).
package com.google.android.gms.ads;

/**
 * Only two of the library's callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
