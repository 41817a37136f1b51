package billing

import com.android.billingclient.api.SkuDetails

/**
 * A purchasable product as the premium screens show it; skuDetails is null until the store
 * answered for it.
 */
data class Offer(
    val sku: String,
    val skuType: String,
    val skuDetails: SkuDetails?,
    val offerPrice: String?
)
