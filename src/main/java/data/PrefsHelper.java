/*
 * Opens one private SharedPreferences file in the constructor, and callers read and write through
 * the public field.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens one named preferences file; PatternLockActivity keeps the pattern in "patternPSW".
 */
public class PrefsHelper {
    public SharedPreferences sharedPreferences;

    public PrefsHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
