package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;

/**
 * Scan completion is ignored, and the activity passed in is not kept.
 */
public class MediaScanListenerB implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListenerB(Frames_Activity frames_Activity) {
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public void onScanCompleted(String path, Uri uri) {
    }
}
