/*
 * Opens the frames screen for a tapped collage entry: the adapter's listener is taken as the
 * CollageActivity, and that activity's frameNumbers entry at the row position is sent as the
 * "frame_number" extra.
 */
package app.album.adapter;

import android.content.Intent;
import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.CollageActivity;
import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;

import java.util.Objects;

public class CollageFrameClickListener implements android.view.View.OnClickListener {
    public final CollageSelectAdapter adapter;
    public final int position;

    public CollageFrameClickListener(CollageSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener must be a CollageActivity; any other type throws ClassCastException here,
        // before the try block.
        CollageActivity activity = (CollageActivity) adapter.listener;
        Objects.requireNonNull(activity);
        try {
            Intent intent = new Intent(activity, Frames_Activity.class);
            intent.putExtra("frame_number", activity.frameNumbers[position]);
            activity.startActivity(intent);

        } catch (Exception e2) {
        }
    }
}
