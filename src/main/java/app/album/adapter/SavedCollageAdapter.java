/*
 * Shows the MediaItems of the static slideItems list as a grid of thumbnail cards and opens
 * SlideShowActivity at the tapped cell. The item count and every bind read slideItems directly, so
 * whoever assigns it must call notifyDataSetChanged for the grid to follow. selectedItems only
 * drives the overlay here, and nothing in this class adds to it. The two remove helpers edit the
 * shared lists kept by AlbumsAdapter and VideosAdapter, matching entries against a MediaItem that
 * has only its path set.
 */
package app.album.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

import model.MediaItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the static slideItems. Tapping a cell opens the slideshow at that probe.
 */
public class SavedCollageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned outside this class. Null is treated as an empty list.
     */
    public static ArrayList<MediaItem> slideItems;
    /**
     * Used as the Glide context and to start the slideshow.
     */
    public Activity activity;
    /**
     * Read only by onBindViewHolder to show the overlay. It starts empty, so no overlay appears
     * unless another class fills it.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();

    public SavedCollageAdapter(Activity activity) {

        this.activity = activity;
    }

     /**
      * Holds the card, thumbnail and selection overlay of one cell, looked up once when the view
      * is inflated.
      */
     public class FolderViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView folderImage;
        public RelativeLayout selectionView;

        public FolderViewHolder(View view) {
            super(view);
            this.cardView = (CardView) view.findViewById(R.id.folder_layout);
            this.folderImage = (ImageView) view.findViewById(R.id.folderImage);
            this.selectionView = (RelativeLayout) view.findViewById(R.id.rlt_selectionview);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every cell uses the same layout, so viewType is ignored. Inflating with attachToRoot
        // false lets RecyclerView add the view itself.
        return new FolderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_photo_itemview, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return (slideItems == null || slideItems.size() <= 0) ? 0 : slideItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        // Holders are recycled, so the selection view is set both ways on every bind.
        if (this.selectedItems == null || this.selectedItems.size() <= 0 || !this.selectedItems.contains(slideItems.get(position))) {
            folderViewHolder.selectionView.setVisibility(View.GONE);
        } else {
            folderViewHolder.selectionView.setVisibility(View.VISIBLE);
        }
        // Glide caches both the source and the resized image on disk and shows a placeholder while
        // loading.
        Glide.with(this.activity).load(slideItems.get(position).path).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.place_holder)).into(folderViewHolder.folderImage);

        folderViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list and start index go to SlideShowActivity through its static fields
                // instead of intent extras. Both are assigned before the activity starts.
                SlideShowActivity.mediaItems = SavedCollageAdapter.slideItems;
                // The listener captures the bind-time position, so it indexes the list as it was
                // when this cell was last bound.
                SlideShowActivity.startPosition = position;
                Intent intent = new Intent(SavedCollageAdapter.this.activity, SlideShowActivity.class);
                // setFlags replaces all flags. 268435456 is 0x10000000,
                // Intent.FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SavedCollageAdapter.this.activity.startActivity(intent);
            }
        });
    }
    //remove the file from its group
    public void removeFileFromGroup(File file, String folderName) {
        // With only the path set, contains and remove find an entry only as far as MediaItem
        // equality rests on the path.
        MediaItem probe = new MediaItem();
        probe.path = file.getAbsolutePath();
        // A folder name missing from the map is ignored, and no entry is created for it.
        if (AlbumsAdapter.folderMap.containsKey(folderName)) {
            ArrayList<MediaItem> groupItems = AlbumsAdapter.folderMap.get(folderName);
            // remove(Object) drops only the first equal entry, so any later duplicates stay in the
            // group.
            if (groupItems.contains(probe)) {
                groupItems.remove(probe);
            }
        }
    }

    /**
     * Same path-only probe, applied to VideosAdapter's shared list. Nothing is refreshed here.
     */
    public void removeFile(File file) {
        // No adapter is notified of the change, so the grid keeps its old count until something
        // rebinds it.
        MediaItem probe = new MediaItem();
        probe.path = file.getAbsolutePath();
        if (VideosAdapter.mediaItems.contains(probe)) {
            // Only the first equal entry is removed.
            VideosAdapter.mediaItems.remove(probe);
        }
    }
}
