/*
 * Adds four adjustor views to the activity, calling addAdjustorView once for each value in
 * argument order.
 */
package app.listeners;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;

public final class FramesActivityUpdater {

    public static void addAdjustorViews(Frames_Activity frames_Activity, int first, int second, int third, int fourth) {
        frames_Activity.addAdjustorView(first);
        frames_Activity.addAdjustorView(second);
        frames_Activity.addAdjustorView(third);
        frames_Activity.addAdjustorView(fourth);
    }
}
