/*
 * Suspends until the manager's interstitial flow yields its first load result, then shows the
 * loaded ad in the activity or reports the failure through the caller's callback, calling
 * finishInterstitialShow after either outcome.
 */
package app.ads.manager

import android.app.Activity
import billing.AdResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import flow.InterstitialFlowCollector

class InterstitialShower(
    private val manager: AdManager,
    private val callback: FullScreenContentCallback?,
    private val delayBeforeShow: Boolean,
    private val activity: Activity
) {

    suspend fun show() {

        // Waits for the first interstitial load result published by the manager
        when (val result = InterstitialFlowCollector(manager.interstitialAdFlow).first()) {

            is AdResult.AdLoadSuccess -> {

                val interstitialAd = result.ad

                // The callback is set before show so it receives the ad's full-screen events.
                interstitialAd.fullScreenContentCallback = callback

                if (delayBeforeShow) delay(1000)

                interstitialAd.show(activity)

                manager.finishInterstitialShow()
            }

            is AdResult.AdLoadFailure -> {

                // The load failure reaches the caller as a show failure with code -1 and the
                // exception message, or an empty one.
                callback?.onAdFailedToShowFullScreenContent(
                    AdError(
                        -1,
                        result.exception?.message.orEmpty(),
                        "undefined"
                    )
                )

                manager.finishInterstitialShow()
            }

            else -> {}

        }

    }
}
