/*
 * Receives media-scan completion callbacks and does nothing with them. The activity argument is
 * not kept.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener(Frames_Activity frames_Activity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
