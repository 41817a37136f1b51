// Stand-in for the Play Billing client's BillingResult: the response code (3 BILLING_UNAVAILABLE,
// 5 DEVELOPER_ERROR, ...).
package com.android.billingclient.api;

/**
 * Public field here; the library exposes getResponseCode() instead.
 */
public class BillingResult {
    public int responseCode;
}
