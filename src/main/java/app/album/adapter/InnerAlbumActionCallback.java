/*
 * Runs the contextual action bar over InnerAlbumAdapter's selection, reading and replacing
 * owner.selectedItems and using owner.items. Delete either hands the selection to MediaFileUtils
 * on API 30 and above or asks for confirmation and runs DeleteTask. Select all alternates between
 * selecting every item and clearing the selection, which ends the mode. Hide asks a question and,
 * when both lock preferences are present, runs the owner's HideMediaTask. Share sends the selected
 * files as content or file URIs. When the mode ends, only the owner's mode flag and actionMode are
 * reset.
 */
package app.album.adapter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;

import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.utils.AppApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.gallery.LockedMediaStore;
import app.gallery.MediaFileUtils;
import app.gallery.PrivateMediaPaths;
import files.HiddenFolder;
import model.MediaItem;
import tasks.DeleteTask;

/**
 * Contextual action bar for a multi-selection in the album, offering delete, select all, hide and
 * share.
 */
public class InnerAlbumActionCallback implements ActionMode.Callback {
    /**
     * Every action reads and writes this adapter's public fields directly.
     */
    public final InnerAlbumAdapter owner;

    public InnerAlbumActionCallback(InnerAlbumAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The menu comes from inner_photoalbum_longpress_menu. Returning true lets the action mode
        // start; returning false would cancel it.
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.inner_photoalbum_longpress_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false means the menu is never changed after it is created.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Each handled menu id returns true, which consumes the click.
        switch (item.getItemId()) {

            case R.id.ic_delete:
                // A null or empty selection stops the action with a toast.
                if (owner.selectedItems == null || owner.selectedItems.size() <= 0) {
                    Toast.makeText(owner.context, R.string.select_photo_delete, Toast.LENGTH_SHORT).show();

                    return true;
                }

                // On API 30 and above, deletion goes through MediaFileUtils with no dialog here.
                // Below API 30, the user confirms first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On this path nothing in this class resets the selection or ends the mode.
                    MediaFileUtils.requestDeleteMedia(owner.context, null, owner.selectedItems);
                    return true;
                }
                // The dialog does not block, so the method returns before the user answers.
                AlertDialog.Builder adb = new AlertDialog.Builder(owner.context);
                adb.setTitle(R.string.delete);
                adb.setMessage(R.string.delete_question);
                adb.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int id) {
                        // The selection is checked again because it can change while the dialog is
                        // open.
                        if (owner.selectedItems != null && owner.selectedItems.size() > 0) {
                            // Both the selection and the full list go to the task. InnerAlbumDeleteCallback
                            // resets the selection when the task reports back.
                            DeleteTask deleteTask = new DeleteTask(owner.context, new InnerAlbumDeleteCallback(owner), owner.selectedItems, owner.items);
                            deleteTask.execute(new Void[0]);
                        }
                        d.dismiss();
                    }
                });
                adb.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int id) {
                        d.dismiss();
                    }
                });
                adb.show();

                return true;
            case R.id.ic_selectall:
                // selectAllEnabled flips on each tap. When true, every item is selected; when
                // false, the selection is cleared and the action mode closes.
                if (owner.selectAllEnabled) {
                    owner.selectAllEnabled = false;
                    // selectAllEnabled flips even when items is empty, so the next tap always
                    // takes the other branch.
                    item.setIcon(owner.context.getResources().getDrawable(R.mipmap.ic_selectall));
                    if (owner.items != null && owner.items.size() > 0) {

                        owner.selectedItems = new ArrayList();
                        owner.selectedItems.clear();
                        // A new list is filled from items, so later changes to the selection leave
                        // items untouched.
                        owner.selectedItems.addAll(owner.items);
                        // A full rebind shows the overlay on every visible cell.
                        owner.notifyDataSetChanged();
                    }


                } else {
                    owner.selectAllEnabled = true;
                    item.setIcon(owner.context.getResources().getDrawable(R.mipmap.ic_unselectall));
                    if (owner.selectedItems != null) {

                        owner.selectedItems = new ArrayList();
                        owner.selectedItems.clear();
                        if (owner.actionMode != null) {
                            // Finishing the mode runs onDestroyActionMode, which clears
                            // inSelectionMode and actionMode.
                            owner.actionMode.finish();
                        }
                        // Rebinding hides every overlay, because selectedItems is now empty.
                        owner.notifyDataSetChanged();
                    }


                }
                return true;

            case R.id.ic_lock:
                if (owner.selectedItems == null || owner.selectedItems.size() <= 0) {
                    Toast.makeText(owner.context, R.string.select_photo_hide, Toast.LENGTH_SHORT).show();
                    return true;
                }

                int hideMsg;
                // On API 30, a single item gets a video- or image-specific question and several
                // items get the multi-item one. Below API 30, the generic question always replaces
                // both.
                if (AppApplication.isAndroidROrLater && owner.selectedItems.size() == 1)
                    hideMsg = MediaFileUtils.isVideoItem(owner.selectedItems.get(0)) ?
                            R.string.hide_question_sdk30_video : R.string.hide_question_sdk30_image;
                else
                    hideMsg = R.string.hide_question_sdk30_multi;

                if (!AppApplication.isAndroidROrLater)
                    hideMsg = R.string.hide_question;


                // A two-button confirmation like the one for delete, in which only yes can start
                // hiding.
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
                builder.setTitle(R.string.hide);
                builder.setMessage(hideMsg);
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface d, int id) {
                        // Hiding needs both an "ANS" entry and the pattern flag. With both
                        // present, LockTask moves the files to the hidden folder on API 30, or to
                        // privateMediaDir otherwise.
                        if (LockedMediaStore.getPrefString(owner.context, "ANS") != null) {
                            if (LockedMediaStore.getPrefBoolean(owner.context, "isPatternPwdSet")) {
                                if (AppApplication.isAndroidROrLater) {
                                    // The task copies owner.selectedItems when it is built, so the
                                    // move uses the selection as it stands at this tap.
                                    owner.new HideMediaTask(HiddenFolder.getHiddenDir(owner.context).toString(), "lock").execute();
                                } else {
                                    owner.new HideMediaTask(PrivateMediaPaths.privateMediaDir, "lock").execute();
                                }
                            } else if (LockedMediaStore.getPrefString(owner.context, "ANS") == null) {
                                if (!LockedMediaStore.getPrefBoolean(owner.context, "isPatternPwdSet")) {
                                    owner.showLockDialog(owner.context.getString(R.string.security_message_1));
                                }
                            } else if (!LockedMediaStore.getPrefBoolean(owner.context, "isPatternPwdSet")) {
                                owner.showLockDialog(owner.context.getString(R.string.security_message_2));
                            }
                        } else {
                            // No "ANS" and no pattern shows security_message_1. No "ANS" with a
                            // pattern set does nothing.
                            if (!LockedMediaStore.getPrefBoolean(owner.context, "isPatternPwdSet")) {
                                owner.showLockDialog(owner.context.getString(R.string.security_message_1));
                            }
                        }

                        // The dialog is dismissed whichever branch ran.
                        d.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int id) {
                        d.dismiss();
                    }
                });
                builder.show();
                return true;
            case R.id.ic_share:
                // This runs before the try, so a null owner would throw out of the click instead
                // of showing a toast.
                Objects.requireNonNull(owner);
                try {
                    if (owner.selectedItems == null || owner.selectedItems.size() <= 0) {
                        Toast.makeText(owner.context, R.string.select_photos, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    Intent share_intent = new Intent();
                    // ACTION_SEND_MULTIPLE with EXTRA_STREAM carries every file in one intent,
                    // even when only one is selected.
                    share_intent.setAction(Intent.ACTION_SEND_MULTIPLE);

                    ArrayList<Uri> uris = new ArrayList<>();
                    // An album mixes photos and videos.
                    String type = null;
                    for (MediaItem mediaItem : owner.selectedItems) {
                        File file = new File(mediaItem.path);
                        // type starts as null and goes back into shareType with each file,
                        // together with whether getMediaKind returned 1. The final MIME type
                        // therefore depends on every selected file.
                        type = MediaFileUtils.shareType(type, MediaFileUtils.getMediaKind(file) == 1);
                        // On API 24 and above, getUriForFile throws if the file lies outside the
                        // provider's configured paths, and that failure ends in the catch below.
                        // Older versions use a plain file URI.
                        uris.add((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                                FileProvider.getUriForFile(owner.context, "com.mitenex.videostatus.videosaver.provider", file)
                                : Uri.fromFile(file));
                    }


                    share_intent.setType(type);
                    share_intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    owner.context.startActivity(share_intent);

                } catch (Exception ex) {
                    // A failure while building or sending the share, such as no app to take it,
                    // is told to the user.
                    ex.printStackTrace();
                    Toast.makeText(owner.context, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                }

                return true;
        }
        // Menu ids not handled above return false.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Only the mode flag and actionMode are reset here. selectedItems keeps its contents.
        owner.inSelectionMode = false;

        // Setting actionMode to null is what the adapter's null checks test before they call
        // finish.
        owner.actionMode = null;

    }
}
