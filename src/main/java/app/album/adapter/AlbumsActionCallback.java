/*
 * Drives the contextual action bar opened for AlbumsAdapter's album selection, reading and
 * replacing the owner's selectedFolders and selectAllEnabled. Delete asks for confirmation and
 * then runs DeleteAlbumTask over the selected names and the static folderMap, and
 * AlbumsDeleteCallback reports back to the same adapter. Select all switches between selecting
 * every name in folderNames and clearing the selection. onDestroyActionMode resets the owner's
 * selection state and the shared static actionMode whenever the bar closes.
 */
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
 * Action bar for AlbumsAdapter's album selection, offering delete and select all. Any other item
 * returns false and is left unhandled.
 */
public class AlbumsActionCallback implements ActionMode.Callback
{
    /**
     * The adapter whose selection, activity and folder data every action reads and writes.
     */
    public final AlbumsAdapter owner;
    public AlbumsActionCallback(AlbumsAdapter owner)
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
                    if (AlbumsActionCallback.this.owner.selectedFolders != null && AlbumsActionCallback.this.owner.selectedFolders.size() > 0) {
                        // The task receives the owner's live selectedFolders list and the shared
                        // static folderMap. AlbumsDeleteCallback later reports completion to this
                        // same adapter.
                        new DeleteAlbumTask(AlbumsActionCallback.this.owner.activity, new AlbumsDeleteCallback(AlbumsActionCallback.this.owner), AlbumsActionCallback.this.owner.selectedFolders, AlbumsAdapter.folderMap).execute(new Void[0]);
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
            // While selectAllEnabled is true, a tap selects every folder name. Otherwise it clears the
            // selection and closes the action bar.
            if (this.owner.selectAllEnabled) {
                this.owner.selectAllEnabled = false;
                // The icon changes together with the flag, so the icon and the next tap's action
                // stay in step.
                menuItem.setIcon(this.owner.activity.getResources().getDrawable(R.mipmap.ic_selectall));
                // Albums are selected by folder name. With no names the selection stays unchanged.
                if (this.owner.folderNames != null && this.owner.folderNames.length > 0) {
                    // A new list replaces the old one, so a list still held elsewhere, such as by
                    // a running delete task, is left as it was.
                    this.owner.selectedFolders = new ArrayList<>();
                    this.owner.selectedFolders.clear();
                    this.owner.selectedFolders.addAll(Arrays.asList(this.owner.folderNames));
                    this.owner.notifyDataSetChanged();
                }
            } else {
                this.owner.selectAllEnabled = true;
                menuItem.setIcon(this.owner.activity.getResources().getDrawable(R.mipmap.ic_unselectall));
                // With a null selection nothing is reset, and the action mode stays open.
                if (this.owner.selectedFolders != null) {
                    this.owner.selectedFolders = new ArrayList<>();
                    this.owner.selectedFolders.clear();
                    if (AlbumsAdapter.actionMode != null) {
                        // Finishing the mode runs onDestroyActionMode below, which replaces the
                        // selection again and nulls actionMode.
                        AlbumsAdapter.actionMode.finish();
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
        // The inflated menu must provide the ic_delete and ic_selectall items that
        // onActionItemClicked handles.
        actionMode.getMenuInflater().inflate(R.menu.photoalbum_longpress_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu)
    {
        // Returning false reports that the menu was left unchanged.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode)
    {
        // Resets the selection and mode however the bar closes. Nulling the static field stops
        // later code from finishing a mode that has already ended.
        this.owner.selectedFolders = new ArrayList<>();
        this.owner.selectionMode = false;
        AlbumsAdapter.actionMode = null;
        this.owner.notifyDataSetChanged();
    }
}
