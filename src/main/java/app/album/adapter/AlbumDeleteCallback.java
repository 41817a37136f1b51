package app.album.adapter;

import tasks.DeleteAlbumTask;

/**
 * Passed to DeleteAlbumTask and keeps a reference to the owning FolderAdapter2.
 */
public class AlbumDeleteCallback implements DeleteAlbumTask.DeleteAlbumCallback
{
    public final FolderAdapter2 owner;
    public AlbumDeleteCallback(FolderAdapter2 owner)
    {
        this.owner = owner;
    }
}
