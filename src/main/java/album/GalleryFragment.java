/*
 * Lists the images of one folder in a grid and lets the user pick them into the host activity's
 * selection strip. onCreateView reads the folder name and a sample image URI from the arguments
 * and starts LoadImagesTask. That task queries the media store off the main thread, keeps the
 * paths that share the sample image's directory, and installs an ImageAdapter in onPostExecute.
 * Clicks read that adapter and first check the file with a bounds-only decode. They then either
 * replace a slot or append a new thumbnail, updating the activity's selectedImagePaths and
 * selectedPhotosContainer at the same index.
 */
package album;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.SelectImagesActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.listeners.ReplacedSlotRemoveListener;
import app.listeners.LastImageRemoveListener;
import app.listeners.AddedImageRemoveListener;

public class GalleryFragment extends Fragment  {

    /**
     * Shown as the action bar title and read from the "foldername" argument.
     */
    public String folderName;
    /**
     * Static, so every instance shares it: the click listener reads whichever adapter the most
     * recently finished load installed. It is null until some load returns at least one image.
     */
    public static ImageAdapter adapter;
    public GridView gridView;
    /**
     * Sample image whose directory decides which media store rows the grid shows; read from the
     * "uri" argument.
     */
    public Uri imageUri;
    /**
     * Host whose selection list and strip the click handler edits; the cast in onCreateView
     * requires the fragment to live in a SelectImagesActivity.
     */
    public SelectImagesActivity activity;

    /**
     * Row view cache stored as the row's tag; lastUri records which image the row last started
     * loading, so a recycled row that shows the same URI is not reloaded.
     */
    public class ThumbnailHolder {
        public Uri lastUri;
        public ImageView thumbnailImage;

        public ThumbnailHolder(View view) {
            this.thumbnailImage = (ImageView) view.findViewById(R.id.thumbnail_image);
        }
    }

    /**
     * Scans the media store off the main thread, then hands the filtered list to the grid on the
     * main thread.
     */
    public class LoadImagesTask extends AsyncTask<Void, Void, List<Uri>> {
        @Override
        public List<Uri> doInBackground(Void... params) {
            List<Uri> images = new ArrayList();
            Cursor cursor = null;
            try {
                // Rows come newest first by date_added, and the list keeps that order, so the grid
                // starts with the latest images. The _data column holds a file path, which is
                // wrapped in a Uri and later opened as a file.
                cursor = GalleryFragment.this.getActivity().getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "orientation"}, null, null, "date_added DESC");
                while (cursor.moveToNext()) {
                    // Example: a row "/sdcard/DCIM/Camera/a.jpg" has the parent
                    // "/sdcard/DCIM/Camera". It passes the check below only if imageUri's text has
                    // that same parent, and is kept only if it does not end in .gif or .GIF.
                    Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndex("_data")));

                    // Keep only images from the same folder as imageUri, leaving out GIF files
                    if (((String) uri.toString().subSequence(0, uri.toString().lastIndexOf("/"))).contentEquals(imageUri.toString().substring(0, imageUri.toString().lastIndexOf("/")))){
                        String path = uri.toString();
                        if (!(path.endsWith(".GIF") || path.endsWith(".gif"))) {
                            images.add(uri);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, such as one from a detached activity or a path with no slash,
                // ends the scan; the rows collected so far are still returned.
                e.printStackTrace();
            } finally {
                // Runs after success and failure alike; the null check covers a query call that
                // threw before a cursor existed.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return images;
        }

        @Override
        public void onPostExecute(List<Uri> result) {
            super.onPostExecute(result);
            // On an empty result the grid gets no adapter, so it shows no items and receives no
            // clicks. A fragment left before the query ended has no activity to build one with.
            if (result != null && result.size() > 0 && GalleryFragment.this.getActivity() != null) {
                adapter = new ImageAdapter(GalleryFragment.this.getActivity(), result);
                gridView.setAdapter(adapter);
            }
        }
    }

    /**
     * The 0 resource id is never used, since getView inflates its own layout and never calls the
     * superclass version.
     */
    public class ImageAdapter extends ArrayAdapter<Uri> {
        public Context context;
       
        public ImageAdapter(Context context, List<Uri> objects) {
            super(context, 0, objects);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ThumbnailHolder holder;
            // A row is inflated only when there is no view to recycle; its holder goes into the
            // tag so reuse skips findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.gallery_fragment_thumbnail, null);
                holder = new ThumbnailHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ThumbnailHolder) convertView.getTag();
            }
            Uri uri = getItem(position);
            // Glide first shows a thumbnail at 10% size, then the center-cropped image, with a
            // placeholder while loading and a fallback on error. The check skips all this when the
            // recycled row already targets this URI.
            if (holder.lastUri == null || !holder.lastUri.equals(uri)) {
                Glide.with(context).load(uri.toString()).thumbnail(0.1f).dontAnimate().centerCrop()
                        .placeholder(R.drawable.place_holder).error(R.drawable.no_image).into(holder.thumbnailImage);
                holder.lastUri = uri;
            }
            return convertView;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // The arguments must hold "foldername" and "uri"; without an arguments bundle the next
        // line throws.
        Bundle arguments = getArguments();
        folderName = arguments.getString("foldername");
        imageUri = (Uri)arguments.getParcelable("uri");
        activity = (SelectImagesActivity) getActivity();
        View view = layoutInflater.inflate(R.layout.gallery_fragment, viewGroup, false);
        gridView = (GridView) view.findViewById(R.id.gallery_grid);
        // The scan starts before the click listener is set, but clicks can only arrive once
        // onPostExecute gives the grid an adapter, and the static adapter is assigned just before
        // that.
        new LoadImagesTask().execute(new Void[0]);
        // The title view lives in the host activity's layout, not in this fragment's view.
        TextView titleActionBar = (TextView) getActivity().findViewById(R.id.titleActionBar);

        titleActionBar.setText(folderName);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The URI text is a file path from the _data column, so it can be opened directly
                // as a file.
                final Uri uri = adapter.getItem(position);
                String path = uri.toString();
                // inJustDecodeBounds reads only the header and allocates no pixels. It fills
                // outWidth and outHeight, or sets them to -1 when the data cannot be decoded. If
                // the file cannot be opened, both keep their unset value of 0.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (FileInputStream in = new FileInputStream(path)) {
                    BitmapFactory.decodeStream(in, null, options);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A decodable image reports real bounds
                boolean isImageSupported = options.outWidth != 0 && options.outWidth != -1
                        && options.outHeight != 0 && options.outHeight != -1;
                if (!isImageSupported){
                    Toast.makeText(getActivity(), R.string.image_not_supported, Toast.LENGTH_SHORT).show();
                }
                else {

                    // Three cases, tried in order: frameCount above zero replaces the slot at
                    // frameCount - 1. Otherwise a full selection replaces its last entry.
                    // Otherwise a selection below frameNumber grows by one.
                    if (activity.frameCount > 0) {

                        // Replace the image in the slot before frameCount
                        LayoutInflater inflater = (LayoutInflater) activity
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View container = inflater.inflate(R.layout.list_item_selected_thumbnail,
                                null);

                        // Example: frameCount 3 targets slot index 2. The path at index 2 is
                        // removed and the new one is inserted there, so the list size and the
                        // strip's child count stay unchanged.
                        final int lastImageLayoutPosition = activity.frameCount - 1;

                        View imageContainerLastImage = activity.selectedPhotosContainer.getChildAt(lastImageLayoutPosition);

                        int dimen = (int) activity.getResources().getDimension(R.dimen.ted_picker_selected_image_height);

                        Glide.with(activity.getApplicationContext()).load(uri.toString()).override(dimen, dimen).dontAnimate().centerCrop()
                                .error(R.drawable.no_image).into((ImageView) imageContainerLastImage.findViewById(R.id.selected_photo));

                        activity.selectedImagePaths.remove(lastImageLayoutPosition);
                        activity.selectedImagePaths.add(lastImageLayoutPosition, uri.toString());

                        // The tag and the listener below both take the new URI in place of the one
                        // this slot held before.
                        imageContainerLastImage.setTag(uri);

                        ImageView imgClose = (ImageView) imageContainerLastImage.findViewById(R.id.iv_close);

                        if (imgClose.isShown()) {
                            imgClose.setVisibility(View.GONE);

                        }

                        // Set onClickListener on cross button
                        imgClose.setOnClickListener(new ReplacedSlotRemoveListener(activity, uri));

                    } else if (activity.selectedImagePaths.size() == activity.frameNumber) {

                        // Selection is full: replace the last image
                        LayoutInflater inflater = (LayoutInflater) activity
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View container = inflater.inflate(R.layout.list_item_selected_thumbnail,
                                null);

                        // Example: frameNumber 5 with five paths targets slot 4. The last path is
                        // dropped and the new one appended, so the size stays 5.
                        final int lastImageLayoutPosition = activity.frameNumber - 1;

                        View imageContainerLastImage = activity.selectedPhotosContainer.getChildAt(lastImageLayoutPosition);

                        int dimen = (int) activity.getResources().getDimension(R.dimen.ted_picker_selected_image_height);

                        Glide.with(activity.getApplicationContext()).load(uri.toString()).override(dimen, dimen).dontAnimate().centerCrop()
                                .error(R.drawable.no_image).into((ImageView) imageContainerLastImage.findViewById(R.id.selected_photo));

                        // Because the size equals frameNumber here, removing at size - 1 and
                        // appending puts the new path at the same index as the updated slot, 4 in
                        // the example above.
                        activity.selectedImagePaths.remove(activity.selectedImagePaths.size() - 1);
                        activity.selectedImagePaths.add(uri.toString());

                        imageContainerLastImage.setTag(uri);

                        ImageView imgCloseLastImage = (ImageView) imageContainerLastImage.findViewById(R.id.iv_close);

                        // Set onClickListener on cross button
                        imgCloseLastImage.setOnClickListener(new LastImageRemoveListener(activity, uri));

                    } else if (activity.selectedImagePaths.size() < activity.frameNumber) {

                        // The thumbnail is built only after the path was added, and it is appended
                        // to the end of the strip just as the path was appended to the end of the
                        // list.
                        if (activity.selectedImagePaths.add(uri.toString())) {

                            // Inflate a thumbnail for the newly selected image
                            LayoutInflater inflater = (LayoutInflater) activity
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View imageContainer = inflater.inflate(R.layout.list_item_selected_thumbnail,
                                    null);

                            ImageView selectedImageView = (ImageView) imageContainer
                                    .findViewById(R.id.selected_photo);
                            ImageView imgClose = (ImageView) imageContainer
                                    .findViewById(R.id.iv_close);

                            imageContainer.setTag(uri);

                            activity.selectedPhotosContainer.addView(imageContainer);

                            int dimen = (int) activity.getResources().getDimension(R.dimen.ted_picker_selected_image_height);

                            Glide.with(activity.getApplicationContext()).load(uri.toString()).override(dimen, dimen).dontAnimate().centerCrop().error(R.drawable.no_image)
                                    .into(selectedImageView);

                            // Set onClickListener on cross button
                            imgClose.setOnClickListener(new AddedImageRemoveListener(activity, uri));

                            // Refreshes the activity's count label after the list has grown.
                            activity.updateImageCountText();

                            // Show the selected photos container
                            if (activity.selectedImagePaths.size() >= 1)
                                activity.selectedPhotosContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        });

        return view;
    }


}
