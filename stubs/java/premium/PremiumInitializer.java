// Stand-in for the premium SDK's start: keeps the app's configuration (main activity, privacy
// address) and starts unpaid, with no ad and the rate dialog off.
package premium;

import android.app.Application;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import ads.AdHelper;

public final class PremiumInitializer {
    public static PremiumHelperConfiguration configuration;

    public static void initialize(Application application, PremiumHelperConfiguration config) {
        configuration = config;
        AdHelper.premium = false;
        AdHelper.nativeAd = null;
        AdConfigManager.instance = new AdConfigManager(application);
    }
}
