/*
 * Applies a video list message to a VideoFragment's views on the handler's thread.
 */
package album;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

public class VideoHandlerCallback implements Handler.Callback {
    public final VideoFragment fragment;
    public VideoHandlerCallback(VideoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean handleMessage(Message message) {
        // The spinner is hidden for any message, even one whose what is not 100.
        this.fragment.progressLayout.setVisibility(View.GONE);
        // A null or empty list shows the no-item layout instead.
        if (message.what == 100 && fragment.adapter != null) {
            ArrayList videos = (ArrayList) message.obj;
            if (videos != null && videos.size() > 0) {
                fragment.adapter.set(videos);
                fragment.adapter.notifyDataSetChanged();
                fragment.recyclerView.scheduleLayoutAnimation();
            } else {
                fragment.noItemLayout.setVisibility(View.VISIBLE);
            }
        }
        // Returning false lets Handler.handleMessage run after this callback.
        return false;
    }
}
