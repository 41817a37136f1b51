/*
 * Static state read and written across the app.
 */
package app.gallery;

import android.os.Environment;

public class PrivateMediaPaths {

    /**
     * The folder name starts with a dot, and the trailing slash lets file names be appended
     * directly.
     */
    public static final String privateMediaDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/.GalleryPrivateMedia111/";
    /**
     * restoreFiles sets this to true after it restores files.
     */
    public static boolean mediaChanged = false;
    public static String pendingPath;
}
