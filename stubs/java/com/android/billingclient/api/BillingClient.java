// Stand-in for the Play Billing client. There is no Play store here, so launching a purchase flow
// answers BILLING_UNAVAILABLE (3) and nothing is bought.
package com.android.billingclient.api;

import android.app.Activity;

public class BillingClient {
    public s2.j_2 launchBillingFlow(Activity activity, s2.i_2 params) {
        s2.j_2 result = new s2.j_2();
        result.a = 3;
        return result;
    }
}
