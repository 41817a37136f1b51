// Stand-in for the premium SDK's rate helper: its rate dialog, and the privacy policy at the
// address the app configured (PremiumHelperConfiguration privacyPolicyUrl()).
package rate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import premium.PremiumInitializer;

public final class RateHelper {
    public void showRateDialog(FragmentManager fragmentManager) {
        new RateDialog().show(fragmentManager, RateDialog.TAG);
    }

    public void showPrivacyPolicy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PremiumInitializer.configuration.privacyPolicyUrl)));
    }
}
