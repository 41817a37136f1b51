/*
 * Starts selection on a long press of an album row: it resets the adapter's selection list, marks
 * the pressed row selected, and sets selectionMode so later taps toggle instead of opening. It
 * also starts a contextual action mode on the hosting MainActivity and keeps its handle in the
 * static actionMode.
 */
package app.album.adapter;

import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.MainActivity;

import java.util.ArrayList;

public class AlbumLongClickListener implements View.OnLongClickListener
{
    public final AlbumsAdapter owner;
    public final AlbumsAdapter.FolderViewHolder holder;
    public final int position;

    public AlbumLongClickListener(AlbumsAdapter owner, AlbumsAdapter.FolderViewHolder holder, int position)
    {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view)
    {
        // An open mode is finished first, as its end clears the selection and selectionMode.
        if (AlbumsAdapter.actionMode != null) AlbumsAdapter.actionMode.finish();
        this.owner.selectedFolders = new ArrayList<>();
        this.owner.selectedFolders.clear();
        this.owner.toggleSelection(holder, position);
        this.owner.selectionMode = true;
        AlbumsAdapter.actionMode = ((MainActivity) this.owner.activity).startSupportActionMode(this.owner.actionCallback);

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
