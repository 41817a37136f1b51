// Stand-in for the premium SDK's PriceHelper: the price text shown with an offer, as the store
// formats it.
package com.zipoapps.premiumhelper.util;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;

public final class PriceHelper {
    public static String getOfferPrice(Context context, SkuDetails skuDetails) {
        return skuDetails.getPrice();
    }
}
