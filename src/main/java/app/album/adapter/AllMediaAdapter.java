/*
 * Shows every photo and video from the static mediaList as a square grid, three cells per row, and
 * handles taps, long presses and a multi-selection. A plain tap opens SlideShowActivity at the
 * tapped position. A long press starts a new selection and a support action mode on the
 * MainActivity, using the callback this adapter builds once. toggleSelection, clearSelection and
 * onFileDeleted keep selectedItems, selectionMode and the static actionMode in step, and the last
 * two redraw the whole grid. HideMediaTask moves the selection to a folder on a background thread,
 * then prunes mediaList, VideosAdapter.mediaItems and AlbumsAdapter.folderMap and resets the
 * selection.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.MainActivity;
import com.mitenex.videostatus.videosaver.activitys.PatternLockActivity;
import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.view.ActionMode;
import album.AlbumsFragment;
import app.gallery.LockedMediaStore;
import app.gallery.MediaFileUtils;
import model.MediaItem;

/**
 * Grid of every photo and video from the static mediaList, with long-press selection that drives a
 * shared static action mode.
 */
public class AllMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every instance and handed to the slideshow on a tap. getItemCount treats null as
     * empty, but binding reads it without a null check.
     */
    public static ArrayList<MediaItem> mediaList;
    /**
     * Static, so a mode started from one adapter can be finished from another. It is assigned only
     * in the long-press handler, and every finish call here checks it for null first.
     */
    public static ActionMode actionMode;
    /**
     * When true, a tap toggles the item instead of opening the slideshow. A long press sets it,
     * and it is cleared when the selection empties, after a delete and after a hide.
     */
    public boolean selectionMode = false;
    public boolean selectAllEnabled = true;
    /**
     * Membership is tested with contains and remove, so it relies on MediaItem equality. Several
     * methods replace this list rather than clear it, so anything holding the old reference keeps
     * the old contents.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();
    public Activity activity;
    public File currentFile;
    public Fragment fragment;
    public ActionMode.Callback actionCallback;

    /**
     * Builds the action-mode callback once, passing this adapter to it, and reuses it for every
     * mode this adapter starts.
     */
    public AllMediaAdapter(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.actionCallback = new AllMediaActionCallback(this);
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give 0 cells.
        return mediaList != null && mediaList.size() > 0 ? mediaList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever makes MediaViewHolder, so this cast always succeeds.
        final AllMediaAdapter.MediaViewHolder mediaHolder = (AllMediaAdapter.MediaViewHolder)holder;
        // currentFile is overwritten on every bind, so it only ever holds the last bound item.
        this.currentFile = new File(mediaList.get(position).path);
        // Only names ending exactly in .mp4, .avi or .mkv get the duration overlay. The match is
        // case-sensitive, so "CLIP.MP4" is treated as a non-video.
        if (this.currentFile.getName().endsWith(".mp4") || this.currentFile.getName().endsWith(".avi") || this.currentFile.getName().endsWith(".mkv")) {
            mediaHolder.videoLayout.setVisibility(View.VISIBLE);
            String duration = mediaList.get(position).duration;
            // duration is a number of milliseconds held as a string, and a non-numeric value makes
            // Long.parseLong throw. A null or empty value clears the text a recycled holder kept.
            if (duration != null && !duration.isEmpty()) {
                long minutes = TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(duration));
                // Seconds are the remainder after whole minutes, and minutes are not capped at 60:
                // 125000 gives "02:05" and 3725000 gives "62:05".
                long seconds = TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(duration)) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(duration)));
                String time = String.format("%02d:%02d", minutes, seconds);
                mediaHolder.duration.setText(time);
            } else {
                mediaHolder.duration.setText("");
            }
        } else {
            mediaHolder.videoLayout.setVisibility(View.GONE);
        }

        // The overlay is set again on every bind because a recycled holder still shows the overlay
        // of its previous position.
        if (this.selectedItems != null && this.selectedItems.size() > 0 && this.selectedItems.contains(mediaList.get(position))) {
            mediaHolder.selectionView.setVisibility(View.VISIBLE);
        } else {
            mediaHolder.selectionView.setVisibility(View.GONE);
        }

        // Glide loads the thumbnail from the file path with full disk caching and shows
        // place_holder until it arrives.
        Glide.with(this.activity).load(mediaList.get(position).path).apply((new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.place_holder)).into(mediaHolder.folderImage);
        // position is captured when the cell is bound, so it points at the right item only until
        // mediaList changes. The notifyDataSetChanged calls after each change rebind the cells
        // with fresh positions.
        mediaHolder.folderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AllMediaAdapter.this.selectionMode) {
                    AllMediaAdapter.this.toggleSelection(mediaHolder, position);
                } else {
                    // The slideshow gets mediaList itself, not a copy, plus the tapped position,
                    // so later edits to mediaList show up there.
                    SlideShowActivity.mediaItems = AllMediaAdapter.mediaList;
                    SlideShowActivity.startPosition = position;
                    Intent slideIntent = new Intent(AllMediaAdapter.this.activity, SlideShowActivity.class);
                    slideIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AllMediaAdapter.this.activity.startActivity(slideIntent);
                }

            }
        });
        mediaHolder.folderLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press always starts a fresh selection holding just this item, even if a
                // selection was already active. That mode is finished first, as its end clears the
                // selection and selectionMode.
                if (AllMediaAdapter.actionMode != null) AllMediaAdapter.actionMode.finish();
                AllMediaAdapter.this.selectedItems = new ArrayList<>();
                AllMediaAdapter.this.selectedItems.clear();
                AllMediaAdapter.this.toggleSelection(mediaHolder, position);
                // selectionMode is set only after the toggle. Because the list was just emptied,
                // the toggle always adds the pressed item and never removes it.
                AllMediaAdapter.this.selectionMode = true;
                // The activity must be a MainActivity; any other activity makes this cast throw.
                AllMediaAdapter.actionMode = ((MainActivity)AllMediaAdapter.this.activity).startSupportActionMode(AllMediaAdapter.this.actionCallback);
                return true;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each cell is inflated from fragment_photo_video_itemview, and MediaViewHolder then sizes
        // it.
        return new AllMediaAdapter.MediaViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_photo_video_itemview, viewGroup, false));
    }

    /**
     * Items match by MediaItem equality. Deselecting the last one turns selection mode off and
     * finishes the action mode if one exists.
     */
    public void toggleSelection(AllMediaAdapter.MediaViewHolder mediaHolder, int position) {
        try {
            // With an empty selection the item is always added. Otherwise membership decides
            // between removing it and adding it, and the overlay follows that choice.
            if (this.selectedItems != null && this.selectedItems.size() > 0) {
                if (this.selectedItems.contains(mediaList.get(position))) {
                    this.selectedItems.remove(mediaList.get(position));
                    mediaHolder.selectionView.setVisibility(View.GONE);
                } else {
                    this.selectedItems.add(mediaList.get(position));
                    mediaHolder.selectionView.setVisibility(View.VISIBLE);
                }
            } else {
                this.selectedItems.add(mediaList.get(position));
                mediaHolder.selectionView.setVisibility(View.VISIBLE);
            }

            if (this.selectedItems != null && this.selectedItems.size() <= 0) {
                this.selectionMode = false;
                if (actionMode != null) {
                    actionMode.finish();
                }
            }
        } catch (Exception e) {
            // Any exception here is shown to the user as a toast carrying its message.
            Toast.makeText(this.activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Nothing happens when selectedItems is null. Otherwise the selection is replaced by an empty
     * list and the action mode ends.
     */
    public void clearSelection() {
        if (this.selectedItems != null) {
            this.selectedItems = new ArrayList<>();
            this.selectedItems.clear();
            if (actionMode != null) {
                actionMode.finish();
            }

            // Rebinds every visible cell so that no overlay is left showing.
            this.notifyDataSetChanged();
        }

    }

    /**
     * This is the same reset as LockedImageDeleteCallback.onDeleted, applied to this grid, but it does
     * not mark the albums list for refresh.
     */
    public void onFileDeleted() {
        Toast.makeText(this.activity, R.string.file_deleted_successfully, Toast.LENGTH_SHORT).show();
        this.selectionMode = false;
        this.selectedItems = new ArrayList<>();
        this.selectedItems.clear();
        if (actionMode != null) {
            actionMode.finish();
        }

        // Rebinds every cell so that no stale overlay remains after the delete.
        this.notifyDataSetChanged();
    }

    /**
     * Shows msg under the access_private_data title in a cancelable dialog.
     */
    public void showPrivateDataDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.access_private_data);
        builder.setCancelable(true);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming opens the pattern lock screen, while cancelling only closes the
                // dialog.
                AllMediaAdapter.this.activity.startActivity(new Intent(AllMediaAdapter.this.activity, PatternLockActivity.class));
            }
        });
        builder.show();
    }

    /**
     * Moves every selected item into targetFolder off the UI thread. It then removes those paths
     * from mediaList, VideosAdapter.mediaItems and folderMap.
     */
    public class HideMediaTask extends AsyncTask<Void, Void, Void> {
        /**
         * The destination folder passed to LockedMediaStore.moveFiles for every item.
         */
        public String targetFolder;
        public ProgressDialog progressDialog;
        // Copied on the UI thread when the task is made, so taps while it runs change the
        // selection, not the list being moved. Items whose move fails are kept in failed.
        public ArrayList<MediaItem> items = new ArrayList<>(AllMediaAdapter.this.selectedItems);
        public ArrayList<MediaItem> failed = new ArrayList<>();

        public HideMediaTask(String targetFolder, String action) {
            this.targetFolder = targetFolder;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A failure on one file is noted and the loop goes on, so the other files are still
            // moved.
            for(int i = 0; i < this.items.size(); ++i) {
                try {
                    // moveFiles returning false is the only way an item is recorded in failed.
                    if (!LockedMediaStore.moveFiles(AllMediaAdapter.this.activity, this.targetFolder, this.items.get(i).path, "image", ""))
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
            // From here on, selectedItems holds only the moved items, which the removal loops and
            // removeFromLists below use.
            AllMediaAdapter.this.selectedItems = this.items;
            // Every moved item is compared with every mediaList entry. With 3 moved items and 100
            // listed ones, that is up to 300 path comparisons.
            for(int i = 0; i < AllMediaAdapter.this.selectedItems.size(); ++i) {
                for(int j = 0; j < AllMediaAdapter.mediaList.size(); ++j) {
                    // Items are matched to selected ones by path string.
                    if (AllMediaAdapter.this.selectedItems.get(i).path.equals(AllMediaAdapter.mediaList.get(j).path)) {
                        AllMediaAdapter.mediaList.remove(j);
                        File mFile = new File(AllMediaAdapter.this.selectedItems.get(i).path);
                        // media type: 0 = image, 1 = video, -1 = anything else
                        if ((!mFile.getName().endsWith(".jpg") && !mFile.getName().endsWith(".png") && !mFile.getName().endsWith(".jpeg") && !mFile.getName().endsWith(".gif")
                                ? (!mFile.getName().endsWith(".mp4") && !mFile.getName().endsWith(".avi") && !mFile.getName().endsWith(".3gp") && !mFile.getName().endsWith(".wmv") && !mFile.getName().endsWith(".mkv") && !mFile.getName().endsWith(".flv") ? -1 : 1)
                                : 0) == 1) {
                            // These lookups build a MediaItem holding only the path, so they find
                            // an entry only if MediaItem equality rests on the path.
                            MediaItem videoItem = new MediaItem();
                            videoItem.path = mFile.getAbsolutePath();
                            if (VideosAdapter.mediaItems.contains(videoItem)) {
                                VideosAdapter.mediaItems.remove(videoItem);
                            }
                        }

                        // The lookup uses the parent directory's bare name, so same-named
                        // directories in different places resolve to one folderMap key.
                        String folderName = mFile.getParentFile().getName();

                        // Builds the same path-only probe as above, this time to search the
                        // album's list.
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = mFile.getAbsolutePath();
                        if (AlbumsAdapter.folderMap.containsKey(folderName)) {
                            ArrayList<MediaItem> folder = AlbumsAdapter.folderMap.get(folderName);
                            if (folder.contains(mediaItem)) {
                                folder.remove(mediaItem);
                            }
                        }
                    }
                }
            }

            // the other tabs drop the hidden items too
            MediaFileUtils.removeFromLists(AllMediaAdapter.this.selectedItems);
            // The reset runs only after all removals, and the progress dialog is dismissed last,
            // through AllMediaProgressDismisser.
            Toast.makeText(AllMediaAdapter.this.activity, this.failed.isEmpty() ? R.string.hidden_successfully : R.string.something_wrong, Toast.LENGTH_SHORT).show();
            AllMediaAdapter.this.selectionMode = false;
            AllMediaAdapter.this.selectedItems = new ArrayList<>();
            AllMediaAdapter.this.selectedItems.clear();
            if (AllMediaAdapter.actionMode != null) {
                AllMediaAdapter.actionMode.finish();
            }
            // The whole grid rebinds because several positions may have been removed.
            AllMediaAdapter.this.notifyDataSetChanged();
            // Set so AlbumsFragment knows folder contents changed.
            AlbumsFragment.needsRefresh = true;
            AllMediaAdapter.this.activity.runOnUiThread(new AllMediaProgressDismisser(this));
        }

        @Override
        public void onPreExecute() {
            // Builds the dialog that AllMediaProgressDismisser later closes. progressDialog stays
            // null until this runnable has run.
            super.onPreExecute();
            AllMediaAdapter.this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog = new ProgressDialog(AllMediaAdapter.this.activity);
                    progressDialog.setMessage(AllMediaAdapter.this.activity.getString(R.string.please_wait));
                    progressDialog.setIndeterminate(true);
                    // The dialog is cancelable, so the user can close it while files are still
                    // being moved; the task keeps running.
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
            });
        }
    }

    /**
     * Holds a cell's card, thumbnail, selection overlay and video badge with its duration text. It
     * is an inner class because the sizing reads the adapter's activity.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public CardView folderLayout;
        public RelativeLayout selectionView;
        public ImageView folderImage;
        public RelativeLayout videoLayout;
        public final TextView duration;

        public MediaViewHolder(View itemView) {
            super(itemView);
            this.duration = (TextView)itemView.findViewById(R.id.tv_duration);
            this.folderLayout = (CardView)itemView.findViewById(R.id.folder_layout);
            this.folderImage = (ImageView)itemView.findViewById(R.id.folderImage);
            this.selectionView = (RelativeLayout)itemView.findViewById(R.id.rlt_selectionview);
            this.videoLayout = (RelativeLayout)itemView.findViewById(R.id.rl_video_layout);
            // This uses the same three-per-row sizing as the folder grid: a screen 1080 px wide
            // gives 360 px cells.
            float cellWidth = (float)AllMediaAdapter.this.activity.getResources().getDisplayMetrics().widthPixels;
            // This cast needs the thumbnail's parent in the layout to be a RelativeLayout, and the
            // overlay cast below needs the same.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)this.folderImage.getLayoutParams();
            // three cells per row
            int size = (int)(cellWidth / 3.0F);
            // The thumbnail and the overlay get the same size, so the overlay covers the thumbnail
            // exactly. The video layout keeps its size from the layout file.
            lp.height = size;
            lp.width = size;
            lp = (RelativeLayout.LayoutParams)this.selectionView.getLayoutParams();
            lp.height = size;
            lp.width = size;
        }
    }
}
