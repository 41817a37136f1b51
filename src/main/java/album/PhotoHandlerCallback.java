/*
 * Applies a photo list message to a PhotoFragment's views on the handler's thread.
 */
package album;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

public class PhotoHandlerCallback implements Handler.Callback {
    public final PhotoFragment fragment;
    public PhotoHandlerCallback(PhotoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean handleMessage(Message message) {
        // The spinner is hidden for any message, even one whose what is not 100.
        fragment.progressLayout.setVisibility(View.GONE);
        // A null or empty list shows the no-item layout instead.
        if (message.what == 100 && fragment.adapter != null) {
            ArrayList photos = (ArrayList) message.obj;
            if (photos != null && photos.size() > 0) {
                fragment.adapter.set(photos);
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
