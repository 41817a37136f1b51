/*
 * Fills each configured container inside a fragment's view with a banner ad view, skipping
 * containers that are missing or already hold a child; each request carries a listener that
 * reports banner loads and opens to analytics.
 */
package app.ads.manager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdListener
import premium.PremiumHelper

class FragmentBannerLoader(
    private val banners: List<BannerAdConfig>,
    private val fragment: Fragment,
    private val manager: AdManager,
) {

    suspend fun loadBanners() {

        // While the fragment has no view, every config is skipped and nothing loads.
        banners.forEach { bannerAd ->

            val container =
                fragment.view?.findViewById<ViewGroup>(bannerAd.containerId) ?: return@forEach

            // A non-empty container is left alone, so repeated calls do not stack banners.
            if (container.childCount > 0) return@forEach

            manager.log.d(
                "AdManager: Loading banner:${bannerAd.size.sizeType} into ${fragment.javaClass.simpleName} ..."
            )

            manager.bannerAdView(bannerAd.size, FragmentBannerListener())?.let {
                container.addView(it)
            }

        }

    }

    class FragmentBannerListener : AdListener() {

        override fun onAdLoaded() {
            PremiumHelper.getInstance().analytics.onAdLoaded(AdManager.AdType.BANNER)
        }

        override fun onAdOpened() {
            PremiumHelper.getInstance().analytics.onAdOpened(AdManager.AdType.BANNER)
        }
    }

}
