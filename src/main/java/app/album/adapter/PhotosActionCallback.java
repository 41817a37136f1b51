/*
 * Drives the contextual action bar that PhotosAdapter opens on a long press, and every menu action
 * works on the adapter's selectedItems. Delete asks for confirmation and runs DeleteTask over the
 * static photos list. Hide asks for confirmation, checks that a lock is configured and starts the
 * adapter's HidePhotosTask. Select-all toggles between every photo and none, and share sends the
 * files in one intent. When the mode ends for any reason, the callback clears the adapter's
 * selection and the static action mode handle.
 */
package app.album.adapter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;

import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.gallery.LockedMediaStore;
import app.gallery.PrivateMediaPaths;
import files.HiddenFolder;
import model.MediaItem;
import tasks.DeleteTask;

/**
 * Action bar for PhotosAdapter's selection, offering delete, hide, select all and share.
 */
public class PhotosActionCallback implements ActionMode.Callback
{
    /**
     * Supplies the selection and the activity that every action uses. The adapter's constructor
     * makes one callback per adapter.
     */
    public final PhotosAdapter adapter;

    public PhotosActionCallback(PhotosAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item)
    {
        // Returning true marks the item as handled. Unknown ids fall through to false so the
        // framework can handle them.
        switch (item.getItemId())
        {
            case R.id.ic_delete:
                // With nothing selected, only a toast is shown and no dialog opens.
                if (adapter.selectedItems == null || adapter.selectedItems.size() <= 0)
                {
                    // The action bar stays open, so the user can select items and try again.
                    Toast.makeText(adapter.activity, R.string.select_photo_delete, Toast.LENGTH_SHORT).show();
                } else
                {
                    AlertDialog.Builder alertdialogBuilder = new AlertDialog.Builder(adapter.activity);
                    alertdialogBuilder.setTitle(R.string.delete);
                    alertdialogBuilder.setMessage(R.string.delete_question);
                    alertdialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                            // Checked again at confirm time, because the selection can change
                            // while the dialog is open.
                            if (adapter.selectedItems != null && adapter.selectedItems.size() > 0)
                            {
                                // DeleteTask gets both the selection and the shared photos list.
                                // PhotosDeleteCallback then resets the selection UI.
                                new DeleteTask(adapter.activity, new PhotosDeleteCallback(adapter), adapter.selectedItems, PhotosAdapter.photos).execute(new Void[0]);
                            }
                            // The dialog is dismissed whether or not anything was deleted.
                            dialogInterface.dismiss();
                        }
                    });
                    // No only closes the dialog, and the selection and action bar remain.
                    alertdialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                            dialogInterface.dismiss();
                        }
                    });
                    // show() builds and displays the dialog in one call, and this method returns
                    // without waiting for an answer.
                    alertdialogBuilder.show();
                }
                return true;
            // Hiding needs confirmation first, and the lock setup is checked only when Yes is
            // pressed.
            case R.id.ic_lock:
                int msg;


                // Under scoped storage the prompt wording depends on whether one item or several
                // are selected.
                if (AppApplication.isAndroidROrLater)
                {
                    // size() assumes selectedItems is non-null, which holds because every
                    // assignment to it in PhotosAdapter and here stores a list.
                    if (adapter.selectedItems.size() == 1)
                    {
                        msg = R.string.hide_question_sdk30_image;
                    } else {
                        msg = R.string.hide_question_sdk30_multi;
                    }
                } else
                {
                    msg = R.string.hide_question;
                }
                AlertDialog.Builder hideDialogBuilder = new AlertDialog.Builder(adapter.activity);
                hideDialogBuilder.setTitle(R.string.hide);
                // msg holds a string resource id, which setMessage resolves against the activity's
                // resources.
                hideDialogBuilder.setMessage(msg);
                hideDialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                {
                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        // files are only hidden once both "ANS" and the pattern are set up
                        String hidePwd = LockedMediaStore.getPrefString(adapter.activity, "ANS");

                        if (hidePwd != null)
                        {
                            // With both settings present, HidePhotosTask takes a copy of the
                            // current selection when it is constructed here, then moves those
                            // files in the background.
                            if (LockedMediaStore.getPrefBoolean(adapter.activity, "isPatternPwdSet"))
                            {
                                // Under scoped storage, files go to the account's lock folder.
                                // Otherwise they go to the fixed private media directory.
                                if (AppApplication.isAndroidROrLater)
                                {
                                    // HiddenFolder supplies the directory as a File, which is
                                    // converted to the path string the task expects.
                                    adapter.new HidePhotosTask(HiddenFolder.getHiddenDir(adapter.activity).toString(), "lock").execute(new Void[0]);
                                } else {

                                    adapter.new HidePhotosTask(PrivateMediaPaths.privateMediaDir, "lock").execute(new Void[0]);
                                }
                            } else if (LockedMediaStore.getPrefString(adapter.activity, "ANS") == null)
                            {
                                if (!LockedMediaStore.getPrefBoolean(adapter.activity, "isPatternPwdSet"))
                                {
                                    adapter.showSecurityDialog(adapter.activity.getString(R.string.security_message_1));
                                }
                            } else if (!LockedMediaStore.getPrefBoolean(adapter.activity, "isPatternPwdSet"))
                            {
                                adapter.showSecurityDialog(adapter.activity.getString(R.string.security_message_2));
                            }
                        } else {
                            // "ANS" is missing; the first setup message is shown only when the
                            // pattern is unset as well.
                            if (!LockedMediaStore.getPrefBoolean(adapter.activity, "isPatternPwdSet"))
                            {
                                adapter.showSecurityDialog(adapter.activity.getString(R.string.security_message_1));
                            }
                        }

                        // Dismissed in every branch, including when a security message opens a
                        // second dialog.
                        dialogInterface.dismiss();
                    }
                });
                hideDialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        // Declining keeps the selection, so the user can pick another action.
                        dialogInterface.dismiss();
                    }
                });
                hideDialogBuilder.show();
                return true;
            case R.id.ic_selectall:
                // The first tap selects every item and swaps the icon. The next tap clears the
                // selection, which also closes the action bar.
                if (adapter.selectAll)
                {
                    adapter.selectAll = false;
                    item.setIcon(adapter.activity.getResources().getDrawable(R.mipmap.ic_selectall));
                    // A null or empty photos list leaves the selection untouched.
                    if (PhotosAdapter.photos != null && PhotosAdapter.photos.size() > 0)
                    {
                        adapter.selectedItems = new ArrayList<>();
                        adapter.selectedItems.clear();
                        // The selection becomes a separate list holding the same MediaItem objects
                        // as photos, so later removals from one do not change the other.
                        adapter.selectedItems.addAll(PhotosAdapter.photos);
                        // A full redraw is needed because the overlay of every visible tile may
                        // change.
                        adapter.notifyDataSetChanged();
                    }
                } else
                {
                    // selectAll is set back to true, so the next tap selects everything again.
                    adapter.selectAll = true;
                    item.setIcon(adapter.activity.getResources().getDrawable(R.mipmap.ic_unselectall));
                    adapter.clearSelection();
                }
                return true;
            case R.id.ic_share:
                // Sharing needs at least one selected item. Otherwise only a toast is shown.
                if (adapter.selectedItems == null || adapter.selectedItems.size() <= 0)
                {
                    Toast.makeText(adapter.activity, R.string.select_photos, Toast.LENGTH_SHORT).show();
                } else
                {
                    Intent intent = new Intent();
                    // Sends all selected files in one intent, typed image/jpeg whatever their
                    // extension.
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.setType("image/jpeg");
                    ArrayList arrayList = new ArrayList();
                    // Each selected MediaItem adds one Uri built from its path, in selection
                    // order.
                    Iterator<MediaItem> it = adapter.selectedItems.iterator();
                    while (it.hasNext())
                    {
                        File file = new File(it.next().path);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        {
                            // The authority string must match a provider declared in the manifest,
                            // or getUriForFile throws IllegalArgumentException.
                            arrayList.add(FileProvider.getUriForFile(adapter.activity, "com.mitenex.videostatus.videosaver.provider", file));
                        } else
                        {
                            arrayList.add(Uri.fromFile(file));
                        }
                    }
                    // The Uri list is attached as EXTRA_STREAM, the extra from which SEND_MULTIPLE
                    // receivers read their files.
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    adapter.activity.startActivity(intent);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu)
    {
        // Inflates the long-press menu whose ids the switch above handles. Returning true lets the
        // mode start.
        mode.getMenuInflater().inflate(R.menu.inner_photoalbum_longpress_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu)
    {
        // False tells the framework the menu was not changed.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode)
    {
        // Runs however the mode ends: back, Done or finish(). Nulling the static field stops later
        // code from finishing a mode that has already ended.
        adapter.selectionMode = false;
        // clearSelection redraws the grid, so every overlay disappears once the bar closes.
        adapter.clearSelection();
        PhotosAdapter.actionMode = null;
    }
}
