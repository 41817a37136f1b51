// Stand-in for the ads SDK's ad-unit configuration; with no ad network the units are not used.
package com.zipoapps.ads.config;

public final class AdManagerConfiguration {
    public static final class Builder {
        public Builder bannerAd(String unit) {
            return this;
        }

        public Builder interstitialAd(String unit) {
            return this;
        }

        public Builder rewardedAd(String unit) {
            return this;
        }

        public Builder nativeAd(String unit) {
            return this;
        }

        public Builder exitBannerAd(String unit) {
            return this;
        }

        public Builder exitNativeAd(String unit) {
            return this;
        }

        public AdManagerConfiguration build() {
            return new AdManagerConfiguration();
        }
    }
}
