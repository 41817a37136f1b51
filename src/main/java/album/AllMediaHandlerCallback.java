/*
 * Receives the messages posted to AllMediaFragment.listHandler and updates that fragment's views.
 * Any message hides the progress layout. A message with what 100 that carries a non-empty list
 * replaces AllMediaAdapter's static mediaList, then the grid is redrawn and its layout animation
 * is replayed.
 */
package album;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.album.adapter.AllMediaAdapter;
import model.MediaItem;

import java.util.ArrayList;

/**
 * Handler callback that publishes a media list delivered with what 100 into AllMediaAdapter's static
 * list.
 */
public class AllMediaHandlerCallback implements Handler.Callback {
    /**
     * Its progressLayout, noItemLayout, adapter and recyclerView are read on each message, so the
     * fragment's view must exist while messages arrive.
     */
    public final AllMediaFragment fragment;

    public AllMediaHandlerCallback(AllMediaFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Hidden for every message, whatever its what value, so the spinner stops even when
        // nothing is published.
        fragment.progressLayout.setVisibility(View.GONE);
        if (msg.what == 100) {
            if (fragment.adapter != null) {
                // For what 100, msg.obj must be a non-null ArrayList of MediaItem.
                ArrayList<MediaItem> files = (ArrayList) msg.obj;
                // An empty list only shows the no-item view. The previous mediaList stays in
                // place.
                if (files.size() <= 0) {
                    fragment.noItemLayout.setVisibility(View.VISIBLE);
                } else {
                    if (files.size() > 0) {
                        AllMediaAdapter.mediaList = files;
                        fragment.adapter.notifyDataSetChanged();
                    }
                    fragment.adapter.notifyDataSetChanged();
                    // Replays the recycler's layout animation for the new items.
                    fragment.recyclerView.scheduleLayoutAnimation();
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
