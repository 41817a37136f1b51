/*
 * Reads and writes int values in the private "photgallerydb" SharedPreferences file, opening the
 * file again on each call.
 */
package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;

public class IntPrefs {
    public static int getPrefInt(Context context, String key, int defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences("photgallerydb", Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultValue);
    }

    public static void putPrefInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences("photgallerydb", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // commit writes synchronously, so the value is on disk before this method returns.
        editor.commit();
    }
}
