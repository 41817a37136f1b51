// Stand-in for the premium SDK's configuration builder. Kept: the main activity the splash opens
// and the privacy address; the premium screens, SKU, ad units and the rest have no use without the
// SDK.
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

        public Builder adManagerConfiguration(AdManagerConfiguration adConfig) {
            return this;
        }

        public PremiumHelperConfiguration build() {
            return config;
        }

        public Builder mainSku(String sku) {
            return this;
        }

        public Builder mainActivityClass(Class<? extends Activity> mainActivity) {
            config.mainActivity = mainActivity;
            return this;
        }

        public Builder privacyPolicyUrl(String privacyPolicyUrl) {
            config.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        public Builder rateDialogMode(PurchaseSettings.IntentMode mode) {
            return this;
        }

        public Builder relaunchOneTimeActivityLayout(int layout) {
            return this;
        }

        public Builder relaunchPremiumActivityLayout(int layout) {
            return this;
        }

        public Builder i(long value) {
            return this;
        }

        public Builder j(boolean value) {
            return this;
        }

        public Builder startLikeProActivityLayout(int layout) {
            return this;
        }

        public Builder termsAndConditionsUrl(String termsUrl) {
            return this;
        }
    }
}
