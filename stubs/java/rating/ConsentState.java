// Stand-in for the premium SDK's rate-dialog state: the remote config (no server here: rate dialog
// off, mode VALIDATE_INTENT, unless a test's own call puts other values), the SDK's preferences
// ("rate_intent") and the dialog itself.
package rating;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import premium.RateDialogListener;
import rate.RateDialog;
import remote.RemoteKeys;

public final class ConsentState {
    public final Config config = new Config();
    public final SharedPreferences preferences;

    public ConsentState(Context context) {
        preferences = context.getSharedPreferences("premium_helper", Context.MODE_PRIVATE);
    }

    public void show(AppCompatActivity activity, RateDialogListener listener) {
        RateDialog dialog = new RateDialog();
        dialog.listener = listener;
        dialog.show(activity.getSupportFragmentManager(), RateDialog.TAG);
    }

    public enum RateMode { VALIDATE_INTENT, ALL, NONE }

    public static final class Config {
        public final Map<RemoteKeys, Object> values = new HashMap<>();

        Config() {
            values.put(RemoteKeys.RATE_DIALOG_ENABLED, false);
            values.put(RemoteKeys.RATE_DIALOG_MODE, RateMode.VALIDATE_INTENT);
        }

        public Boolean getBoolean(RemoteKeys key) {
            return (Boolean) values.get(key);
        }

        public RateMode getEnum(RemoteKeys key) {
            return (RateMode) values.get(key);
        }
    }
}
