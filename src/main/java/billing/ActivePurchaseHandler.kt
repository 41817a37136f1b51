package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/**
 * Verifies an active purchase by its purchase token.
 */
internal class ActivePurchaseHandler(
    private val billing: Billing,
    private val client: BillingClient,
    private val purchase: Purchase
) {
    /**
     * Only the purchase token is passed on; other purchase fields are not used here.
     */
    suspend operator fun invoke() =
        billing.verifyPurchase(client, purchase.purchaseToken)
}
