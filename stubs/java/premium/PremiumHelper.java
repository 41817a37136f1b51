// Stand-in for the premium SDK's PremiumHelper: only its analytics of ad events, which log locally
// (no analytics service here).
package premium;

import android.util.Log;

import app.ads.manager.AdManager;

public final class PremiumHelper {
    private static final PremiumHelper INSTANCE = new PremiumHelper();

    public final Analytics analytics = new Analytics();

    public static PremiumHelper getInstance() {
        return INSTANCE;
    }

    public static final class Analytics {
        public void onAdLoaded(AdManager.AdType type) {
            Log.d("PremiumHelper", "ad loaded: " + type);
        }

        public void onAdOpened(AdManager.AdType type) {
            Log.d("PremiumHelper", "ad opened: " + type);
        }
    }
}
