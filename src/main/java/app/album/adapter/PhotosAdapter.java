/*
 * Shows the shared static photos list as a three-column grid and manages a multi-selection over
 * it. A tap either opens SlideShowActivity at the tapped position or, in selection mode, toggles
 * the item. A long press starts a fresh selection and opens an action bar handled by
 * PhotosActionCallback. toggleSelection, clearSelection and the callback's onDestroyActionMode
 * keep selectedItems, selectionMode and the static actionMode in step. HidePhotosTask moves the
 * selected files in the background, then prunes photos and the cached VideosAdapter and
 * AlbumsAdapter lists and resets the selection.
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
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.MainActivity;
import com.mitenex.videostatus.videosaver.activitys.PatternLockActivity;
import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

import album.AlbumsFragment;
import app.gallery.LockedMediaStore;
import app.gallery.MediaFileUtils;
import model.MediaItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of media items from the static photos list. A tap opens the slideshow, and a long press
 * starts selection mode with a contextual action bar.
 */
public class PhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Static, so every adapter instance shares it. PhotosActionCallback and DeleteTask read it
     * directly, so replacing it changes what all of them act on.
     */
    public static ArrayList<MediaItem> photos;
    /**
     * Must be a MainActivity for the long-press cast. It is also the context for Glide and for the
     * dialogs.
     */
    public Activity activity;
    /**
     * Created once per adapter, so every action bar this adapter opens shares the same callback.
     */
    public ActionMode.Callback actionModeCallback;
    /**
     * While true, taps toggle the selection instead of opening the slideshow.
     */
    public boolean selectionMode = false;
    /**
     * True means the next select-all tap selects everything. PhotosActionCallback flips it on each
     * tap.
     */
    public boolean selectAll = true;
    /**
     * Holds MediaItem objects taken from photos. Membership is tested with contains, so it relies
     * on MediaItem equality.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();
    /**
     * Static so the callbacks can finish it. onDestroyActionMode resets it to null.
     */
    public static ActionMode actionMode;

    // PhotoHandlerCallback hands in the loaded images
    public void set(ArrayList<MediaItem> list)
    {
        // Only the reference is stored. This method does not notify the adapter, so the grid
        // redraws only when something calls notifyDataSetChanged.
        photos = list;
    }

    public PhotosAdapter(Activity activity)
    {
        this.activity = activity;
        // The callback is built here, so it always refers to this adapter.
        actionModeCallback = new PhotosActionCallback(PhotosAdapter.this);

    }

    @Override
    public int getItemCount()
    {

        // A null or empty list yields zero rows, so an unset list never throws here.
        if (photos != null && photos.size() > 0)
        {
            return photos.size();
        } else
        {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // onCreateViewHolder only ever creates PhotoViewHolder instances, so this cast always
        // holds.
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        // Views are recycled, so the overlay must be set on every bind. Otherwise a reused holder
        // shows another item's selection state.
        if (selectedItems != null && selectedItems.size() > 0 && selectedItems.contains(photos.get(position)))
        {
            photoViewHolder.selectionView.setVisibility(View.VISIBLE);
        } else
        {
            photoViewHolder.selectionView.setVisibility(View.GONE);
        }

        // The placeholder shows until Glide finishes loading. ALL caches both the source and the
        // resized image on disk.
        Glide.with(activity).load(photos.get(position).path)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.place_holder)).into(photoViewHolder.folderImage);

        // Listeners are rebound on every bind and capture this bind's position. When tapped, they
        // act on whatever photos holds at that index.
        photoViewHolder.cardView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (selectionMode)
                {
                    // In selection mode a tap changes only this tile's overlay, through the holder
                    // captured at bind time.
                    toggleSelection(photoViewHolder, position);
                } else
                {
                    // SlideShowActivity reads its list and start index from static fields, so both
                    // must be set before startActivity.
                    SlideShowActivity.mediaItems = photos;
                    // position indexes photos, the same list handed over just above.
                    SlideShowActivity.startPosition = position;
                    Intent intent = new Intent(activity, SlideShowActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        });

        photoViewHolder.cardView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View view)
            {
                // A long press always starts a new selection that holds only this item. An open
                // mode is finished first, as its end clears the selection and selectionMode.
                if (actionMode != null) actionMode.finish();
                selectedItems = new ArrayList<>();
                selectedItems.clear();
                toggleSelection(photoViewHolder, position);
                selectionMode = true;
                // The host must be MainActivity, or this cast throws ClassCastException.
                actionMode = ((MainActivity) activity).startSupportActionMode(actionModeCallback);

                // Returning true consumes the press, so no click is delivered after it.
                return true;
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false, so the RecyclerView adds the view itself while the parent's
        // layout params still apply.
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_photo_itemview, parent, false));
    }

    /**
     * Holds the tile's card, image and selection overlay. Sizing is done once here, not on every
     * bind.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder
    {

        public CardView cardView;
        public ImageView folderImage;
        public RelativeLayout selectionView;

        public PhotoViewHolder(View view)
        {
            super(view);
            cardView = view.findViewById(R.id.folder_layout);
            folderImage = view.findViewById(R.id.folderImage);
            // The three ids must exist in fragment_photo_itemview, or findViewById returns null
            // and the sizing below throws.
            selectionView = view.findViewById(R.id.rlt_selectionview);
            // Each tile is a third of the screen width, which gives three per row. For example,
            // 1080 px gives 360 px squares. The overlay gets the same size so it covers the image
            // exactly.
            float width = activity.getResources().getDisplayMetrics().widthPixels;
            // The cast requires both views to sit directly inside a RelativeLayout in the item
            // layout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) folderImage.getLayoutParams();
            // The int cast truncates, so a 1081 px screen still gives 360 px tiles.
            int sizeW = (int) (width / 3);
            params.height = sizeW;
            // The params object is edited in place and takes effect when the view is first laid
            // out.
            params.width = sizeW;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selectionView.getLayoutParams();
            layoutParams.height = sizeW;
            layoutParams.width = sizeW;
        }

    }

    /**
     * Adds or removes the item at position and updates its overlay. When the selection becomes
     * empty, selection mode ends and the action bar closes. Any exception is shown as a toast
     * instead of propagating.
     */
    public void toggleSelection(PhotoViewHolder photoViewHolder, int position)
    {
        try
        {
            // contains and remove compare by MediaItem equality against the object currently at
            // position in photos.
            if (selectedItems != null && selectedItems.size() > 0)
            {
                // photos.get(position) is looked up on every call, so position must still be a
                // valid index into the static list.
                if (selectedItems.contains(photos.get(position)))
                {
                    selectedItems.remove(photos.get(position));
                    // The overlay is updated directly on the holder, so this tile needs no rebind.
                    photoViewHolder.selectionView.setVisibility(View.GONE);

                } else
                {
                    selectedItems.add(photos.get(position));
                    photoViewHolder.selectionView.setVisibility(View.VISIBLE);
                }
            } else
            {
                // An empty selection cannot already contain the item, so it is added without a
                // lookup.
                selectedItems.add(photos.get(position));
                photoViewHolder.selectionView.setVisibility(View.VISIBLE);
            }

            // Removing the last item ends selection mode. Finishing the bar then triggers
            // onDestroyActionMode, which also clears the selection.
            if (selectedItems != null && selectedItems.size() <= 0)
            {
                selectionMode = false;
                if (actionMode != null)
                {
                    actionMode.finish();
                }
            }
        } catch (Exception e)
        {
            // Concatenating with an empty string turns a null message into the text "null".
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Empties the selection, closes the action bar and redraws every row so no overlay stays
     * visible.
     */
    public void clearSelection()
    {
        // The old list is replaced rather than emptied, so any other holder of the old reference
        // keeps its contents.
        if (selectedItems != null)
        {
            selectedItems = new ArrayList<>();
            selectedItems.clear();
            if (actionMode != null)
            {
                actionMode.finish();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * OK dismisses the dialog and opens PatternLockActivity so the user can set up the lock.
     */
    public void showSecurityDialog(String message){
        // This is the platform AlertDialog, unlike the AppCompat builder used in
        // PhotosActionCallback.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(R.string.access_private_data);
        // Because the dialog is cancelable, back or an outside tap closes it without opening the
        // lock screen.
        alertDialog.setCancelable(true);

        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the lock setup is started. The pending hide is not resumed here.
                activity.startActivity(new Intent(activity, PatternLockActivity.class));
            }
        });


        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Moves every selected item into the folder given as targetFolder. On the UI thread it then
     * drops the moved items from the grid and from the cached album lists.
     */
    public class HidePhotosTask extends AsyncTask<Void,Void,Void>
    {
        /**
         * The destination directory passed to every moveFiles call.
         */
        public String targetFolder;
        public ProgressDialog progressDialog;
        // Copied on the UI thread when the task is made, so taps while it runs change the
        // selection, not the list being moved. Items whose move fails are kept in failed.
        public ArrayList<MediaItem> items = new ArrayList<>(selectedItems);
        /**
         * Filled on the background thread and read in onPostExecute. AsyncTask makes those writes
         * visible there.
         */
        public ArrayList<MediaItem> failed = new ArrayList<>();

        public HidePhotosTask(String targetFolder,String action)
        {
            this.targetFolder = targetFolder;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // onPreExecute already runs on the UI thread, where runOnUiThread executes the
            // Runnable at once.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage(activity.getString(R.string.please_wait));
                    progressDialog.setIndeterminate(true);
                    // Cancelling closes only the dialog, and the task itself keeps running.
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
            });
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // A failure on one item is noted and skipped, so the remaining items are still moved.
            for (int i = 0; i< items.size(); i++)
            {
                try
                {
                    // Each item is moved by its path with LockedMediaStore.moveFiles, and a false
                    // result puts it in failed.
                    if (!LockedMediaStore.moveFiles(activity, targetFolder, items.get(i).path, "image", ""))
                        failed.add(items.get(i));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Only the moved items leave the grid and the lists; a failed one stays in place.
            items.removeAll(failed);
            // From here selectedItems is the list of moved items. It is replaced by an empty list
            // once the lists are pruned.
            selectedItems = items;
            // Matches moved items to grid entries by path string, not by object identity.
            for (int i = 0; i< selectedItems.size(); i++)
            {
                for (int k = 0; k < photos.size(); k++)
                {
                    if (selectedItems.get(i).path.equals(photos.get(k).path))
                    {
                        // Because photos is static, every adapter instance loses the entry at
                        // once.
                        photos.remove(k);
                        File originalFile = new File(selectedItems.get(i).path);
                        // fileName is the last path segment, and its suffix picks typeInt. For
                        // example, clip.mp4 gives 1 and photo.JPG gives -1, because endsWith is
                        // case-sensitive.
                        String fileName = originalFile.getName();
                        // 0 = image, 1 = video, -1 = any other file
                        int typeInt = fileName.endsWith(".jpg") || fileName.endsWith(".png")
                                || fileName.endsWith(".jpeg") || fileName.endsWith(".gif") ? 0
                                : fileName.endsWith(".mp4") || fileName.endsWith(".avi")
                                || fileName.endsWith(".3gp") || fileName.endsWith(".wmv")
                                || fileName.endsWith(".mkv") || fileName.endsWith(".flv") ? 1 : -1;
                        // Only video files are removed from VideosAdapter.mediaItems.
                        if (typeInt == 1)
                        {
                            // A new MediaItem holding only the path is the lookup key, so the
                            // match depends on MediaItem equality.
                            MediaItem mediaItem = new MediaItem();
                            mediaItem.path = originalFile.getAbsolutePath();
                            if (VideosAdapter.mediaItems.contains(mediaItem))
                            {
                                VideosAdapter.mediaItems.remove(mediaItem);
                            }
                        }
                        // Album cache entries are keyed by parent directory name. For example,
                        // /sdcard/DCIM/Camera/a.jpg maps to "Camera".
                        String folderName = originalFile.getParentFile().getName();
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = originalFile.getAbsolutePath();
                        // Only the album named after the file's own folder is searched, and a
                        // missing key is skipped.
                        if (AlbumsAdapter.folderMap.containsKey(folderName))
                        {
                            ArrayList<MediaItem> arrayList = AlbumsAdapter.folderMap.get(folderName);
                            if (arrayList.contains(mediaItem))
                            {
                                arrayList.remove(mediaItem);
                            }
                        }
                    }
                }

            }
            // the other tabs drop the hidden items too
            MediaFileUtils.removeFromLists(selectedItems);
            // One toast sums up the run, reporting success only if no move returned false.
            Toast.makeText(activity, failed.isEmpty() ? R.string.hidden_successfully : R.string.something_wrong, Toast.LENGTH_SHORT).show();
            // The selection is reset after the move so the action bar closes and the moved items
            // lose their overlay.
            selectionMode = false;
            selectedItems = new ArrayList<>();
            selectedItems.clear();
            // Finishing the bar runs onDestroyActionMode, which clears the selection again and
            // sets actionMode to null.
            if (actionMode != null)
            {
                actionMode.finish();
            }
            // A full redraw is needed because several rows may have been removed from photos.
            notifyDataSetChanged();
            // Tells AlbumsFragment to reload its albums.
            AlbumsFragment.needsRefresh = true;
            // This task is handed to PhotosProgressDismisser as the last step, after the toast and
            // the list updates.
            activity.runOnUiThread(new PhotosProgressDismisser(this));
        }
    }
}
