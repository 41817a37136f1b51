package files;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The vault folder used on scoped storage, both as the target of a hide and as the folder the
 * vault lists. MainActivity renames the old ".PhotoGallery1" to this name.
 */
public class AccountHelper {
    public static File getHiddenDir(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Hidden Photos");
        dir.mkdirs();
        return dir;
    }
}
