package app.album.adapter;

import android.widget.Toast;

import com.photos.video.galllery.R;

import java.util.ArrayList;

import album.AlbumsFragment;
import tasks.DeleteTask;

public class FileDeleteCallback implements DeleteTask.DeleteCallback {
    public final PhotoGridAdapter album;

    public FileDeleteCallback(PhotoGridAdapter album) {
        this.album = album;
    }

    @Override
    public String onDeleted(String file) {
        Toast.makeText(this.album.activity, R.string.file_deleted_successfully, 0).show();
        this.album.selectMode = false;
        this.album.selectedItems = new ArrayList<>();
        this.album.selectedItems.clear();
        if (this.album.actionMode != null) {
            this.album.actionMode.finish();
        }

        this.album.notifyDataSetChanged();
        AlbumsFragment.needsRefresh = true;
        return null;
    }
}
