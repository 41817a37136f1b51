/*
 * Drives the contextual action bar shown over the photo grid, acting on the grid's current
 * selection with delete, unhide, select-all and share entries. Every action reads and writes state
 * held by the PhotoGridAdapter passed in: its selectedItems list, enabled flag, activity,
 * actionMode and selectMode fields, and the static photoItems list. Because of this, the callback
 * and the adapter share one selection. Delete and unhide ask for confirmation in an AlertDialog
 * before starting a background task, while share sends one SEND_MULTIPLE intent carrying a URI for
 * each selected item. When the mode ends, the adapter leaves selection mode and drops its mode
 * reference.
 */
package app.album.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import androidx.appcompat.view.ActionMode;
import app.gallery.MediaFileUtils;
import model.MediaItem;
import tasks.DeleteTask;

public class PhotoAlbumActionCallback implements ActionMode.Callback {
    /**
     * The adapter is kept by reference, not copied, so each change to its fields here shows up in
     * the grid and in the adapter's own logic straight away.
     */
    public final PhotoGridAdapter album;

    public PhotoAlbumActionCallback(PhotoGridAdapter album) {
        this.album = album;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Each handled id returns true to consume the click; any other id returns false so the
        // click is left to other handlers.
        switch(item.getItemId()) {
            case R.id.ic_delete:
                // With a null or empty selection no dialog opens; a toast asks the user to pick
                // photos first.
                if(this.album.selectedItems != null && this.album.selectedItems.size() > 0) {
                    AlertDialog.Builder deleteDialog = new AlertDialog.Builder(this.album.activity);
                    deleteDialog.setTitle(R.string.delete);
                    deleteDialog.setMessage(R.string.delete_question);
                    deleteDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The selection is checked again because the click runs later than the
                            // first check, and the adapter's list may have been replaced in
                            // between.
                            if(PhotoAlbumActionCallback.this.album.selectedItems != null && PhotoAlbumActionCallback.this.album.selectedItems.size() > 0) {
                                // The task gets both the selection and the full photoItems list.
                                // Resetting the selection and the action mode is left to
                                // LockedImageDeleteCallback.
                                new DeleteTask(PhotoAlbumActionCallback.this.album.activity, new LockedImageDeleteCallback(album), PhotoAlbumActionCallback.this.album.selectedItems, PhotoGridAdapter.photoItems).execute(new Void[0]);
                            }

                            dialog.dismiss();
                        }
                    });
                    deleteDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    deleteDialog.show();
                } else {
                    Toast.makeText(this.album.activity, R.string.select_photo_delete, Toast.LENGTH_SHORT).show();
                }

                return true;
            case R.id.ic_lock:
                if(this.album.selectedItems != null && this.album.selectedItems.size() > 0) {
                    AlertDialog.Builder unhideDialog = new AlertDialog.Builder(album.activity);
                    unhideDialog.setTitle(R.string.unhide);
                    unhideDialog.setMessage(R.string.unhide_question);
                    // Confirming starts the adapter's inner UnhideTask; no items are passed to it,
                    // so it works from the adapter's own state.
                    unhideDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            (album.new UnhideTask()).execute(new Void[0]);
                            dialog.dismiss();
                        }
                    });
                    unhideDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    unhideDialog.show();
                } else {
                    Toast.makeText(album.activity, R.string.select_photo_unhide, Toast.LENGTH_SHORT).show();
                }

                return true;
            case R.id.ic_selectall:
                // When enabled is set, a tap selects every photo and clears the flag.
                // When it is unset, a tap empties the selection, sets the flag and ends the action
                // mode. The icon is swapped to match either way.
                if(this.album.enabled) {
                    this.album.enabled = false;
                    item.setIcon(this.album.activity.getResources().getDrawable(R.mipmap.ic_selectall));
                    // If photoItems is null or empty, only the flag and icon change and the
                    // selection stays as it was.
                    if(PhotoGridAdapter.photoItems != null && PhotoGridAdapter.photoItems.size() > 0) {
                        // Selecting all copies photoItems into a new list, so later edits to the
                        // selection never alter photoItems itself.
                        this.album.selectedItems = new ArrayList<>();
                        this.album.selectedItems.clear();
                        this.album.selectedItems.addAll(PhotoGridAdapter.photoItems);
                        this.album.notifyDataSetChanged();
                    }
                } else {
                    this.album.enabled = true;
                    item.setIcon(this.album.activity.getResources().getDrawable(R.mipmap.ic_unselectall));
                    // With a null selection only the flag and icon flip; the action mode stays
                    // open.
                    if(this.album.selectedItems != null) {
                        this.album.selectedItems = new ArrayList<>();
                        this.album.selectedItems.clear();
                        // Finishing the mode leads to onDestroyActionMode, which clears selectMode
                        // and nulls actionMode.
                        if(this.album.actionMode != null) {
                            this.album.actionMode.finish();
                        }
                        this.album.notifyDataSetChanged();
                    }
                }

                return true;
            case R.id.ic_share:
                if(this.album.selectedItems != null && this.album.selectedItems.size() > 0) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                    // The vault holds photos and videos.
                    String type = null;
                    // The MIME type is folded over the items, starting from null, through
                    // MediaFileUtils.shareType; an item counts as video only when its type is
                    // exactly "vid".
                    for (MediaItem selected : this.album.selectedItems) {
                        type = MediaFileUtils.shareType(type, "vid".equals(selected.type));
                    }
                    shareIntent.setType(type);
                    ArrayList<Uri> uris = new ArrayList<>();
                    Iterator<MediaItem> iterator = this.album.selectedItems.iterator();

                    while(iterator.hasNext()) {
                        Uri uri;
                        // With the content-URI flag set, stored paths are already URI strings and
                        // are parsed as they are; otherwise they are treated as file system paths.
                        if(AppApplication.useContentUri) {
                            uri = Uri.parse(iterator.next().path);
                        } else {
                            File file = new File(iterator.next().path);
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(this.album.activity, "com.mitenex.videostatus.videosaver.provider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                        }

                        uris.add(uri);
                    }

                    // These strings are the literal values of Intent.EXTRA_STREAM and
                    // Intent.ACTION_SEND_MULTIPLE, so receiving apps read the list as the shared
                    // streams.
                    shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                    this.album.activity.startActivity(shareIntent);
                } else {
                    Toast.makeText(this.album.activity, R.string.select_photos, Toast.LENGTH_SHORT).show();
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The menu is inflated once, when the mode starts; returning true lets the mode begin.
        mode.getMenuInflater().inflate(R.menu.inner_photoalbum_longpress_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was left unchanged, so it is not redrawn.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing selectMode takes the adapter out of selection mode, and nulling actionMode lets
        // the select-all branch's null check skip finishing a mode that has already ended.
        this.album.selectMode = false;
        this.album.actionMode = null;
    }
}
