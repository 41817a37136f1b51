package app.album.adapter;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;

import com.photos.video.galllery.R;

import java.util.ArrayList;
import java.util.Arrays;

import tasks.DeleteAlbumTask;

/**
 * Action bar for FolderAdapter2's album selection, offering delete and select all. Any other item
 * returns false and is left unhandled.
 */
public class AlbumActionCallback implements ActionMode.Callback
{
    public final FolderAdapter2 owner;
    public AlbumActionCallback(FolderAdapter2 owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, final MenuItem menuItem)
    {
        final int itemId = menuItem.getItemId();
        if (itemId == R.id.ic_delete)
        {
            // With nothing selected, a toast is shown and the action mode stays open.
            if (this.owner.selectedFolders == null || this.owner.selectedFolders.size() <= 0)
            {
                Toast.makeText(this.owner.activity, R.string.select_album_delete, Toast.LENGTH_SHORT).show();
                return true;
            }
            AlertDialog.Builder alertdialogBuilder = new AlertDialog.Builder(this.owner.activity);
            alertdialogBuilder.setTitle(R.string.delete);
            alertdialogBuilder.setMessage(R.string.delete_question);
            alertdialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Checked again at confirm time, because the selection can change while the
                    // dialog is open.
                    if (AlbumActionCallback.this.owner.selectedFolders != null && AlbumActionCallback.this.owner.selectedFolders.size() > 0) {
                        new DeleteAlbumTask(AlbumActionCallback.this.owner.activity, new AlbumDeleteCallback(AlbumActionCallback.this.owner), AlbumActionCallback.this.owner.selectedFolders, FolderAdapter2.folderMap).execute(new Void[0]);
                    }
                    dialogInterface.dismiss();
                }
            });
            alertdialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            alertdialogBuilder.show();
            return true;
        } else if (itemId != R.id.ic_selectall) {
            return false;
        } else {
            // While enabled is true, a tap selects every folder name. Otherwise it clears the
            // selection and closes the action bar.
            if (this.owner.enabled) {
                this.owner.enabled = false;
                menuItem.setIcon(this.owner.activity.getResources().getDrawable(R.mipmap.ic_selectall));
                // Albums are selected by folder name. With no names the selection stays unchanged.
                if (this.owner.folderNames != null && this.owner.folderNames.length > 0) {
                    this.owner.selectedFolders = new ArrayList<>();
                    this.owner.selectedFolders.clear();
                    this.owner.selectedFolders.addAll(Arrays.asList(this.owner.folderNames));
                    this.owner.notifyDataSetChanged();
                }
            } else {
                this.owner.enabled = true;
                menuItem.setIcon(this.owner.activity.getResources().getDrawable(R.mipmap.ic_unselectall));
                if (this.owner.selectedFolders != null) {
                    this.owner.selectedFolders = new ArrayList<>();
                    this.owner.selectedFolders.clear();
                    if (FolderAdapter2.actionMode != null) {
                        FolderAdapter2.actionMode.finish();
                    }
                    this.owner.notifyDataSetChanged();
                }
            }
            return true;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu)
    {
        actionMode.getMenuInflater().inflate(R.menu.photoalbum_longpress_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu)
    {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode)
    {
        // Resets the selection and mode however the bar closes. Nulling the static field stops
        // later code from finishing a mode that has already ended.
        this.owner.selectedFolders = new ArrayList<>();
        this.owner.selectionMode = false;
        FolderAdapter2.actionMode = null;
        this.owner.notifyDataSetChanged();
    }
}
