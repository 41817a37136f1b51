// Stand-in for the Play Billing client's BillingFlowParams: the products to buy and the obfuscated
// account id.
package com.android.billingclient.api;

import java.util.ArrayList;

public class BillingFlowParams {
    public ArrayList<SkuDetails> skuDetailsList;
    public String obfuscatedAccountId;

    /** The constructor's argument is unused. */
    public static class Builder {
        public ArrayList<SkuDetails> skuDetailsList;
        public String obfuscatedAccountId;

        public Builder(Object unused) {
        }

        /**
         * Copies the fields with no check; Play Billing's build throws when no SkuDetails were
         * set.
         */
        public BillingFlowParams build() {
            BillingFlowParams params = new BillingFlowParams();
            params.skuDetailsList = skuDetailsList;
            params.obfuscatedAccountId = obfuscatedAccountId;
            return params;
        }
    }
}
