/*
 * When DeleteTask reports a deletion, this shows a success toast, resets the adapter's selection
 * state, ends the shared action mode if one is open, and redraws the list.
 */
package app.album.adapter;

import android.widget.Toast;

import com.photos.video.galllery.R;

import java.util.ArrayList;

import model.MediaItem;
import tasks.DeleteTask;

// Resets the Videos tab selection once the selected items were deleted
public class VideosDeleteCallback implements DeleteTask.DeleteCallback {

    /**
     * The adapter whose selection is reset once deletion reports back.
     */
    public final VideosAdapter adapter;

    public VideosDeleteCallback(VideosAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Leaves selection mode and starts an empty selection list; the returned value is always null.
     */
    @Override
    public String onDeleted(String path) {
        Toast.makeText(adapter.activity, R.string.file_deleted_successfully, Toast.LENGTH_SHORT).show();
        adapter.selectionMode = false;
        adapter.selectedItems = new ArrayList<MediaItem>();
        adapter.selectedItems.clear();
        // actionMode is a static field of VideosAdapter, so every adapter instance shares it, and
        // the null check lets this run when none is set.
        if (VideosAdapter.actionMode != null)
            VideosAdapter.actionMode.finish();
        // A full redraw is needed because selectionMode and selectedItems changed without any
        // per-item notification.
        adapter.notifyDataSetChanged();
        return null;
    }
}
