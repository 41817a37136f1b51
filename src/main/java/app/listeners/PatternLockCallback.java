package app.listeners;

import com.mitenex.videostatus.videosaver.activitys.PatternLockActivity;

/**
 * Holds the activity only; it declares no methods of its own for ActivityCallback.
 */
public class PatternLockCallback implements patternlock.ActivityCallback {
    public final PatternLockActivity activity;

    public PatternLockCallback(PatternLockActivity activity) {
        this.activity = activity;
    }
}
