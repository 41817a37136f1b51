/*
 * Runs the billing coroutine classes against the BillingClient that Billing supplies, after
 * seeding Billing's maps by hand: purchases by product type, skuDetails by SKU, and skuMapper.ids
 * for configured offers. Each test drives a query, handler, flow or updater through run. It then
 * checks the return value or what was left in billing.events and billing.offerCache.
 */
package billing;

import static java.util.Arrays.asList;
import static java.util.Collections.singleton;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import db.Configuration;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The billing fragments against the billing stand-in: the user is unpaid until the test adds
 * purchases or store products.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellBillingTest {
    /**
     * JUnit builds a new test instance per method, so every test starts with its own empty Billing
     * maps.
     */
    final Billing billing = new Billing(RuntimeEnvironment.getApplication());
    /**
     * Read once at construction; the launch test later swaps clientProvider.client, and this field
     * keeps the earlier client.
     */
    final BillingClient client = billing.clientProvider.client;
    /**
     * The one store product the tests seed; its last argument is the price string the offer cache
     * later carries.
     */
    final SkuDetails yearly = new SkuDetails("premium_yearly", "subs", "Yearly", "$9.99");

    /**
     * Bridges Kotlin suspend calls into Java: runBlocking runs the block on the test thread until
     * it completes and returns its result, and each lambda passes its scope and continuation on to
     * the invoke it calls.
     */
    static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void activePurchasesAreInAppThenSubscriptions() throws Exception {
        List<? extends Purchase> none = run((scope, c) -> new ActivePurchasesQuery(billing, client).invoke(scope, c));
        assertTrue(none.isEmpty());

        Purchase lifetime = new Purchase("lifetime-token"), subscription = new Purchase("yearly-token");
        // Subscriptions are seeded before in-app purchases, yet the result lists the in-app one
        // first, so the order follows product type and not insertion.
        billing.purchases.put("subs", singletonList(subscription));
        billing.purchases.put("inapp", singletonList(lifetime));
        List<? extends Purchase> active = run((scope, c) -> new ActivePurchasesQuery(billing, client).invoke(scope, c));
        assertEquals(asList(lifetime, subscription), active);
    }

    @Test
    public void activePurchaseIsVerifiedByItsToken() throws Exception {
        billing.purchases.put("subs", singletonList(new Purchase("yearly-token")));
        // A new Purchase object carrying a seeded token is accepted, so matching is by token
        // rather than identity; an unseeded token gives false.
        Boolean known = run((scope, c) -> new ActivePurchaseHandler(billing, client, new Purchase("yearly-token")).invoke(c));
        Boolean forged = run((scope, c) -> new ActivePurchaseHandler(billing, client, new Purchase("forged-token")).invoke(c));
        assertEquals(true, known);
        assertEquals(false, forged);
    }

    @Test
    public void launchBillingFlowLaunchesTheOfferOrSendsDeveloperError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        BillingFlowParams[] launched = {null};
        // Records the params it is asked to launch, then defers to the inherited behaviour.
        billing.clientProvider.client = new BillingClient() {
            @Override
            public BillingResult launchBillingFlow(Activity from, BillingFlowParams params) {
                launched[0] = params;
                return super.launchBillingFlow(from, params);
            }
        };
        billing.skuDetails.put("premium_yearly", yearly);
        // The SKU has seeded details, so the flow launches with exactly that product and emits no
        // event.
        run((scope, c) -> new LaunchBillingFlow(new Offer("premium_yearly", "subs", null, null), billing, activity).invoke(c));
        assertEquals(singletonList(yearly), launched[0].skuDetailsList);
        assertTrue(billing.events.getReplayCache().isEmpty());

        run((scope, c) -> new LaunchBillingFlow(new Offer("unknown", "subs", null, null), billing, activity).invoke(c));
        // An SKU without store details launches nothing and emits a result with code 5, the
        // developer error the test name refers to.
        assertEquals(5, billing.events.getReplayCache().get(0).result.responseCode);
    }

    @Test
    public void offerCacheHoldsTheConfiguredSkusTheStoreKnows() throws Exception {
        // Two configured SKUs, but only premium_yearly has store details, so the updater leaves
        // premium_withdrawn out of the cache.
        billing.skuMapper.ids.put(Configuration.PRIMARY_OFFER_SKU, "premium_yearly");
        billing.skuMapper.ids.put(Configuration.SECONDARY_OFFER_SKU, "premium_withdrawn");
        billing.skuDetails.put("premium_yearly", yearly);
        run((scope, c) -> new OfferCacheUpdater(billing).invoke(scope, c));
        assertEquals(singleton("premium_yearly"), billing.offerCache.keySet());
        assertEquals(new Offer("premium_yearly", "subs", yearly, "$9.99"), billing.offerCache.get("premium_yearly"));
    }
}
