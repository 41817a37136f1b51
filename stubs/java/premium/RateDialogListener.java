// Stand-in for the premium SDK's listener of the rate dialog on Back: once the dialog is done, the
// exit policy decides whether the main screen leaves.
package premium;

import androidx.appcompat.app.AppCompatActivity;

public final class RateDialogListener {
    public final AppCompatActivity activity;
    public final AdConfigManager manager;

    public RateDialogListener(AppCompatActivity activity, AdConfigManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    public void onRateFlowComplete() {
        if (manager.exitPolicy.shouldExit(activity)) {
            activity.finish();
        }
    }
}
