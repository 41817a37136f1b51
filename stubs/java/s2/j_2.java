// Stand-in for the Play Billing client's BillingResult (under the obfuscated name the billing code
// uses): a is the response code (3 BILLING_UNAVAILABLE, 5 DEVELOPER_ERROR, ...).
package s2;

public class j_2 {
    public int a;
}
