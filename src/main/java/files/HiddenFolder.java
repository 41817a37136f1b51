/*
 * Resolves the vault folder and creates it on every call, so callers can write into the returned
 * File straight away.
 */
package files;

import android.content.Context;

import java.io.File;

/**
 * The vault folder used on scoped storage, both as the target of a hide and as the folder the
 * vault lists. It lies in the app's own external files folder, which MediaStore does not index, so
 * hidden files stay out of the gallery (before API 30 the vault is a dot-folder for the same reason).
 */
public class HiddenFolder {
    public static File getHiddenDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "Hidden Photos");
        // The boolean result is not checked; mkdirs returns false both on failure and when the
        // folder already exists.
        dir.mkdirs();
        return dir;
    }
}
