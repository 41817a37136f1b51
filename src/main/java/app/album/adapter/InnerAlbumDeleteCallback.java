/*
 * Runs after DeleteTask finishes deleting items from an inner album. It confirms with a toast,
 * leaves selection mode on the adapter and closes the action bar. It then redraws the grid, flags
 * the album list for reload and shows the activity's empty view once the adapter holds no items.
 */
package app.album.adapter;

import android.view.View;
import android.widget.Toast;


import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.InnerPhotoAlubActivity;

import java.util.ArrayList;

import album.AlbumsFragment;
import tasks.DeleteTask;

public class InnerAlbumDeleteCallback implements DeleteTask.DeleteCallback {
    public final InnerAlbumAdapter owner;

    public InnerAlbumDeleteCallback(InnerAlbumAdapter owner) {
        this.owner = owner;
    }

    @Override
    public String onDeleted(String fileDeleted) {
        Toast.makeText(owner.context, R.string.file_deleted_successfully, Toast.LENGTH_SHORT).show();
        owner.inSelectionMode = false;
        // The selection is dropped before the action mode ends and the list redraws.
        owner.selectedItems = new ArrayList();
        owner.selectedItems.clear();
        // actionMode is only set by a long press, so it can still be null when this callback runs.
        if (owner.actionMode != null) {
            owner.actionMode.finish();
        }
        owner.notifyDataSetChanged();
        // Flags the album list to reload.
        AlbumsFragment.needsRefresh = true;
        // The empty view is shown only when no items remain. It is never hidden here.
        if (owner.items.size() == 0) {
            InnerPhotoAlubActivity.emptyView.setVisibility(View.VISIBLE);
        }
        // The return value is always null.
        return null;
    }
}
