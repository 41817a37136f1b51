/*
 * Loads details for three configured offer SKUs in the background and stores each as an Offer in
 * the billing offer cache, keyed by mapped SKU. The work runs on the IO dispatcher in a coroutine
 * launched in the given scope, and each SKU fails on its own.
 */
package billing

import com.zipoapps.premiumhelper.util.PriceHelper
import db.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfferCacheUpdater(
    private val billing: Billing
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Launching rather than awaiting means invoke returns before any offer is cached.
        scope.launch(Dispatchers.IO) {
            try {
                val client = billing.clientProvider.getClient()
                val skuIds = listOf(
                    Configuration.PRIMARY_OFFER_SKU,
                    Configuration.SECONDARY_OFFER_SKU,
                    Configuration.TERTIARY_OFFER_SKU
                )
                skuIds.forEach { skuId ->
                    try {
                        val internalSku = billing.skuMapper.getSkuId(skuId)
                        // An empty mapped id skips the SKU with no query and no cache entry.
                        if (internalSku.isNotEmpty()) {
                            val skuDetails = billing.loadSkuDetails(client, internalSku)
                            val offer = Offer(
                                sku = skuDetails.sku,
                                skuType = skuDetails.type,
                                skuDetails = skuDetails,
                                offerPrice = PriceHelper.getOfferPrice(billing.context, skuDetails)
                            )
                            billing.logger.d("Offer cached: $offer")
                            // The key is the mapped id, not the configured one, so a later load of
                            // the same id overwrites the entry.
                            billing.offerCache[internalSku] = offer
                        }
                    } catch (e: Exception) {
                        billing.logger.e(e, "Failed to load offer for sku: $skuId")
                    }
                }
            } catch (e: Exception) {
                billing.logger.e(e, "Offer cache update failed")
            }
        }
    }
}
