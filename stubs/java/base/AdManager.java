// Stand-in for the ads SDK's early hook, run as the application's base context is attached. No
// ad network here, so there is nothing to prepare.
package base;

import android.content.Context;

public final class AdManager {
    public static void e(Context context) {
    }
}
