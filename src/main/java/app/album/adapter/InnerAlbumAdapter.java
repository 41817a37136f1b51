/*
 * Shows one folder's MediaItems in a grid, three cells per row, and keeps a multi-selection in
 * step with a contextual action mode. Binding redraws each cell's overlay and video badge and
 * attaches InnerAlbumClickListener and InnerAlbumLongClickListener with the holder and its
 * position. InnerAlbumActionCallback reads and replaces selectedItems and clears inSelectionMode
 * and actionMode when the mode ends. HideMediaTask moves the selection off the UI thread, then
 * prunes items, PhotosAdapter.photos and VideosAdapter.mediaItems and resets the selection state.
 * items must be set before the grid has any cells, because binding indexes it directly.
 */
package app.album.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.InnerPhotoAlubActivity;
import com.mitenex.videostatus.videosaver.activitys.PatternLockActivity;

import java.io.File;
import java.util.ArrayList;

import album.AlbumsFragment;
import model.MediaItem;
import app.gallery.LockedMediaStore;
import app.gallery.MediaFileUtils;

/**
 * Grid adapter for one folder's media. Tracks a multi-selection in selectedItems and, through
 * HideMediaTask, moves the selected files into LockedMediaStore.
 */
public class InnerAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * True while a multi-selection is active. This class clears it when the selection empties or
     * after hiding, and InnerAlbumActionCallback clears it when the mode ends.
     */
    public boolean inSelectionMode = false;
    /**
     * Null when no mode is running. Every finish call here except the one in toggleSelection
     * checks it for null first.
     */
    public ActionMode actionMode;
    /**
     * InnerAlbumActionCallback's select-all item flips this to alternate between selecting
     * everything and clearing the selection.
     */
    public boolean selectAllEnabled = true;
    public Activity context;
    public ActionMode.Callback actionModeCallback;
    /**
     * Membership is tested with contains and remove, so it relies on MediaItem equality. Other
     * code replaces this list instead of clearing it.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();

    /**
     * Assigned from outside this class and null until then. Binding and HideMediaTask index it
     * without a null check.
     */
    public ArrayList<MediaItem> items;

    /**
     * The callback is created once and holds this adapter.
     */
    public InnerAlbumAdapter(Activity activity) {
        context = activity;
        actionModeCallback = new InnerAlbumActionCallback(this);
    }

    @Override
    public int getItemCount() {

        // A null items list counts as empty, so the grid shows nothing until data is set.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        final ItemHolder holder = (ItemHolder) viewHolder;

        // Selection is applied again on every bind because a recycled holder keeps the overlay
        // state of its previous position.
        if (selectedItems != null && selectedItems.size() > 0 && selectedItems.contains(items.get(position))) {
            holder.selectionView.setVisibility(View.VISIBLE);
        } else {
            holder.selectionView.setVisibility(View.GONE);
        }


        // The video badge depends only on the file name ending in .mp4, .3gp or .mkv, compared
        // case-sensitively.
        if (new File(items.get(position).path).getName().endsWith(".mp4") || new File(items.get(position).path).getName().endsWith(".3gp") || new File(items.get(position).path).getName().endsWith(".mkv")) {
            holder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.videoIcon.setVisibility(View.GONE);
        }
        // Loads the thumbnail from the file path with full disk caching and shows place_holder
        // while it loads.
        Glide.with(context).load(items.get(position).path).
                apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.place_holder)
                ).into(holder.folderImage);
        // Stores the bound position on the card as an Integer.
        holder.folderLayout.setTag(Integer.valueOf(position));


        // Listeners are created on every bind so they capture this holder and its current
        // position.
        holder.folderLayout.setOnClickListener(new InnerAlbumClickListener(this, holder, position));
        holder.folderLayout.setOnLongClickListener(new InnerAlbumLongClickListener(this, holder, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each cell is inflated from inner_album_adapter, and ItemHolder then sizes it.
        return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inner_album_adapter, viewGroup, false));
    }

    /**
     * Adds items.get(position) to the selection or removes it, and keeps the overlay in step. An
     * exception is swallowed, leaving the current selection state as it was.
     */
    public void toggleSelection(ItemHolder holder, int position) {

        try {
            // An empty list always takes the add branch. A non-empty list removes the item if it
            // is present and adds it otherwise.
            if (selectedItems != null && selectedItems.size() > 0) {
                if (selectedItems.contains(items.get(position))) {

                    selectedItems.remove(items.get(position));
                    holder.selectionView.setVisibility(View.GONE);

                } else {
                    selectedItems.add(items.get(position));

                    holder.selectionView.setVisibility(View.VISIBLE);
                }

            } else {
                selectedItems.add(items.get(position));

                holder.selectionView.setVisibility(View.VISIBLE);
            }


            // Only a removal can get here with an empty list, because every other branch has just
            // added an item.
            if (selectedItems!=null && selectedItems.size()<=0) {

                inSelectionMode = false;
                actionMode.finish();

            }
        } catch (Exception e) {

        }
    }


    /**
     * Moves each selected item into the locked store named targetFolder off the UI thread. It then
     * drops those items from the grid and resets the selection.
     */
    public class HideMediaTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set inside onPreExecute's runnable and closed by InnerAlbumProgressDismisser.
         */
        public ProgressDialog progressDialog;
        /**
         * The destination directory passed to moveFiles for each item.
         */
        public String targetFolder;
        // Copied on the UI thread when the task is made, so taps while it runs change the
        // selection, not the list being moved. Items whose move fails are kept in failed.
        public ArrayList<MediaItem> moving = new ArrayList<>(selectedItems);
        public ArrayList<MediaItem> failed = new ArrayList<>();

        public HideMediaTask(String targetFolder, String action) {
            this.targetFolder = targetFolder;


        }

        @Override
        public Void doInBackground(Void... voids) {
            // Reads the task's own copy of the selection from the background thread.
            for (int i = 0; i < moving.size(); i++) {

                try {
                    // A failure on one file is noted and the loop carries on, so a partial move
                    // still reaches onPostExecute.
                    if (!LockedMediaStore.moveFiles(context, targetFolder, moving.get(i).path, "image", ""))
                        failed.add(moving.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            return null;

        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Only the moved items leave the grid and the lists; a failed one stays in place.
            moving.removeAll(failed);
            // From here on, selectedItems holds only the moved items, which the removal loop and
            // removeFromLists use.
            selectedItems = moving;

            // Every moved item is compared with every entry of items, so the grid list and the
            // shared tab lists are pruned together.
            for (int i = 0; i < selectedItems.size(); i++) {


                for (int jRemove = 0; jRemove < items.size(); jRemove++) {

                    // Items are matched by path string, not by MediaItem equality.
                    if (selectedItems.get(i).path.equals(items.get(jRemove).path)) {
                        items.remove(jRemove);
                        File file = new File(selectedItems.get(i).path);
                        // The extension decides which shared list the entry leaves. Images leave
                        // PhotosAdapter.photos; anything else leaves
                        // VideosAdapter.mediaItems.
                        if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".jpeg") || file.getName().endsWith(".gif")) {


                            removeFromPhotos(file);
                        } else {

                            removeFromVideos(file);

                        }

                    }
                }
            }
            // the other tabs drop the hidden items too
            MediaFileUtils.removeFromLists(selectedItems);
            Toast.makeText(context, failed.isEmpty() ? R.string.hidden_successfully : R.string.something_wrong, Toast.LENGTH_SHORT).show();
            // The reset runs after all pruning, so removeFromLists still received the moved items.
            inSelectionMode = false;
            selectedItems = new ArrayList<>();


            selectedItems.clear();

            if (actionMode!=null) {
                actionMode.finish();
            }
            // The whole grid rebinds because several positions may have been removed.
            notifyDataSetChanged();
            // Tells AlbumsFragment to reload its folders the next time it checks.
            AlbumsFragment.needsRefresh = true;

            // Dismissal is posted after the grid and the flags have been reset.
            context.runOnUiThread(new InnerAlbumProgressDismisser(HideMediaTask.this));
            // The activity's static empty view is shown once the last item has left this folder.
            if (items.size() == 0) {
                // emptyView is a static field of the activity, so this assumes that activity has
                // already assigned it.
                InnerPhotoAlubActivity.emptyView.setVisibility(View.VISIBLE);

            }


        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute already runs on the UI thread, so this runs at once and progressDialog
            // is set before doInBackground starts.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage(context.getString(R.string.please_wait));
                    progressDialog.setIndeterminate(true);
                    // A back press only closes the dialog. No cancel listener is set, so the task
                    // keeps running.
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
            });
        }
    }


    /**
     * Holds the card, thumbnail, selection overlay and video badge. It is an inner class so that
     * it can read the adapter's context for sizing.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public CardView folderLayout;
        public ImageView folderImage;

        public RelativeLayout selectionView;
        public RelativeLayout videoIcon;

        public ItemHolder(View v) {
            super(v);
            folderLayout = v.findViewById(R.id.folder_layout);

            folderImage = v.findViewById(R.id.folderImage);


            selectionView = v.findViewById(R.id.rlt_selectionview);
            videoIcon = v.findViewById(R.id.videoIcon);


            // Each cell is a square one third of the screen wide, for example 1080 px gives 360
            // px. Image, overlay and badge share that size so the overlay covers the thumbnail.
            float width = context.getResources().getDisplayMetrics().widthPixels;
            // This cast requires the parent in inner_album_adapter to be a RelativeLayout.
            RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) folderImage.getLayoutParams();

            int gridWidth = (int) (width / 3);

            parentParams.height = gridWidth;
            parentParams.width = gridWidth;

            RelativeLayout.LayoutParams selectionParams = (RelativeLayout.LayoutParams) selectionView.getLayoutParams();

            selectionParams.height = gridWidth;
            selectionParams.width = gridWidth;

            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoIcon.getLayoutParams();

            videoParams.height = gridWidth;
            videoParams.width = gridWidth;


        }
    }

    /**
     * Removes the entry for f from the shared PhotosAdapter.photos list using a probe built from
     * its absolute path, and does nothing when no entry matches.
     */
    public void removeFromPhotos(File f) {
        // The probe carries only a path, so it matches only if MediaItem equality compares paths.
        MediaItem probe = new MediaItem();
        probe.path = f.getAbsolutePath();

        if (PhotosAdapter.photos.contains(probe)) {
            PhotosAdapter.photos.remove(probe);
        }


    }

    /**
     * Does the same as removeFromPhotos, but for VideosAdapter.mediaItems.
     */
    public void removeFromVideos(File f) {


        MediaItem probe = new MediaItem();
        probe.path = (f.getAbsolutePath());

        if (VideosAdapter.mediaItems.contains(probe)) {
            VideosAdapter.mediaItems.remove(probe);
        }


    }

    /**
     * OK opens PatternLockActivity. Cancelling just closes the dialog.
     */
    public void showLockDialog(String msg) {


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.access_private_data);
        // The platform AlertDialog is used here, titled access_private_data, and the user can
        // dismiss it without choosing.
        builder.setCancelable(true);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                context.startActivity(new Intent(context, PatternLockActivity.class));

            }
        });

        builder.show();

    }


}
