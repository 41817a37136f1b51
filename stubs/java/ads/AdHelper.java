// Stand-in for the ads/premium SDK's facade (PremiumHelper's static calls). No ad network and no
// purchases here: the user is unpaid, no interstitial is ever shown, every native-ad source
// delivers a load failure, and an action "after the ad" runs at once. Only a test's own call turns
// on an ad (nativeAd) or paid (premium); PremiumInitializer clears both when the app starts.
package ads;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import actions.ResultAction;
import billing.AdResult;
import premium.AdConfigManager;
import rate.RateHelper;
import reactive.core.Single;
import reactive.core.SingleObserver;

public final class AdHelper {
    /** Set only by a test's own call: the ad every native-ad source then delivers. */
    public static NativeAd nativeAd;
    /** Set only by a test's own call: the user has bought premium (and so sees no ads). */
    public static boolean premium;

    private static final AdHelper INSTANCE = new AdHelper();

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    /** True would mean an ad is up and the callback drives what follows; there is none. */
    public static boolean showInterstitial(Activity activity, FullScreenContentCallback callback) {
        return false;
    }

    public static void loadAd(Activity activity) {
    }

    public static void loadInterstitial(Activity activity) {
    }

    public static void initAds(Activity activity) {
    }

    public static boolean isAdFree() {
        return premium;
    }

    public static boolean isPremium() {
        return premium;
    }

    /** The SDK's premium offer screen; nothing can be bought here. */
    public static void openPremium(Activity activity, String source) {
        Toast.makeText(activity, "Premium is not available", Toast.LENGTH_SHORT).show();
    }

    public static RateHelper getRateHelper() {
        return new RateHelper();
    }

    public static AdConfigManager getConfigManager() {
        return AdConfigManager.Companion.getInstance();
    }

    /** Delivers at once: the test's ad if one was set, else a load failure (the slot hides). */
    public static Single<AdResult> nativeAdEvents() {
        return new Single<AdResult>() {
            @Override
            public void subscribeActual(SingleObserver<? super AdResult> observer) {
                if (nativeAd != null) {
                    observer.onSuccess(new AdResult.AdLoadSuccess<>(nativeAd));
                } else {
                    observer.onSuccess(new AdResult.AdLoadFailure(new IllegalStateException("No ad network")));
                }
            }
        };
    }

    /** An ad would be shown first; with none, the action runs now. */
    public void showAd(Activity activity, int placement, ResultAction action) {
        action.invoke();
    }

    public void beforeLeavingApp() {
    }
}
