// Stand-in for the premium SDK's configuration builder (obfuscated setter names as the app calls
// them). Kept: the main activity the splash opens (d) and the privacy address (e); the premium
// screens, SKU, ad units and the rest have no use without the SDK.
package com.zipoapps.premiumhelper.configuration.appconfig;

import android.app.Activity;

import com.zipoapps.ads.config.AdManagerConfiguration;

import purchase.PurchaseSettings;

public final class PremiumHelperConfiguration {
    public Class<? extends Activity> mainActivity;
    public String privacyPolicyUrl;

    public static final class Builder {
        private final PremiumHelperConfiguration config = new PremiumHelperConfiguration();

        public Builder(boolean debug) {
        }

        public Builder a(AdManagerConfiguration adConfig) {
            return this;
        }

        public PremiumHelperConfiguration b() {
            return config;
        }

        public Builder c(String sku) {
            return this;
        }

        public Builder d(Class<? extends Activity> mainActivity) {
            config.mainActivity = mainActivity;
            return this;
        }

        public Builder e(String privacyPolicyUrl) {
            config.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        public Builder f(PurchaseSettings.IntentMode mode) {
            return this;
        }

        public Builder g(int layout) {
            return this;
        }

        public Builder h(int layout) {
            return this;
        }

        public Builder i(long value) {
            return this;
        }

        public Builder j(boolean value) {
            return this;
        }

        public Builder k(int layout) {
            return this;
        }

        public Builder l(String termsUrl) {
            return this;
        }
    }
}
