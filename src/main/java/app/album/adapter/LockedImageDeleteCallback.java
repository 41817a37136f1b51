/*
 * Resets a PhotoGridAdapter after DeleteTask removes locked images. A toast confirms, selection
 * mode ends with an empty selection and any action bar is finished. The grid then redraws, and the
 * album list is flagged for reload.
 */
package app.album.adapter;

import android.widget.Toast;

import com.photos.video.galllery.R;

import java.util.ArrayList;

import album.AlbumsFragment;
import tasks.DeleteTask;

public class LockedImageDeleteCallback implements DeleteTask.DeleteCallback {
    public final PhotoGridAdapter album;

    public LockedImageDeleteCallback(PhotoGridAdapter album) {
        this.album = album;
    }

    @Override
    public String onDeleted(String file) {
        Toast.makeText(this.album.activity, R.string.file_deleted_successfully, Toast.LENGTH_SHORT).show();
        this.album.selectMode = false;
        this.album.selectedItems = new ArrayList<>();
        this.album.selectedItems.clear();
        if (this.album.actionMode != null) {
            this.album.actionMode.finish();
        }

        this.album.notifyDataSetChanged();
        AlbumsFragment.needsRefresh = true;
        // The return value is always null.
        return null;
    }
}
