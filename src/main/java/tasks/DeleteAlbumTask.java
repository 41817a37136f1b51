/*
 * An AsyncTask that deletes whole albums. doInBackground looks up each name in folderMap and
 * removes every file and its MediaStore row through DeleteTask.deleteFileAndRow. onPostExecute
 * then runs on the UI thread, updating the shared tab lists and folderMap and calling back once.
 * folderNames is copied so later changes to the caller's selection do not alter the task.
 * folderMap is the caller's live map.
 */
package tasks;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;

import app.gallery.MediaFileUtils;
import model.MediaItem;

/**
 * Deletes every file of the selected albums (and their MediaStore rows) in the background, then,
 * on the UI thread, drops the items from the shared tab lists and the albums from folderMap, and
 * calls back.
 */
public class DeleteAlbumTask extends AsyncTask<Void, Void, Void> {
    public final Activity activity;
    public final DeleteAlbumCallback callback;
    public final ArrayList<String> folderNames;
    public final HashMap<String, ArrayList<MediaItem>> folderMap;

    public DeleteAlbumTask(Activity activity, DeleteAlbumCallback callback, ArrayList<String> folderNames, HashMap<String, ArrayList<MediaItem>> folderMap) {
        this.activity = activity;
        this.callback = callback;
        this.folderNames = new ArrayList<>(folderNames);
        this.folderMap = folderMap;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        for (String name : folderNames) {
            ArrayList<MediaItem> items = folderMap.get(name);
            // A name missing from the map is skipped here and again in onPostExecute.
            if (items == null) continue;
            for (MediaItem mediaItem : items) {
                DeleteTask.deleteFileAndRow(activity, mediaItem.path);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        for (String name : folderNames) {
            ArrayList<MediaItem> items = folderMap.get(name);
            if (items == null) continue;
            // removeFromLists also removes from this album's own list, so it gets a copy
            MediaFileUtils.removeFromLists(new ArrayList<>(items));
            // The key goes only after its items have left the tab lists. The callback fires once,
            // after every album is handled.
            folderMap.remove(name);
        }
        callback.onAlbumsDeleted();
    }

    public interface DeleteAlbumCallback {
        void onAlbumsDeleted();
    }
}
