/*
 * Handler callback that re-sorts the given fragment's album adapter on any message, returning
 * false so the message is not consumed.
 */
package album;

import android.os.Handler;
import android.os.Message;

public class AdapterRefreshHandler implements Handler.Callback {
    private final AlbumsFragment fragment;

    public AdapterRefreshHandler(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        fragment.adapter.sortFolders();
        return false;
    }
}
