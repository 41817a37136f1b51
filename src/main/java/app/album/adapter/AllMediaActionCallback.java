/*
 * Runs the contextual bar for AllMediaAdapter's multi-selection, working on the owner's
 * selectedItems and the static AllMediaAdapter.mediaList. Share sends all selected files in one
 * ACTION_SEND_MULTIPLE intent. Delete uses MediaFileUtils.requestDeleteMedia on Android 11 and
 * later, and a confirmed DeleteTask on earlier versions. Hide asks first and then starts the
 * owner's HideMediaTask, but only once a lock answer and a pattern are saved. Select all switches
 * between selecting every item and clearing the selection, and closing the bar clears the
 * selection and the static actionMode.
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

import app.gallery.LockedMediaStore;
import app.gallery.MediaFileUtils;
import app.gallery.PrivateMediaPaths;
import files.HiddenFolder;
import model.MediaItem;
import tasks.DeleteTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Contextual toolbar actions for a AllMediaAdapter selection: share, select or clear all, delete and
 * hide.
 */
public  class AllMediaActionCallback implements ActionMode.Callback {

  /**
   * The adapter whose selection, activity and fragment every action uses.
   */
  public final   AllMediaAdapter  owner;

    public AllMediaActionCallback(AllMediaAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.inner_photoalbum_longpress_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The menu never changes after creation, so nothing is updated here.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        switch (item.getItemId()) {
            case R.id.ic_share:
                if (owner.selectedItems != null && owner.selectedItems.size() > 0) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);

                    // One URI per selected file, in the order of the selection.
                    ArrayList<Uri> uris = new ArrayList<Uri>();
                    // This tab mixes photos and videos.
                    String type = null;

                    for (MediaItem mediaItem : owner.selectedItems) {
                            File file = new File(mediaItem.path);
                            // type carries forward from item to item, so shareType sees the type
                            // chosen so far and whether this file's kind is 1.
                            type = MediaFileUtils.shareType(type, MediaFileUtils.getMediaKind(file) == 1);
                            Uri uri;
                        // From API 24, file paths must be shared as content URIs. The authority
                        // must match the FileProvider declared for the app.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri =  FileProvider.getUriForFile(owner.activity, "com.mitenex.videostatus.videosaver.provider",
                                    file);
                        } else {

                            // Before API 24, the plain file URI is passed as it is.
                            uri =    Uri.fromFile(file);
                        }
                        uris.add(uri);
                    }

                    // The type reached after the last item is used for the whole batch.
                    shareIntent.setType(type);
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    owner.activity.startActivity(shareIntent);
                } else {
                    // With nothing selected, only a toast is shown and the bar stays open.
                    Toast.makeText(owner.activity, R.string.select_photos, Toast.LENGTH_SHORT).show();
                }


                return true;

            case R.id.ic_selectall:
                // selectAllEnabled is the toggle state. When true, the next tap selects all and swaps the
                // icon, and when false it clears the selection.
                if (owner.selectAllEnabled) {
                    owner.selectAllEnabled = false;
                    item.setIcon(owner.activity.getResources().getDrawable(R.mipmap.ic_selectall));
                    // With a null or empty mediaList, the flag and icon still change but the
                    // selection does not.
                    if (AllMediaAdapter.mediaList != null && AllMediaAdapter.mediaList.size() > 0) {
                        owner.selectedItems = new ArrayList<>();
                        owner.selectedItems.clear();
                        // The selection becomes a separate list holding every item of the static
                        // mediaList.
                        owner.selectedItems.addAll(AllMediaAdapter.mediaList);
                        owner.notifyDataSetChanged();
                    }
                } else   {
                    owner.selectAllEnabled = true;
                    item.setIcon(owner.activity.getResources().getDrawable(R.mipmap.ic_unselectall));
                    // This clears the selection even when mediaList is empty, unlike the select
                    // branch above.
                    owner.clearSelection();
                }

                return true;

            case R.id.ic_delete:
                if (owner.selectedItems != null && owner.selectedItems.size() > 0) {
                    // Android 11 and later go through MediaFileUtils.requestDeleteMedia. Older
                    // versions ask here and run DeleteTask.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // This branch shows no dialog of its own. It hands the selection and the
                        // owner's fragment to requestDeleteMedia, with null as the first argument.
                        MediaFileUtils.requestDeleteMedia(null, owner.fragment, owner.selectedItems);
                    }
                    else {
                        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(owner.activity);
                    dialog.setTitle(R.string.delete);
                    dialog.setMessage(R.string.delete_question);
                    dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Checked again because the selection can change while the dialog is
                            // open.
                            if (owner.selectedItems != null && owner.selectedItems.size() > 0) {
                                // DeleteTask receives the live selection and the static mediaList,
                                // and AllMediaDeleteCallback reports back to the owner.
                                new DeleteTask(owner.activity, new AllMediaDeleteCallback(owner), owner.selectedItems, AllMediaAdapter.mediaList).execute();
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                        }

                } else {
                    Toast.makeText(owner.activity, R.string.select_photo_delete, Toast.LENGTH_SHORT).show();
                }

                return true;

            case R.id.ic_lock:
                // As for share and delete, an empty selection stops here with a toast.
                if (owner.selectedItems == null || owner.selectedItems.size() <= 0) {
                    Toast.makeText(owner.activity, R.string.select_photo_hide, Toast.LENGTH_SHORT).show();
                    return true;
                }
                // On SDK 30, the question depends on count and type: a single video, a single
                // image, or several items.
                int hideMsgId = R.string.hide_question;
                // Before SDK 30, every selection size uses the generic hide_question.
                if (AppApplication.isAndroidROrLater && owner.selectedItems.size() == 1) {
                    if (MediaFileUtils.isVideoItem(owner.selectedItems.get(0))) {
                        hideMsgId = R.string.hide_question_sdk30_video;
                    } else {
                        hideMsgId = R.string.hide_question_sdk30_image;
                    }
                } else if (AppApplication.isAndroidROrLater) {
                    hideMsgId = R.string.hide_question_sdk30_multi;
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(owner.activity);
                dialog.setTitle(R.string.hide);
                dialog.setMessage(hideMsgId);
                dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    @SuppressLint({"NewApi"})
                    public void onClick(DialogInterface dialog, int which) {

                        // Hiding runs only when the "ANS" preference exists and the pattern flag
                        // is set. With an answer but no pattern, security_message_2 is shown
                        // instead.
                        if (LockedMediaStore.getPrefString(owner.activity, "ANS") != null) {
                            if (LockedMediaStore.getPrefBoolean(owner.activity, "isPatternPwdSet")) {
                                // SDK 30 hides into the account's private folder, while older
                                // versions use the shared private media directory.
                                String privateDataDirToHide = AppApplication.isAndroidROrLater ?
                                        HiddenFolder.getHiddenDir(owner.activity).toString()
                                        : PrivateMediaPaths.privateMediaDir;
                                // HideMediaTask is an inner task of the owner, given the folder
                                // chosen above and the string "lock".
                                owner.new HideMediaTask(privateDataDirToHide, "lock").execute();
                            } else if (LockedMediaStore.getPrefString(owner.activity, "ANS") == null) {
                                if (!LockedMediaStore.getPrefBoolean(owner.activity, "isPatternPwdSet")) {
                                    owner.showPrivateDataDialog(owner.activity.getString(R.string.security_message_1));
                                }
                            } else if (!LockedMediaStore.getPrefBoolean(owner.activity, "isPatternPwdSet")) {
                                owner.showPrivateDataDialog(owner.activity.getString(R.string.security_message_2));
                            }
                        } else if (!LockedMediaStore.getPrefBoolean(owner.activity, "isPatternPwdSet")) {
                            owner.showPrivateDataDialog(owner.activity.getString(R.string.security_message_1));
                        }
                        // The dialog closes whichever branch ran.
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return true;

            default:
                // Items this callback does not know return false, so it does not claim them.
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the bar closes, so the selection and selection mode never outlive the mode.
        // The static field is nulled so that nothing later tries to finish a mode that has already
        // ended.
        owner.selectionMode = false;
        owner.clearSelection();
        AllMediaAdapter.actionMode = null;
    }
}
