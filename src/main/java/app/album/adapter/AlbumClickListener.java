package app.album.adapter;

import android.content.Intent;
import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.InnerPhotoAlubActivity;

/**
 * In selection mode a tap toggles the album. Otherwise the album's cached items, keyed by
 * albumPath, are handed to InnerPhotoAlubActivity through a static field before it starts.
 */
public class AlbumClickListener implements View.OnClickListener
{
    public final FolderAdapter2 owner;
    public final FolderAdapter2.FolderViewHolder holder;
    public final int position;
    public final String albumPath;

    public AlbumClickListener(FolderAdapter2 owner, FolderAdapter2.FolderViewHolder holder, int position, String albumPath)
    {
        this.owner = owner;

        this.holder = holder;
        this.position = position;
        this.albumPath = albumPath;
    }

    @Override
    public void onClick(View view)
    {
        if (this.owner.selectionMode)
        {
            this.owner.toggleSelection(holder, position);
            return;
        }
        InnerPhotoAlubActivity.mediaItems = FolderAdapter2.folderMap.get(albumPath);
        this.owner.activity.startActivity(new Intent(this.owner.activity, InnerPhotoAlubActivity.class));
    }

}
