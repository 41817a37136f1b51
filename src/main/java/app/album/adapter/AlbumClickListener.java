package app.album.adapter;

import android.content.Intent;
import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.InnerPhotoAlubActivity;

/**
 * In selection mode a tap toggles the album. Otherwise the album's cached items, keyed by
 * albumName, are handed to InnerPhotoAlubActivity through a static field before it starts.
 */
public class AlbumClickListener implements View.OnClickListener
{
    public final AlbumsAdapter owner;
    public final AlbumsAdapter.FolderViewHolder holder;
    public final int position;
    public final String albumName;

    public AlbumClickListener(AlbumsAdapter owner, AlbumsAdapter.FolderViewHolder holder, int position, String albumName)
    {
        this.owner = owner;

        this.holder = holder;
        this.position = position;
        this.albumName = albumName;
    }

    @Override
    public void onClick(View view)
    {
        if (this.owner.selectionMode)
        {
            this.owner.toggleSelection(holder, position);
            return;
        }
        InnerPhotoAlubActivity.mediaItems = AlbumsAdapter.folderMap.get(albumName);
        this.owner.activity.startActivity(new Intent(this.owner.activity, InnerPhotoAlubActivity.class));
    }

}
