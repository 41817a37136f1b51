/*
 * Leaves the frames screen for MainActivity after a dialog button is tapped, passing
 * "happy_moment_key" set to true so the main screen can react to it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;
import com.mitenex.videostatus.videosaver.activitys.MainActivity;

public class HappyMomentDialogListener implements View.OnClickListener {

    public final Frames_Activity activity;

    public final Dialog dialog;

    public HappyMomentDialogListener(Frames_Activity frames_Activity, Dialog dialog) {
        this.activity = frames_Activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // cancel, unlike dismiss, also runs any cancel listener set on the dialog.
        this.dialog.cancel();
        Intent intent = new Intent(this.activity, MainActivity.class);
        // An existing MainActivity is brought forward and activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("happy_moment_key", true);
        this.activity.startActivity(intent);
        // Finishing removes the frames screen, so a back press will not return to it.
        this.activity.finish();
    }
}
