// Stand-in for the Play Billing client's SkuDetails: what the store says of one product. Without a
// Play store only a test's own call makes one.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku, type, description, price;

    /**
     * Takes the values directly; the library parses them from one JSON string.
     */
    public SkuDetails(String sku, String type, String description, String price) {
        this.sku = sku;
        this.type = type;
        this.description = description;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }
}
