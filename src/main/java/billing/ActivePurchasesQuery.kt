/*
 * Fetches the client's current in-app and subscription purchases as two concurrent queries in the
 * caller's scope, then joins them into one list.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ActivePurchasesQuery(
    private val billing: Billing,
    private val client: BillingClient
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Purchase> {
        val inappDeferred = scope.async { billing.queryPurchasesByType(client, "inapp") }
        val subsDeferred = scope.async { billing.queryPurchasesByType(client, "subs") }
        // Both queries start before either await; in-app purchases come first in the combined
        // list.
        return inappDeferred.await() + subsDeferred.await()
    }
}
