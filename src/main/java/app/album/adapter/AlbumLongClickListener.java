package app.album.adapter;

import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.MainActivity;

import java.util.ArrayList;

/**
 * Starts a new selection holding only this album, enters selection mode and opens the action bar.
 * The host must be MainActivity, or the cast throws.
 */
public class AlbumLongClickListener implements View.OnLongClickListener
{
    public final FolderAdapter2 owner;
    public final FolderAdapter2.FolderViewHolder holder;
    public final int position;

    public AlbumLongClickListener(FolderAdapter2 owner, FolderAdapter2.FolderViewHolder holder, int position)
    {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view)
    {
        // An open mode is finished first, as its end clears the selection and selectionMode.
        if (FolderAdapter2.actionMode != null) FolderAdapter2.actionMode.finish();
        this.owner.selectedFolders = new ArrayList<>();
        this.owner.selectedFolders.clear();
        this.owner.toggleSelection(holder, position);
        this.owner.selectionMode = true;
        FolderAdapter2.actionMode = ((MainActivity) this.owner.activity).startSupportActionMode(this.owner.actionCallback);

        return true;
    }
}
