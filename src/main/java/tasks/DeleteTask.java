/*
 * Deletes a selection in the background and reports what went. doInBackground removes each file
 * and its MediaStore row, and returns only the items whose files are gone. On the UI thread,
 * onPostExecute drops exactly those from list and from the shared tab lists, then reports one
 * path. deleteFileAndRow is static, so DeleteAlbumTask reuses it per file.
 */
package tasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import app.gallery.MediaFileUtils;
import model.MediaItem;

/**
 * Deletes the files of toDelete and their MediaStore rows in the background, then, on the UI
 * thread, removes the deleted items from list and from the shared tab lists and calls back once.
 * toDelete itself is left as it is (callers hand in their live selection).
 */
public class DeleteTask extends AsyncTask<Void, Void, ArrayList<MediaItem>> {
    public final Activity activity;
    public final DeleteCallback callback;
    public final ArrayList<MediaItem> toDelete;
    public final ArrayList<MediaItem> list;

    public DeleteTask(Activity activity, DeleteCallback callback, ArrayList<MediaItem> toDelete, ArrayList<MediaItem> list) {
        this.activity = activity;
        this.callback = callback;
        // Copied, so the caller may clear or change its live selection while the task runs.
        this.toDelete = new ArrayList<>(toDelete);
        this.list = list;
    }

    @Override
    protected ArrayList<MediaItem> doInBackground(Void... voids) {
        ArrayList<MediaItem> deleted = new ArrayList<>();
        for (MediaItem mediaItem : toDelete) {
            deleteFileAndRow(activity, mediaItem.path);
            // Success means the file no longer exists, not what delete returned, so a path already
            // absent also counts as deleted.
            if (!new File(mediaItem.path).exists()) deleted.add(mediaItem);
        }
        return deleted;
    }

    /** Deletes the file at path and its MediaStore row. */
    public static void deleteFileAndRow(Context context, String path) {
        new File(path).delete();
        try {
            // The row is matched by its _data column equal to the path. An exception here is only
            // printed, and the file deletion above still stands.
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{path});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostExecute(ArrayList<MediaItem> deleted) {
        // list may be null when the caller has no list of its own to trim.
        if (list != null) list.removeAll(deleted);
        MediaFileUtils.removeFromLists(deleted);
        // Reports the last deleted path, or null when nothing went. Worked: of three items, if
        // only the first two were removed, the second one's path is passed.
        callback.onDeleted(deleted.isEmpty() ? null : deleted.get(deleted.size() - 1).path);
    }

    public interface DeleteCallback {
        String onDeleted(String path);
    }
}
