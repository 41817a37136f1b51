/*
 * Sets a FrameLayout's background from a colour resource id, resolved through the activity's
 * resources.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;

public final class FrameLayoutUtils {

    public static void setBackgroundColorRes(Frames_Activity frames_Activity, int colorRes, FrameLayout frameLayout) {
        frameLayout.setBackgroundColor(frames_Activity.getResources().getColor(colorRes));
    }
}
