/*
 * Finishes an album delete for AlbumsAdapter. It confirms the delete with a toast and clears the
 * selection, selection mode and shared action mode. It then rebuilds folderNames from the albums
 * still in folderMap and sorts them again.
 */
package app.album.adapter;

import android.widget.Toast;

import com.photos.video.galllery.R;

import java.util.ArrayList;

import tasks.DeleteAlbumTask;

/**
 * Passed to DeleteAlbumTask and keeps a reference to the owning AlbumsAdapter.
 */
public class AlbumsDeleteCallback implements DeleteAlbumTask.DeleteAlbumCallback
{
    public final AlbumsAdapter owner;
    public AlbumsDeleteCallback(AlbumsAdapter owner)
    {
        this.owner = owner;
    }

    // Same reset as the other delete callbacks, plus the rows rebuilt from the albums left
    @Override
    public void onAlbumsDeleted()
    {
        Toast.makeText(owner.activity, R.string.file_deleted_successfully, Toast.LENGTH_SHORT).show();
        owner.selectionMode = false;
        owner.selectedFolders = new ArrayList<>();
        if (AlbumsAdapter.actionMode != null)
        {
            AlbumsAdapter.actionMode.finish();
        }
        // HashMap keySet order is not fixed, so sortFolders runs right after to put the saved
        // order back.
        owner.folderNames = AlbumsAdapter.folderMap.keySet().toArray(new String[0]);
        owner.sortFolders();
        owner.notifyDataSetChanged();
    }
}
