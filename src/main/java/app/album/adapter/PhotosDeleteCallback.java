/*
 * Resets a PhotosAdapter after a delete finishes. It reads and writes that adapter's selection
 * fields and its static action mode, then asks the grid to rebind so the removed items disappear.
 */
package app.album.adapter;

import android.widget.Toast;

import com.photos.video.galllery.R;

import java.util.ArrayList;

import tasks.DeleteTask;

/**
 * Runs when DeleteTask finishes. It shows a toast, leaves selection mode with an empty selection,
 * closes the action bar and redraws the grid.
 */
public class PhotosDeleteCallback implements DeleteTask.DeleteCallback
{
    /**
     * The adapter whose activity, selection fields and grid this callback updates; set once in the
     * constructor.
     */
    public final PhotosAdapter adapter;

    public PhotosDeleteCallback(PhotosAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public String onDeleted(String path)
    {
        Toast.makeText(adapter.activity, R.string.file_deleted_successfully, Toast.LENGTH_SHORT).show();
        adapter.selectionMode = false;
        // A new list replaces the old one instead of being emptied in place, so any other holder
        // of the old list still sees its items. The clear() that follows has nothing to remove.
        adapter.selectedItems = new ArrayList<>();
        adapter.selectedItems.clear();
        // The static action mode may already be gone, so it is finished only when present.
        if (PhotosAdapter.actionMode != null)
        {
            PhotosAdapter.actionMode.finish();
        }
        adapter.notifyDataSetChanged();
        // No string is produced, and the path argument is not read.
        return null;
    }
}
