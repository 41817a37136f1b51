package app.listeners;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;

import dialogs.ColorDialog;

/**
 * Only holds the activity. It declares no callback methods of its own.
 */
public class FramesActivityCallback implements ColorDialog.FramesCallback {

    public final Frames_Activity activity;

    public FramesActivityCallback(Frames_Activity frames_Activity) {
        this.activity = frames_Activity;
    }
}
