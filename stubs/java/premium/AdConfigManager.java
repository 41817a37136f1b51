// Stand-in for the premium SDK's configuration manager: the remote config and preferences the rate
// dialog reads (rate dialog off unless a test's own call sets consentState.config.values), the
// exit policy (Back may always leave) and the happy moment.
package premium;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import rating.ConsentState;

public final class AdConfigManager {
    public static final Companion Companion = new Companion();
    static AdConfigManager instance;

    public final ConsentState consentState;
    public final ExitPolicy exitPolicy = new ExitPolicy();

    AdConfigManager(Application application) {
        consentState = new ConsentState(application);
    }

    /** After a happy moment the SDK shows its rate dialog when the remote config has it on. */
    public void showHappyMoment(Activity activity, int placement, Object callback) {
        if (consentState.config.getBoolean(remote.RemoteKeys.RATE_DIALOG_ENABLED)) {
            consentState.show((AppCompatActivity) activity, null);
        }
    }

    public static final class Companion {
        public AdConfigManager getInstance() {
            return instance;
        }
    }

    public static final class ExitPolicy {
        public boolean shouldExit(Activity activity) {
            return true;
        }
    }
}
