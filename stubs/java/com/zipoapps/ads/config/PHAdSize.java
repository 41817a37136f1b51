// Stand-in for the ads SDK's PHAdSize: the banner sizes the app asks for.
package com.zipoapps.ads.config;

public enum PHAdSize {
    BANNER, MEDIUM_RECTANGLE, FULL_BANNER, LARGE_BANNER, LEADERBOARD, WIDE_SKYSCRAPER, FLUID;

    public String getSizeType() {
        return name();
    }
}
