// Stand-in for the Play Billing client. There is no Play store here, so launching a purchase flow
// answers BILLING_UNAVAILABLE (3) and nothing is bought.
package com.android.billingclient.api;

import android.app.Activity;

/**
 * Unlike Play Billing's abstract BillingClient, which is built through newBuilder, this stub is a
 * concrete class made with new.
 */
public class BillingClient {
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult();
        result.responseCode = 3;
        return result;
    }
}
