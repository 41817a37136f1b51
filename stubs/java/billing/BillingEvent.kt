// Stands in for the premium SDK's BillingEvent: a billing result sent to whoever listens.
package billing

class BillingEvent(@JvmField val result: s2.j_2)
