package app.album.adapter;

import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.InnerPhotoAlubActivity;

import java.util.ArrayList;

public class PhotoLongClickListener implements View.OnLongClickListener {
    public final AlbumAdapter owner;
    public final AlbumAdapter.FolderHolder item;
    public final int position;

    public PhotoLongClickListener(AlbumAdapter owner, AlbumAdapter.FolderHolder item, int position) {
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
        owner.callback = ((InnerPhotoAlubActivity) owner.context).startSupportActionMode(owner.itemListener);
        return true;
    }
}
