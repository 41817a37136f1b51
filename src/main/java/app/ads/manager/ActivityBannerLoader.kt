/*
 * Fills each configured activity container with a banner ad view, skipping containers that are
 * absent or already hold a child; a listener attached to each request reports banner loads and
 * opens to analytics.
 */
package app.ads.manager

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import premium.PremiumHelper

class ActivityBannerLoader(
    private val banners: List<BannerAdConfig>,
    private val activity: Activity,
    private val manager: AdManager
) {

    suspend fun loadBanners() {

        banners.forEach { bannerAd ->

            val container = activity.findViewById<ViewGroup>(bannerAd.containerId) ?: return@forEach

            // Only an empty container is filled, so repeated calls do not stack banners.
            if (container.childCount == 0) {

                manager.log.d(
                    "AdManager: Loading banner:${bannerAd.size.sizeType} into ${activity.javaClass.simpleName} ..."
                )

                // When bannerAdView returns null, nothing is added.
                manager.bannerAdView(bannerAd.size, ActivityBannerListener())?.let {
                    container.addView(it)
                }

            }

        }

    }

    class ActivityBannerListener : AdListener() {
        override fun onAdLoaded() {

            PremiumHelper.getInstance().analytics.onAdLoaded(AdManager.AdType.BANNER)
        }

        override fun onAdOpened() {

            PremiumHelper.getInstance().analytics.onAdOpened(AdManager.AdType.BANNER)
        }
    }

}
