/*
 * Shows one grid cell per folder with a cover image, the folder name and its item count, and
 * tracks a selection keyed by folder name. Cell positions come from folderNames, while covers and
 * counts come from the static folderMap. For that reason, whoever rebuilds folderMap must also
 * rebuild folderNames, as AlbumsDeleteCallback does after a delete. Taps and long presses go to
 * AlbumClickListener and AlbumLongClickListener, and the contextual bar goes to
 * AlbumsActionCallback. sortFolders reorders folderNames in place using the saved preferences.
 */
package app.album.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.photos.video.galllery.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import androidx.appcompat.view.ActionMode;
import model.FolderSummary;
import model.MediaItem;
import text.TextFormat;

/**
 * Grid of folders keyed by name. folderNames fixes the display order and folderMap holds each
 * folder's items, so both are expected to cover the same names.
 */
public class AlbumsAdapter extends RecyclerView.Adapter {
    /**
     * This is static, so every instance and other classes, such as AllMediaAdapter's hide task, read
     * and change the same map.
     */
    public static HashMap<String, ArrayList<MediaItem>> folderMap;
    /**
     * Built in the constructor with a back reference to this adapter, so the album action mode
     * works on this instance's selection.
     */
    public ActionMode.Callback actionCallback;
    /**
     * Static, so only one album action mode is tracked across all adapters. AlbumsActionCallback
     * nulls it when the mode ends, and toggleSelection and the delete callback finish it.
     */
    public static ActionMode actionMode;
    public Activity activity;
    /**
     * Display order of the folders. sortFolders rearranges it in place, and AlbumsDeleteCallback
     * rebuilds it from folderMap's keys.
     */
    public String[] folderNames;
    /**
     * True means the next select-all tap selects every folder. AlbumsActionCallback flips it on
     * each tap.
     */
    public boolean selectAllEnabled = true;
    /**
     * Holds folder names rather than positions, so a selection stays correct after sortFolders
     * reorders folderNames.
     */
    public ArrayList<String> selectedFolders;
    /**
     * Set back to false when the last folder is deselected, when the action mode ends, and after a
     * delete.
     */
    public boolean selectionMode;

    /**
     * The selection starts as an empty list rather than null, so toggleSelection's first add has a
     * list to add to.
     */
    public AlbumsAdapter(Activity activity) {
        this.selectionMode = false;
        this.selectedFolders = new ArrayList<>();
        this.activity = activity;
        this.actionCallback = new AlbumsActionCallback(this);
    }

    @Override
    public int getItemCount() {
        boolean hasFolders;
        // A null or empty map gives zero cells, so nothing is bound until folderMap is filled.
        if(folderMap != null && folderMap.size() > 0) {
            hasFolders = true;
        } else {
            hasFolders = false;
        }

        // The count comes from folderMap, not folderNames, so the two need equal sizes for each
        // position to have a name.
        return hasFolders?folderMap.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumsAdapter.FolderViewHolder viewHolder = (AlbumsAdapter.FolderViewHolder)holder;
        // A position past the end of folderNames, or a folder that is null or empty, leaves the
        // holder as it was. That includes any earlier image, text and listeners.
        if(this.folderNames != null && this.folderNames.length > position) {
            String folderName = this.folderNames[position];
            if(folderMap.get(folderName) != null && folderMap.get(folderName).size() > 0) {
                if(this.selectedFolders != null && this.selectedFolders.size() > 0 && this.selectedFolders.contains(this.folderNames[position])) {
                    viewHolder.selectionView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectionView.setVisibility(View.GONE);
                }

                // The first item of the folder serves as its cover image.
                Glide.with(this.activity).load(folderMap.get(folderName).get(0).path).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(viewHolder.folderImage);
                viewHolder.folderName.setText(folderName);
                TextView totalView = viewHolder.folderTotal;
                // The count is the folder's list size, which the check above has already shown to
                // be at least 1.
                int count = folderMap.get(folderName).size();
                // For example, a count of 1 gives "1 " plus the item string, and 7 gives "7 " plus
                // the items string.
                StringBuilder totalText = TextFormat.join("",count," ");
                Activity context;
                int textRes;
                if(count == 1) {
                    context = this.activity;
                    textRes = R.string.item;
                } else {
                    context = this.activity;
                    textRes = R.string.items;
                }

                totalView.setText(totalText.append(context.getString(textRes)).toString());
                // New listeners are attached on every bind, so each one carries the current
                // position and folder name of the recycled holder.
                viewHolder.folderLayout.setOnClickListener(new AlbumClickListener(this, viewHolder, position, folderName));
                viewHolder.folderLayout.setOnLongClickListener(new AlbumLongClickListener(this, viewHolder, position));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumsAdapter.FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_layout_photoalbum, parent, false));
    }

    /**
     * Selection is keyed by folder name, so it matches by string equality rather than by position.
     * Removing the last selected name ends selection mode and finishes the shared action mode. Any
     * exception, such as a position out of range, is printed and the toggle stops there.
     */
    public void toggleSelection(FolderViewHolder holder, int position) {
        try {
            if(this.selectedFolders != null && this.selectedFolders.size() > 0) {
                if(this.selectedFolders.contains(this.folderNames[position])) {
                    this.selectedFolders.remove(this.folderNames[position]);
                    holder.selectionView.setVisibility(View.GONE);
                } else {
                    this.selectedFolders.add(this.folderNames[position]);
                    holder.selectionView.setVisibility(View.VISIBLE);
                }
            } else {
                // The first folder selected takes this path, because the selection is empty at
                // that point.
                this.selectedFolders.add(this.folderNames[position]);
                holder.selectionView.setVisibility(View.VISIBLE);
            }

            if(this.selectedFolders != null && this.selectedFolders.size() <= 0) {
                this.selectionMode = false;
                // Finishing the mode runs its callback's onDestroyActionMode, so the bar closes as
                // soon as the last folder is deselected.
                actionMode.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reorders folderNames in place and then redraws. A null or empty folderNames leaves
     * everything unchanged and redraws nothing.
     */
    public void sortFolders() {
        // Both settings come from the "photgallerydb" preferences and default to ascending by
        // name. Only "Name" (in any case) sorts by name; any other filter value sorts through
        // AlbumCountComparator.
        String order = this.activity.getSharedPreferences("photgallerydb", Context.MODE_PRIVATE).getString("Asc", "Ascending");
        String filter = this.activity.getSharedPreferences("photgallerydb", Context.MODE_PRIVATE).getString("Filter", "Name");
        if(this.folderNames != null && this.folderNames.length > 0) {
            if(filter.equalsIgnoreCase("Name")) {
                if(order.equalsIgnoreCase("Ascending")) {
                    // Both name branches compare with String.compareTo, so neither one ignores
                    // case.
                    Arrays.sort(this.folderNames, new AlbumNameComparator(this));
                } else {
                    // Descending uses the reverse of String's natural order rather than the
                    // reverse of AlbumNameComparator.
                    Arrays.sort(this.folderNames, Collections.reverseOrder());
                }

                this.notifyDataSetChanged();
            } else {
                try {
                    if(folderMap != null && folderMap.size() > 0) {
                        // Each name is paired with its count, so the count sort moves every name
                        // together with its own count.
                        ArrayList<FolderSummary> summaries = new ArrayList<>();
                        String[] names = this.folderNames;
                        int count = names.length;

                        for(int index = 0; index < count; ++index) {
                            FolderSummary summary = new FolderSummary();
                            summary.name = names[index];
                            // Every name must be a key of folderMap. A missing one throws here,
                            // the catch swallows it, folderNames keeps its old order and nothing
                            // after this in the try runs.
                            summary.count = folderMap.get(summary.name).size();
                            summaries.add(summary);
                        }

                        // For example, counts Camera 10, Docs 2 and Pics 5 in ascending order give
                        // Docs, Pics, Camera. Any other order string gives Camera, Pics, Docs.
                        Collections.sort(summaries, new AlbumCountComparator(this, order));

                        for(count = 0; count < summaries.size(); ++count) {
                            // The sorted names are written back into the same array one for one,
                            // so its length never changes.
                            this.folderNames[count] = summaries.get(count).name;
                        }
                    }

                    // Also runs when folderMap is null or empty, so the grid redraws even when
                    // nothing was reordered.
                    this.notifyDataSetChanged();
                } catch (Exception e) {
                    ;
                }
            }
        }

    }

    /**
     * An inner class so it can read the adapter's activity for the screen width. Every cell is
     * sized once, when its holder is created, not on each bind.
     */
    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView folderImage;
        public RelativeLayout folderLayout;
        public TextView folderName;
        public TextView folderTotal;
        public RelativeLayout selectionView;
        public LinearLayout textLayout;

        public FolderViewHolder(View itemView) {
            super(itemView);
            this.textLayout = (LinearLayout)itemView.findViewById(R.id.ll_text);
            this.folderLayout = (RelativeLayout)itemView.findViewById(R.id.folder_layout);
            this.folderImage = (ImageView)itemView.findViewById(R.id.folderImage);
            this.folderName = (TextView)itemView.findViewById(R.id.tv_folderName);
            this.folderTotal = (TextView)itemView.findViewById(R.id.tv_folderTotal);
            this.selectionView = (RelativeLayout)itemView.findViewById(R.id.rlt_selectionview);
            // The cell side is the screen width over three, truncated: 1080 px gives 360, and 1081
            // px also gives 360. The text block gets the same width.
            float screenWidth = (float)AlbumsAdapter.this.activity.getResources().getDisplayMetrics().widthPixels;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.folderImage.getLayoutParams();
            // three cells per row
            int size = (int)(screenWidth / 3.0F);
            params.height = size;
            params.width = size;
            // The selection overlay gets the same square size, so it covers the image exactly.
            params = (RelativeLayout.LayoutParams)this.selectionView.getLayoutParams();
            params.height = size;
            params.width = size;
            ((RelativeLayout.LayoutParams)this.textLayout.getLayoutParams()).width = size;
        }
    }
}
