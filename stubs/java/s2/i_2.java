// Stand-in for the Play Billing client's BillingFlowParams (under the obfuscated name the billing
// code uses): the products to buy (b) and the obfuscated account id (a).
package s2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class i_2 {
    public ArrayList<SkuDetails> b;
    public String a;

    /** BillingFlowParams.Builder; build() is a(). The constructor's argument is unused. */
    public static class a_2 {
        public ArrayList<SkuDetails> b;
        public String a;

        public a_2(Object unused) {
        }

        public i_2 a() {
            i_2 params = new i_2();
            params.b = b;
            params.a = a;
            return params;
        }
    }
}
