// Stands in for the premium SDK's BillingEvent: a billing result sent to whoever listens.
package billing

import com.android.billingclient.api.BillingResult

class BillingEvent(@JvmField val result: BillingResult)
