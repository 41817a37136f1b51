/*
 * Receives MediaScannerConnection scan-completion callbacks and does nothing with them; the
 * constructor keeps no loader reference.
 */
package app.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener(MediaLoader mediaLoader) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
