/*
 * Applies album results posted to AlbumsFragment's handler. Any message hides the progress view. A
 * what-100 message carrying a non-empty map makes that map the adapter's data, re-sorts it and
 * redraws, while a null or empty map shows the no-items view.
 */
package album;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.album.adapter.AlbumsAdapter;
import model.MediaItem;

import java.util.ArrayList;
import java.util.HashMap;

public class AlbumsHandler implements Handler.Callback {

    private final AlbumsFragment fragment;

    public AlbumsHandler(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        fragment.progressLayout.setVisibility(View.GONE);
        if (msg.what == 100) {
            // While the adapter is null the message is dropped, and the fragment's map is left
            // unchanged.
            if (fragment.adapter != null) {
                fragment.albums = new HashMap<>();
                fragment.albums = (HashMap<String, ArrayList<MediaItem>>) msg.obj;
                if (fragment.albums != null && fragment.albums.size() > 0) {
                    AlbumsAdapter.folderMap = fragment.albums;
                    fragment.adapter.folderNames = fragment.albums.keySet().toArray(new String[AlbumsAdapter.folderMap.size()]);
                    fragment.adapter.sortFolders();
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    fragment.noItemLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        return false;
    }
}
