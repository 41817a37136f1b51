/*
 * A click handler on the pattern lock screen that opens Fpassword through an explicit Intent built
 * from the stored activity, then finishes that activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.Fpassword;
import com.mitenex.videostatus.videosaver.activitys.PatternLockActivity;

/**
 * Replaces the pattern screen with Fpassword.
 */
public class ForgotPasswordListener implements View.OnClickListener {
    public final PatternLockActivity activity;

    public ForgotPasswordListener(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No extras are put on this Intent, so Fpassword receives nothing from this screen and
        // reads its question from stored preferences.
        Intent intent = new Intent(activity, Fpassword.class);
        activity.startActivity(intent);
        // Finishing here takes PatternLockActivity off the back stack, so back from Fpassword
        // doesn't return to it.
        activity.finish();
    }
}
