/*
 * Builds a mailto: Uri from the address and starts an ACTION_SENDTO Intent with it, adding no
 * subject or body.
 */
package billing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the user's mail app with a new message to the given address.
 */
public final class EmailHelper {
    public static void sendEmail(Activity activity, String address) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }
}
