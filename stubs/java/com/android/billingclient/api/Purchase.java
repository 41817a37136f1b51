// Stand-in for the Play Billing client's Purchase: only its token is read. Only a test's own call
// makes one; an unpaid user has none.
package com.android.billingclient.api;

public class Purchase {
    private final String purchaseToken;

    /**
     * Takes the token, not the purchase JSON.
     */
    public Purchase(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
