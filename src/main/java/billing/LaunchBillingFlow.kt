package billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult

/**
 * Handles the launch of the Google Play billing flow for a given offer.
 *
 * @param offer The offer details including sku information.
 * @param activity The activity from which the purchase is initiated.
 */
internal class LaunchBillingFlow(
    private val offer: Offer,
    private val billing: Billing,
    private val activity: Activity
) {

    suspend operator fun invoke() {
        try {
            val debugDescription = offer.skuDetails?.description

            // Such an offer goes to showDebugOffer and never reaches the billing client.
            if (debugDescription == "debug-offer") {
                Billing.showDebugOffer(billing, activity, offer)
                return
            }

            val skuId = offer.sku
            val skuType = offer.skuType

            val client = billing.clientProvider.getClient()
            // Details already on the offer are reused; the query runs only when they are null.
            val skuDetails = offer.skuDetails ?: billing.querySkuDetails(client, skuId, skuType)

            val launchParams: BillingFlowParams = BillingFlowParams.Builder(null).apply {
                skuDetailsList = arrayListOf(skuDetails)
                obfuscatedAccountId = billing.accountIdProvider.getAccountId()
            }.build()

            billing.logger.d("Launching billing flow for offer: $offer")
            client.launchBillingFlow(activity, launchParams)
        } catch (e: Exception) {
            // Any failure is logged and sent as a BillingEvent, never thrown to the caller.
            billing.logger.e(e)
            billing.events.emit(BillingEvent(BillingResult().apply {
                responseCode = 5
            }))
        }
    }
}
