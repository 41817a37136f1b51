/*
 * Click handler that forwards a tap to LockscreenActivity's onBackPressed, so the on-screen back
 * control and the system back key behave alike.
 */
package app.listeners;

import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.LockscreenActivity;

public class LockscreenBackListener implements View.OnClickListener {
    public final LockscreenActivity activity;

    public LockscreenBackListener(LockscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed(); // Use the onBackPressed logic
    }
}
