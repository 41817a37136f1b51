package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour and permission look-ups that work on every API level.
 */
public final class ColorUtils {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
