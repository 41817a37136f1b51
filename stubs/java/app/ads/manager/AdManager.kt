// Stands in for the ads SDK's AdManager. No ad network here: no banner view, and the interstitial
// load fails, unless a test's own call sets bannerSource or the value of interstitialAdFlow.
package app.ads.manager

import android.util.Log
import android.view.View
import billing.AdResult
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zipoapps.ads.config.PHAdSize
import kotlinx.coroutines.flow.MutableStateFlow

class AdManager {
    @JvmField val log = Logger()
    @JvmField var bannerSource: ((PHAdSize) -> View?)? = null
    @JvmField val interstitialAdFlow = MutableStateFlow<AdResult<InterstitialAd>?>(
        AdResult.AdLoadFailure(IllegalStateException("No ad network"))
    )

    suspend fun bannerAdView(size: PHAdSize, listener: AdListener): View? =
        bannerSource?.invoke(size)?.also { listener.onAdLoaded() }

    fun finishInterstitialShow() {}

    enum class AdType { BANNER }

    class Logger {
        fun d(message: String) {
            Log.d("AdManager", message)
        }
    }
}
