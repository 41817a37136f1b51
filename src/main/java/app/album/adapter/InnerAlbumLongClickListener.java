/*
 * Handles a long press on an inner-album tile. After the selection is reset, selection mode is
 * switched on and a support action bar is opened with the adapter's callback. The returned handle
 * is kept on the adapter so delete and toggle code can finish it.
 */
package app.album.adapter;

import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.InnerPhotoAlubActivity;

import java.util.ArrayList;

public class InnerAlbumLongClickListener implements View.OnLongClickListener {
    public final InnerAlbumAdapter owner;
    public final InnerAlbumAdapter.ItemHolder item;
    public final int position;

    public InnerAlbumLongClickListener(InnerAlbumAdapter owner, InnerAlbumAdapter.ItemHolder item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press always starts a fresh selection containing only this item.
        owner.selectedItems = new ArrayList();
        owner.toggleSelection(this.item, this.position);
        owner.inSelectionMode = true;
        // context must be an InnerPhotoAlubActivity. Returning true consumes the press, so no
        // click follows it.
        owner.actionMode = ((InnerPhotoAlubActivity) owner.context).startSupportActionMode(owner.actionModeCallback);
        return true;
    }
}
