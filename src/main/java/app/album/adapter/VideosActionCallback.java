/*
 * Drives the contextual action bar that VideosAdapter opens on a long press. Each menu action
 * reads the adapter's selectedItems and activity. Delete confirms and hands the selection to
 * DeleteTask with a VideosDeleteCallback, and select all alternates between selectAll and
 * clearSelection. Share sends the files as content or file URIs, and hide confirms and then either
 * starts the adapter's HideMediaTask or shows a security message. When the mode ends, the adapter
 * leaves selection mode, its selection is cleared and the shared static mode reference is dropped.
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

import model.MediaItem;
import files.HiddenFolder;
import tasks.DeleteTask;
import app.gallery.LockedMediaStore;
import app.gallery.PrivateMediaPaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Action bar for the Videos tab's selection, offering delete, select all, share and hide.
 */
public class VideosActionCallback implements ActionMode.Callback {
    /**
     * Set once in the constructor. Every action reads and changes this adapter's state.
     */
    public final VideosAdapter adapter;

    public VideosActionCallback(VideosAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Handles the menu actions while items are selected. Each handled item returns true; unknown
     * ids return false.
     */
    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.ic_delete:
                // A null or empty selection skips the dialog and shows a toast instead.
                if (adapter.selectedItems != null && adapter.selectedItems.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                    builder.setTitle(R.string.delete);
                    builder.setMessage(R.string.delete_question);
                    builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The selection is checked again because it may have changed while the
                            // dialog was open.
                            if (adapter.selectedItems != null && adapter.selectedItems.size() > 0) {
                                // The task gets the selection list itself and the shared grid
                                // list.
                                new DeleteTask(adapter.activity, new VideosDeleteCallback(adapter), adapter.selectedItems, VideosAdapter.mediaItems).execute(new Void[0]);
                            }
                            // The dialog is closed whether or not the task was started.
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    // show() returns at once. Deletion happens only later, from the Yes listener.
                    builder.show();
                } else {
                    Toast.makeText(adapter.activity, R.string.select_photo_delete, Toast.LENGTH_SHORT).show();
                }
                // Returning true tells the action mode the click was consumed, even when only a
                // toast was shown.
                return true;

            // selectAllEnabled starts true, so the first tap selects every item, the second clears
            // the selection, the third selects all again, and so on.
            case R.id.ic_selectall:
                // The flag flips on every tap, so the same menu item alternates between selecting
                // all and clearing.
                if (adapter.selectAllEnabled) {
                    adapter.selectAllEnabled = false;
                    item.setIcon(adapter.activity.getResources().getDrawable(R.mipmap.ic_selectall));
                    adapter.selectAll();
                } else {
                    adapter.selectAllEnabled = true;
                    item.setIcon(adapter.activity.getResources().getDrawable(R.mipmap.ic_unselectall));
                    // clearSelection also finishes the open action mode when there is one, so this
                    // branch closes the bar too.
                    adapter.clearSelection();
                }
                return true;

            case R.id.ic_share:
                if (adapter.selectedItems != null && adapter.selectedItems.size() > 0) {
                    Intent intent = new Intent();
                    // SEND_MULTIPLE with a list extra lets the receiving app take every selected
                    // file in one intent.
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    // The Video tab holds only videos.
                    intent.setType("video/*");
                    ArrayList<Uri> arrayList = new ArrayList<Uri>();
                    Iterator<MediaItem> it = adapter.selectedItems.iterator();
                    while (it.hasNext()) {
                        File file = new File(it.next().path);
                        // From Android N, passing file URIs to other apps raises
                        // FileUriExposedException for apps targeting N or later, so a FileProvider
                        // content URI is built. Its authority must match a provider declared by
                        // the app.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            arrayList.add(FileProvider.getUriForFile(adapter.activity, "com.mitenex.videostatus.videosaver.provider", file));
                        } else {
                            // Before N a plain file URI is still accepted by other apps.
                            arrayList.add(Uri.fromFile(file));
                        }
                    }
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    adapter.activity.startActivity(intent);
                } else {
                    Toast.makeText(adapter.activity, R.string.select_photos, Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.ic_lock:
                int hideMsgId;
                // The wording depends on the platform version and, from Android R on, on how many
                // items are selected.
                if (AppApplication.isAndroidROrLater) {
                    // With scoped storage, one selected item picks the single-item wording.
                    if (adapter.selectedItems.size() == 1) {
                        hideMsgId = R.string.hide_question_sdk30_video;
                    } else {
                        hideMsgId = R.string.hide_question_sdk30_multi;
                    }
                } else {
                    hideMsgId = R.string.hide_question;
                }
                AlertDialog.Builder hideBuilder = new AlertDialog.Builder(adapter.activity);
                hideBuilder.setTitle(R.string.hide);
                hideBuilder.setMessage(hideMsgId);
                // The hide itself starts only from this listener, after the user confirms.
                hideBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The task starts only when "ANS" is set and the pattern flag is true. It
                        // moves to the stored account location under scoped storage, or to the
                        // private media directory otherwise. If "ANS" is set but the pattern flag
                        // is false, message 2 is shown; if both are missing, message 1.
                        if (LockedMediaStore.getPrefString(adapter.activity, "ANS") != null) {
                            if (LockedMediaStore.getPrefBoolean(adapter.activity, "isPatternPwdSet")) {
                                if (AppApplication.isAndroidROrLater) {
                                    adapter.new HideMediaTask(HiddenFolder.getHiddenDir(adapter.activity).toString(), "lock").execute(new Void[0]);
                                } else {
                                    adapter.new HideMediaTask(PrivateMediaPaths.privateMediaDir, "lock").execute(new Void[0]);
                                }
                            } else if (LockedMediaStore.getPrefString(adapter.activity, "ANS") == null) {
                                if (!LockedMediaStore.getPrefBoolean(adapter.activity, "isPatternPwdSet")) {
                                    adapter.showSecurityMessage(adapter.activity.getString(R.string.security_message_1));
                                }
                            } else if (!LockedMediaStore.getPrefBoolean(adapter.activity, "isPatternPwdSet")) {
                                adapter.showSecurityMessage(adapter.activity.getString(R.string.security_message_2));
                            }
                        } else if (LockedMediaStore.getPrefString(adapter.activity, "ANS") == null
                                && !LockedMediaStore.getPrefBoolean(adapter.activity, "isPatternPwdSet")) {
                            adapter.showSecurityMessage(adapter.activity.getString(R.string.security_message_1));
                        }
                        // The confirm dialog closes in every case, including when a security
                        // message was shown instead.
                        dialogInterface.dismiss();
                    }
                });
                hideBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                hideBuilder.show();
                // Handled regardless of which branch ran inside the dialog.
                return true;
            default:
                // Unknown ids are left for other handlers.
                return false;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Fills the bar from the long-press menu. Returning true lets the mode start; false would
        // cancel it.
        actionMode.getMenuInflater().inflate(R.menu.inner_photoalbum_longpress_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false tells the framework the menu was not changed, so nothing is redrawn.
        return false;
    }

    /**
     * The static reference is cleared last, after clearSelection has used it.
     */
    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Runs however the mode ends: the back key, the bar's close button, or a finish() call
        // such as those in VideosAdapter.
        adapter.selectionMode = false;
        adapter.clearSelection();
        VideosAdapter.actionMode = null;
    }
}
