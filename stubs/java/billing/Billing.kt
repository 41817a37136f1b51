// Stands in for the premium SDK's Billing object (Play Billing behind it). There is no Play store
// here: nothing is bought, no product is known and no purchase verifies, unless a test's own call
// adds purchases, skuDetails or sku ids.
package billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.MutableSharedFlow

class Billing(@JvmField val context: Context) {
    @JvmField val clientProvider = ClientProvider()
    @JvmField val accountIdProvider = AccountIdProvider()
    @JvmField val logger = Logger()
    // replay = 1 keeps the last event for a screen that starts listening after it was sent.
    @JvmField val events = MutableSharedFlow<BillingEvent>(replay = 1)
    @JvmField val skuMapper = SkuMapper()
    @JvmField val offerCache: MutableMap<String, Offer> = HashMap()
    // Purchases by type ("inapp", "subs") and store details by sku id: empty for an unpaid user.
    @JvmField val purchases: MutableMap<String, List<Purchase>> = HashMap()
    @JvmField val skuDetails: MutableMap<String, SkuDetails> = HashMap()

    suspend fun verifyPurchase(client: BillingClient, token: String): Boolean =
        purchases.values.any { list -> list.any { it.purchaseToken == token } }

    suspend fun queryPurchasesByType(client: BillingClient, type: String): List<Purchase> =
        purchases[type] ?: emptyList()

    suspend fun querySkuDetails(client: BillingClient, sku: String, type: String): SkuDetails =
        loadSkuDetails(client, sku)

    suspend fun loadSkuDetails(client: BillingClient, sku: String): SkuDetails =
        skuDetails[sku] ?: throw IllegalStateException("Unknown product $sku: no Play store")

    class ClientProvider {
        @JvmField var client = BillingClient()
        fun getClient(): BillingClient = client
    }

    class AccountIdProvider {
        fun getAccountId(): String? = null
    }

    // Maps a configuration key (db.Configuration) to a store sku id; "" means not configured.
    class SkuMapper {
        @JvmField val ids: MutableMap<String, String> = HashMap()
        fun getSkuId(key: String): String = ids[key] ?: ""
    }

    class Logger {
        fun d(message: String) {
            Log.d("Billing", message)
        }

        fun e(e: Throwable) {
            Log.e("Billing", e.toString(), e)
        }

        fun e(e: Throwable, message: String) {
            Log.e("Billing", message, e)
        }
    }

    companion object {
        // The SDK's debug purchase screen; there is none here.
        @JvmStatic
        fun showDebugOffer(billing: Billing, activity: Activity, offer: Offer) {
            billing.logger.d("Debug offer: $offer")
        }
    }
}
