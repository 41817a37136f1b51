/*
 * Shows locked photos and videos as a grid of square thumbnails, with a duration badge on videos
 * and an overlay on selected cells. The item list is a static field, so every adapter instance
 * reads and edits the same list, and each constructor call replaces it. Card clicks and long
 * clicks go to listener objects that receive the adapter, the holder and the position.
 * toggleSelection keeps selectedItems and the overlay in step, and ends the contextual action mode
 * when the last item is deselected. UnhideTask restores the selected files off the UI thread, then
 * drops restored entries from the grid and resets the selection.
 */
package app.album.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.photos.video.galllery.R;

import app.gallery.LockedMediaStore;
import base.BaseActivity;
import model.MediaItem;

import java.util.ArrayList;

public class PhotoGridAdapter extends RecyclerView.Adapter {
    public BaseActivity activity;

    /**
     * True while the grid is in multi-select mode; it is cleared when the selection empties or an
     * unhide finishes.
     */
    public boolean selectMode = false;
    public boolean enabled = true;
    /**
     * Holds objects taken from photoItems, so contains and remove here compare against the same
     * entries the grid shows.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();
    public static ArrayList<MediaItem> photoItems;
    public ActionMode.Callback listener;
    //contextual Toolbar
    public ActionMode actionMode;

    public PhotoGridAdapter(BaseActivity activity, ArrayList<MediaItem> photoItems) {
        this.activity = activity;
        PhotoGridAdapter.photoItems = photoItems;
        // The action-mode callback is built once per adapter and is given this adapter.
        listener = new PhotoAlbumActionCallback((this));
    }



    /**
     * Splits a millisecond count into hours, minutes and seconds, and uses the hour form only when
     * the whole hours are non-zero; hours wrap at 24. For example, 3,725,000 ms gives 3725 s,
     * which is 1 h, 2 min and 5 s, printed as " 1:02:05" because %2d pads the hour with a space.
     * 65,000 ms gives "01:05".
     */
    public static String formatDuration(long millis) {
        String text;
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = (millis / 3600000) % 24;
        if (hours != 0) {
            text = String.format("%2d:%02d:%02d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)});
        } else {
            text = String.format("%02d:%02d", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)});
        }
        return text;
    }

    @Override
    public int getItemCount() {
        return photoItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridViewHolder gridHolder = (GridViewHolder) holder;
        // Overlay visibility is set on every bind because holders are recycled and may still show
        // the state of another position.
        if (selectedItems == null || selectedItems.size() <= 0 || !selectedItems.contains(photoItems.get(position))) {
            gridHolder.selectionOverlay.setVisibility(View.GONE);
        } else {
            gridHolder.selectionOverlay.setVisibility(View.VISIBLE);
        }
        //set thumbnail of image and  video
        Glide.with(activity).load(photoItems.get(position).path).into(gridHolder.thumbnail);
        gridHolder.gridLayout.setVisibility(View.VISIBLE);
        try {
            // A null type, or a duration that is not a number, throws here. The exception is
            // swallowed, so the badge keeps its visibility and the text from an earlier bind.
            if (photoItems.get(position).type.equals("vid")) {
                gridHolder.playTimeLayout.setVisibility(View.VISIBLE);
                if (photoItems.get(position).duration != null) {
                    gridHolder.timeText.setText(formatDuration(Long.parseLong(photoItems.get(position).duration)));
                }
            } else {
                // a recycled holder may still show the last video's time
                gridHolder.playTimeLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        }
        // Each bind installs new listeners that carry the current position, replacing the
        // listeners from the holder's previous bind.
        gridHolder.cardView.setTag(Integer.valueOf(position));
        // set listener on itemview and manage item click or long click
        gridHolder.cardView.setOnClickListener(new LockedImageClickListener(PhotoGridAdapter.this, gridHolder, position));
        gridHolder.cardView.setOnLongClickListener(new LockedImageLongClickListener(PhotoGridAdapter.this, gridHolder, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it to the parent, because RecyclerView attaches
        // holder views itself.
        return new GridViewHolder(((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate( R.layout.layout_photo_video_row, parent, false));
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout selectionOverlay, gridLayout, playTimeLayout;
        public CardView cardView;
        public TextView timeText;

        public GridViewHolder(View view) {
            super(view);
            this.playTimeLayout = (RelativeLayout) view.findViewById( R.id.llPlayTime3);
            this.thumbnail = (ImageView) view.findViewById(R.id.ivColumn3);
            this.gridLayout = (RelativeLayout) view.findViewById( R.id.rlGrid3);
            this.selectionOverlay = (RelativeLayout) view.findViewById(R.id.rlSelect3);
            this.timeText = (TextView) view.findViewById(R.id.tvTime3);
            this.cardView = (CardView) view.findViewById(R.id.llImageVideo);
            // Thumbnail and overlay are forced square at one third of the screen width, so a 1080
            // px wide screen gives 360 px cells. The params are edited in place before the first
            // layout.
            float width = (float) activity.getResources().getDisplayMetrics().widthPixels;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.thumbnail.getLayoutParams();
            int side = (int) (width / 3.0f);
            layoutParams.height = side;
            layoutParams.width = side;
            RelativeLayout.LayoutParams overlayParams = (RelativeLayout.LayoutParams) this.selectionOverlay.getLayoutParams();
            overlayParams.height = side;
            overlayParams.width = side;
        }
    }


    //selection and unselection view of cardview
    public void toggleSelection(GridViewHolder gridViewHolder, int position) {
        // The first and third branches both add an item; the first covers only an empty list.
        // After the change, an empty list leaves select mode and finishes the action mode. Any
        // exception is swallowed, leaving the state as far as it got.
        try {
            if (selectedItems == null || selectedItems.size() <= 0) {
                this.selectedItems.add(photoItems.get(position));
                gridViewHolder.selectionOverlay.setVisibility(View.VISIBLE);
            } else if (this.selectedItems.contains(photoItems.get(position))) {
                this.selectedItems.remove(photoItems.get(position));
                gridViewHolder.selectionOverlay.setVisibility(View.GONE);
            } else {
                this.selectedItems.add(photoItems.get(position));
                gridViewHolder.selectionOverlay.setVisibility(View.VISIBLE);
            }
            if (selectedItems != null && selectedItems.size() <= 0) {
                this.selectMode = false;
                this.actionMode.finish();
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * Runs in three steps: a progress dialog is shown before the work, files are restored in the
     * background, and the grid is updated on completion.
     */
    public class UnhideTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        public ArrayList<MediaItem> failedItems = new ArrayList<>();

        // unhide the selected images and videos
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UnhideTask.this.progressDialog = new ProgressDialog(activity);
                    UnhideTask.this.progressDialog.setMessage(activity.getString(R.string.please_wait));
                    UnhideTask.this.progressDialog.setIndeterminate(true);
                    // The dialog is indeterminate because no progress is published. Cancelling it
                    // only hides the dialog; the task keeps running.
                    UnhideTask.this.progressDialog.setCancelable(true);
                    UnhideTask.this.progressDialog.show();
                }
            });
        }

        @Override
        public Void doInBackground(Void... voids) {
            int i = 0;
            // Each file is restored on its own. A failure is logged and the loop moves on to the
            // next file; a file that stayed hidden stays in the grid.
            while (i < PhotoGridAdapter.this.selectedItems.size()) {
                try {
                    // Only a false return from restoreFiles records the item in failedItems. A
                    // thrown exception is printed and the item is not recorded.
                    if (!LockedMediaStore.restoreFiles(activity, selectedItems.get(i).path, "")) {
                        failedItems.add(selectedItems.get(i));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                i++;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            // Grid entries are matched to selected items by path string, not by object.
            for (int i = 0; i < PhotoGridAdapter.this.selectedItems.size(); i++) {
                if (failedItems.contains(PhotoGridAdapter.this.selectedItems.get(i))) continue;
                for (int j = 0; j < PhotoGridAdapter.photoItems.size(); j++) {
                    if (PhotoGridAdapter.this.selectedItems.get(i).path.equals(PhotoGridAdapter.photoItems.get(j).path)) {
                        PhotoGridAdapter.photoItems.remove(j);
                    }
                }
            }
            // The success toast appears only when no item failed; a partial failure shows no
            // message.
            if (failedItems.isEmpty()) {
                Toast.makeText(activity, R.string.unhidden_successfully, Toast.LENGTH_SHORT).show();
            }
            // Selection is reset only after the removal loop, because that loop still reads
            // selectedItems.
            selectMode = false;
            selectedItems = new ArrayList<>();
            PhotoGridAdapter.this.selectedItems.clear();
            if (PhotoGridAdapter.this.actionMode != null) {
                PhotoGridAdapter.this.actionMode.finish();
            }
            // Redraws the whole grid, since several positions may have been removed.
            PhotoGridAdapter.this.notifyDataSetChanged();
            // The dialog is closed last, through a runnable posted to the UI thread.
            activity.runOnUiThread(new DismissUnhideDialogRunnable(this));
        }
    }
}
