/*
 * Click handler that sends a tap to PatternLockActivity's onBackPressed, so the screen's back
 * button and the system back key take one path.
 */
package app.listeners;

import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.PatternLockActivity;

public class PatternLockBackListener implements View.OnClickListener {
    public final PatternLockActivity activity;

    public PatternLockBackListener(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
