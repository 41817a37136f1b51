/*
 * Backs the Videos tab grid. It binds each MediaItem of the static mediaItems list to a square
 * thumbnail with a duration label, opens SlideShowActivity on a tap, and on a long press starts
 * selection through VideosActionCallback. Taps in selection mode go through toggleSelection, which
 * adds or removes items and finishes the action mode once the selection is empty. Hiding runs
 * HideMediaTask: the background step moves each file, then the main-thread step removes the moved
 * items from mediaItems, PhotosAdapter.photos, AlbumsAdapter.folderMap and the lists
 * MediaFileUtils keeps, resets the selection and refreshes the grid. The host activity must be a
 * MainActivity.
 */
package app.album.adapter;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.MainActivity;
import com.mitenex.videostatus.videosaver.activitys.PatternLockActivity;
import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

import album.AlbumsFragment;
import model.MediaItem;
import app.gallery.LockedMediaStore;
import app.gallery.MediaFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Selection state and the open action mode live on the instance, but actionMode and mediaItems are
 * static, so every adapter instance shares them.
 */
public class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null when no selection bar is open. The long-press handler sets it, and VideosActionCallback
     * clears it when the mode ends.
     */
    public static ActionMode actionMode;
    /**
     * This shared list is what the grid shows. Hiding removes entries from it in place, and the
     * slideshow is handed this same reference.
     */
    public static ArrayList<MediaItem> mediaItems;
    /**
     * While true, the next select-all tap selects everything. VideosActionCallback flips it on
     * each tap.
     */
    public boolean selectAllEnabled = true;
    /**
     * While true, a tap toggles selection instead of opening the slideshow.
     */
    public boolean selectionMode = false;
    public Activity activity;
    public ActionMode.Callback actionModeCallback;
    /**
     * Several methods replace this list with a new one, so a holder of an older reference does not
     * see later changes.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();

    // VideoHandlerCallback hands in the loaded videos
    public void set(ArrayList<MediaItem> list) {
        // Only the static reference changes. The grid does not rebind until notifyDataSetChanged
        // is called.
        mediaItems = list;
    }

    public VideosAdapter(Activity activity) {
        this.activity = activity;
        // The callback keeps a reference back to this adapter, and all of its actions work on this
        // instance's state.
        this.actionModeCallback = new VideosActionCallback(this);
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows an empty grid.
        if (mediaItems == null || mediaItems.size() <= 0) {
            return 0;
        }
        return mediaItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates a MediaViewHolder, so this cast always holds.
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        // The overlay is set both ways on every bind because holders are recycled. Selection is
        // matched with contains(), so it follows MediaItem equality.
        if (this.selectedItems == null || this.selectedItems.size() <= 0 || !this.selectedItems.contains(mediaItems.get(position))) {
            mediaViewHolder.selectionView.setVisibility(View.GONE);
        } else {
            mediaViewHolder.selectionView.setVisibility(View.VISIBLE);
        }

        try {
            // Duration is milliseconds stored as text, shown as minutes:seconds with minutes not
            // wrapped at the hour. For example, "125000" gives 2 min and 125 − 120 = 5 s, so
            // "02:05", and "3725000" gives "62:05".
            String duration=mediaItems.get(position).duration;
            if (duration != null && !duration.isEmpty()) {
                TimeUnit tu= TimeUnit.MILLISECONDS;
                mediaViewHolder.durationText.setText(String.format("%02d:%02d", tu.toMinutes(Long.parseLong(duration)), tu.toSeconds(Long.parseLong(duration)) - TimeUnit.MINUTES.toSeconds(tu.toMinutes(Long.parseLong(duration)))));
            } else {
                // A recycled holder would otherwise keep the previous item's duration.
                mediaViewHolder.durationText.setText("");
            }
        } catch (NumberFormatException e) {
            // A non-numeric duration is only logged. The label then keeps whatever text the
            // recycled holder last had, because setText is never reached.
            e.printStackTrace();
        }

        // Glide ties the request to the activity's lifecycle, so loads stop when the activity is
        // destroyed.
        Glide.with(this.activity).load(mediaItems.get(position).path).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.place_holder)).into(mediaViewHolder.folderImage);
        mediaViewHolder.folderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time. In selection mode a tap toggles that
                // item; otherwise it opens the slideshow at that item.
                if (VideosAdapter.this.selectionMode) {
                    VideosAdapter.this.toggleSelection(mediaViewHolder, position);
                } else {
                    SlideShowActivity.mediaItems = VideosAdapter.mediaItems;
                    SlideShowActivity.startPosition = position;
                    Intent intent = new Intent(VideosAdapter.this.activity, SlideShowActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    VideosAdapter.this.activity.startActivity(intent);
                }
            }
        });

        mediaViewHolder.folderLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press drops any earlier selection and always starts a fresh one-item
                // selection. An open mode is finished first, as its end clears the selection and
                // selectionMode.
                if (VideosAdapter.actionMode != null) VideosAdapter.actionMode.finish();
                // The list is replaced rather than emptied, so a list already passed elsewhere
                // keeps its items. The clear() that follows has nothing to remove.
                VideosAdapter.this.selectedItems = new ArrayList<>();
                VideosAdapter.this.selectedItems.clear();
                // With an empty list, toggleSelection takes its add branch, so the pressed item
                // becomes the only one selected.
                VideosAdapter.this.toggleSelection(mediaViewHolder, position);
                // This is set after the toggle. toggleSelection resets it only when the list ends
                // up empty, which cannot happen on an add.
                VideosAdapter.this.selectionMode = true;
                // The host activity must be MainActivity, or this cast throws.
                VideosAdapter.actionMode = ((MainActivity) VideosAdapter.this.activity).startSupportActionMode(VideosAdapter.this.actionModeCallback);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The video item layout carries the duration label that the holder looks up.
        return new MediaViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_video_itemview, viewGroup, false));
    }

    /**
     * Adds the item if absent and removes it if present, keeping the overlay in step. Emptying the
     * selection leaves selection mode. Every exception here is swallowed.
     */
    public void toggleSelection(MediaViewHolder mediaViewHolder, int position) {
        try {
            // An empty list always takes the add branch. With one or more items, contains()
            // decides between remove and add.
            if (this.selectedItems == null || this.selectedItems.size() <= 0) {
                this.selectedItems.add(mediaItems.get(position));
                mediaViewHolder.selectionView.setVisibility(View.VISIBLE);
            } else if (this.selectedItems.contains(mediaItems.get(position))) {
                this.selectedItems.remove(mediaItems.get(position));
                mediaViewHolder.selectionView.setVisibility(View.GONE);
            } else {
                this.selectedItems.add(mediaItems.get(position));
                mediaViewHolder.selectionView.setVisibility(View.VISIBLE);
            }
            // True only once the list is empty after the toggle.
            if (!(this.selectedItems == null || this.selectedItems.size() > 0)) {
                this.selectionMode = false;
                actionMode.finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The list is replaced rather than emptied, so a list already handed to a DeleteTask keeps its
     * contents.
     */
    public void clearSelection() {
        if (this.selectedItems != null) {
            this.selectedItems = new ArrayList<>();
            this.selectedItems.clear();
            if (actionMode != null) {
                // finish() triggers VideosActionCallback.onDestroyActionMode, which itself calls
                // clearSelection while actionMode is still set.
                actionMode.finish();
            }
            // Rebinds every cell so that all overlays are hidden.
            notifyDataSetChanged();
        }
    }

    /**
     * Does nothing for a null or empty grid. A fresh list is filled, for the same reason as in
     * clearSelection.
     */
    public void selectAll() {
        if (mediaItems != null && mediaItems.size() > 0) {
            this.selectedItems = new ArrayList<>();
            this.selectedItems.clear();
            // addAll copies references, so the selected entries are the grid's own objects and
            // contains() matches each of them on bind.
            this.selectedItems.addAll(mediaItems);
            // Rebinds every cell so that all overlays are shown.
            notifyDataSetChanged();
        }
    }

    // 0 for images, 1 for videos, -1 for anything else
    public int getMediaType(File file) {
        // Matching is case-sensitive, so "a.JPG" gives -1.
        String name = file.getName();
        if (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg") || name.endsWith(".gif")) {
            return 0;
        }
        // Only these six video extensions count. HideMediaTask uses the result 1 to decide whether
        // to also remove the item from PhotosAdapter.photos.
        if (name.endsWith(".mp4") || name.endsWith(".avi") || name.endsWith(".3gp") || name.endsWith(".wmv")
                || name.endsWith(".mkv") || name.endsWith(".flv")) {
            return 1;
        }
        return -1;
    }

    /**
     * Shown when hiding is not yet possible. Its OK button opens the pattern lock screen.
     */
    public void showSecurityMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.access_private_data);
        // Cancelling just closes the dialog. Only OK opens the lock screen.
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The message dialog is dismissed before the lock screen starts, so it is not
                // shown again on return.
                VideosAdapter.this.activity.startActivity(new Intent(VideosAdapter.this.activity, PatternLockActivity.class));
            }
        });
        builder.show();
    }

    /**
     * Holds the card, thumbnail, overlay and duration label of one cell. The views are looked up
     * once, when the holder is created.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public CardView folderLayout;
        public ImageView folderImage;
        public RelativeLayout selectionView;
        public TextView durationText;

        public MediaViewHolder(View view) {
            super(view);
            this.folderLayout = (CardView) view.findViewById(R.id.folder_layout);
            this.folderImage = (ImageView) view.findViewById(R.id.folderImage);
            this.selectionView = (RelativeLayout) view.findViewById(R.id.rlt_selectionview);
            this.durationText = (TextView) view.findViewById(R.id.tv_duration);
            // Square tiles, one third of the screen width: 1080 px gives 360 px. The overlay gets
            // the same size so it covers the thumbnail. Both views need a RelativeLayout parent
            // for these casts.
            float screenWidth = (float) VideosAdapter.this.activity.getResources().getDisplayMetrics().widthPixels;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.folderImage.getLayoutParams();
            // The cast truncates toward zero: a 1000 px wide screen gives 333.33, so 333 px.
            int size = (int) (screenWidth / 3.0f);
            layoutParams.height = size;
            layoutParams.width = size;
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.selectionView.getLayoutParams();
            layoutParams2.height = size;
            layoutParams2.width = size;
        }
    }

    /**
     * Moves the selected files with LockedMediaStore, then drops them from the grid and the folder
     * caches.
     */
    public class HideMediaTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created in onPreExecute and dismissed at the end of onPostExecute through
         * VideosProgressDismisser. It stays null until onPreExecute has run.
         */
        public ProgressDialog progressDialog;
        /**
         * The target directory passed to LockedMediaStore.moveFiles for each item.
         */
        public String targetFolder;
        // Copied on the UI thread when the task is made, so taps while it runs change the
        // selection, not the list being moved. Items whose move fails are kept in failed.
        public ArrayList<MediaItem> items = new ArrayList<>(VideosAdapter.this.selectedItems);
        public ArrayList<MediaItem> failed = new ArrayList<>();

        public HideMediaTask(String targetFolder, String action) {
            this.targetFolder = targetFolder;
        }

        /**
         * Runs on a worker thread and does not touch mediaItems, selectedItems or any other list
         * the grid reads.
         */
        @Override
        public Void doInBackground(Void... voids) {
            // A failure on one file is noted and the rest are still moved.
            for (int i = 0; i < this.items.size(); i++) {
                try {
                    // A false return puts the item in failed. A thrown exception is only logged,
                    // and that item stays in items, so onPostExecute removes it from the lists
                    // like a moved one.
                    if (!LockedMediaStore.moveFiles(VideosAdapter.this.activity, this.targetFolder, this.items.get(i).path, "image", ""))
                        this.failed.add(this.items.get(i));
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
            this.items.removeAll(this.failed);
            // selectedItems now holds exactly the moved items. The loops below and removeFromLists
            // read it.
            VideosAdapter.this.selectedItems = this.items;
            // Runs on the main thread, so editing the shared lists here does not race with
            // binding.
            for (int i = 0; i < VideosAdapter.this.selectedItems.size(); i++) {
                for (int j = 0; j < VideosAdapter.mediaItems.size(); j++) {
                    // Grid entries are matched here by comparing path strings, not by MediaItem
                    // equality.
                    if (VideosAdapter.this.selectedItems.get(i).path.equals(VideosAdapter.mediaItems.get(j).path)) {
                        VideosAdapter.mediaItems.remove(j);
                        File file = new File(VideosAdapter.this.selectedItems.get(i).path);
                        // Only a video extension also removes the item from PhotosAdapter.photos.
                        // An image or unknown extension skips that list.
                        if (VideosAdapter.this.getMediaType(file) == 1) {
                            MediaItem videoItem = new MediaItem();
                            videoItem.path = file.getAbsolutePath();
                            // The lookup key is a fresh item with only the path set, so a match
                            // depends on MediaItem equality.
                            if (PhotosAdapter.photos.contains(videoItem)) {
                                PhotosAdapter.photos.remove(videoItem);
                            }
                        }
                        // The folder key is the bare name of the parent directory, so
                        // "/sdcard/DCIM/Camera/a.mp4" gives "Camera".
                        String name = file.getParentFile().getName();
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = file.getAbsolutePath();
                        // Also drops the item from its folder's entry, keyed by the parent
                        // directory name.
                        if (AlbumsAdapter.folderMap.containsKey(name)) {
                            ArrayList<MediaItem> arrayList = AlbumsAdapter.folderMap.get(name);
                            if (arrayList.contains(mediaItem)) {
                                arrayList.remove(mediaItem);
                            }
                        }

                    }
                }
            }
            // the other tabs drop the hidden items too
            MediaFileUtils.removeFromLists(VideosAdapter.this.selectedItems);
            // A single failed move switches the toast to the error text, even when the other items
            // were hidden.
            Toast.makeText(VideosAdapter.this.activity, this.failed.isEmpty() ? R.string.hidden_successfully : R.string.something_wrong, Toast.LENGTH_SHORT).show();
            VideosAdapter.this.selectionMode = false;
            // A fresh empty list replaces the selection, so the list just given to removeFromLists
            // is left as it was.
            VideosAdapter.this.selectedItems = new ArrayList<>();
            VideosAdapter.this.selectedItems.clear();
            if (VideosAdapter.actionMode != null) {
                // Finishing the mode calls VideosActionCallback.onDestroyActionMode, which clears
                // the selection again and sets actionMode to null.
                VideosAdapter.actionMode.finish();
            }
            // Rebinds the grid, since mediaItems has shrunk by the moved items.
            VideosAdapter.this.notifyDataSetChanged();
            // Tells the albums screen to reload the next time it checks.
            AlbumsFragment.needsRefresh = true;
            // onPostExecute already runs on the main thread, so runOnUiThread runs the dismisser
            // at once rather than queuing it.
            VideosAdapter.this.activity.runOnUiThread(new VideosProgressDismisser(this));
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread, so this Runnable runs immediately and the
            // dialog is shown before doInBackground starts.
            VideosAdapter.this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HideMediaTask.this.progressDialog = new ProgressDialog(VideosAdapter.this.activity);
                    HideMediaTask.this.progressDialog.setMessage(VideosAdapter.this.activity.getString(R.string.please_wait));
                    // Indeterminate, because the task reports no per-file progress.
                    HideMediaTask.this.progressDialog.setIndeterminate(true);
                    // Cancelling only closes the dialog; the task keeps running.
                    HideMediaTask.this.progressDialog.setCancelable(true);
                    HideMediaTask.this.progressDialog.show();
                }
            });
        }
    }

}
