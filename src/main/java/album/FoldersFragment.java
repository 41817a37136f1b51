/*
 * Lists image folders found in MediaStore, one row per parent directory, each row showing its most
 * recently added image as a cover plus an item count. onCreateView starts LoadImagesTask, which
 * queries image paths newest first off the main thread and skips GIFs. In onPostExecute it groups
 * the paths by folder into parallel lists and a count table for FolderAdapter. Tapping a row opens
 * GalleryFragment with the folder name and cover Uri, replacing the fragment holder and adding the
 * change to the back stack.
 */
package album;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.photos.video.galllery.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The fragment for displaying the image folders.
 */
public class FoldersFragment extends Fragment {

    /**
     * One entry per folder, namely the first image met for it; index i lines up with the row and
     * folder name at i.
     */
    public List<Uri> folderCovers;

    /**
     * Set in onCreateView from getActivity(); the task and the adapter use it for the dialog, the
     * query and inflation.
     */
    public Context context;
    public ProgressDialog progressDialog;
    public ListView folderList;

    public FoldersFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the second-to-last path segment, the parent directory. For example
     * "/storage/x/DCIM/Camera/a.jpg" splits into ["", "storage", "x", "DCIM", "Camera", "a.jpg"],
     * so the length is 6, the index is 4, and the result is "Camera".
     */
    public String folderNameOf(Uri uri) {
        String[] items = uri.toString().split("/");
        int index = items.length - 2;
        if (items.length >= index) {
            return items
                    [index];
        } else {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.galary_folder_fragment, container, false);
        folderList = (ListView) v.findViewById(R.id.listViewImageFolders);
        context = getActivity();
        // This title view lives in the host activity's layout, not in this fragment's view.
        TextView textviewTitle = (TextView) getActivity().findViewById(R.id.titleActionBar);
        textviewTitle.setText(R.string.album);

        // The list gets an adapter only when the task finishes, so until then it shows no rows.
        new LoadImagesTask().execute();
        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Fragment newFragment = new GalleryFragment();
                Bundle extras = new Bundle();
                // Position i indexes folderCovers directly because FolderAdapter rows use the same
                // order; the name is recomputed from the cover Uri.
                extras.putString("foldername", folderNameOf(folderCovers.get(i)));
                extras.putParcelable("uri", folderCovers.get(i));
                newFragment.setArguments(extras);

                // Replaces whatever is in fragHolder and pushes the change on the back stack, so
                // Back returns to the folder list.
                getActivity().getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragHolder, newFragment)
                        .addToBackStack("")
                        .commit();
            }
        });

        return v;
    }


    public class LoadImagesTask extends AsyncTask<Void, Void, List<Uri>> {

        public LoadImagesTask() {

        }

        @Override
        protected void onPreExecute() {
            // Made non-cancelable, so it stays up until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.loading_gallery_images));
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected List<Uri> doInBackground(Void... voids) {
            List<Uri> result = new ArrayList<>();
            Cursor cursor = null;
            try {
                final String[] columns = {MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.ORIENTATION};
                // Newest first, so the first path seen for each folder in onPostExecute is its
                // most recently added image.
                final String orderBy = MediaStore.Images.Media.DATE_ADDED + " DESC";
                cursor = context.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, orderBy);
                while (cursor.moveToNext()) {
                    // The DATA column holds the image's file path, which is parsed as a Uri.
                    Uri urlOFImage = Uri.parse(cursor.getString(cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA)));
                    if (!isFileTypeGif(urlOFImage)) result.add(urlOFImage);
                }
            } catch (Exception e) {
                // Any failure in the query or the loop is printed, and the paths gathered so far
                // are still returned.
                e.printStackTrace();
            } finally {
                // Runs on every path, including after an exception, so the cursor is always
                // closed.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return result;
        }

        /**
         * Matches only the suffixes ".GIF" and ".gif"; a mixed-case ending such as ".Gif" does not
         * match.
         */
        private boolean isFileTypeGif(Uri uri) {
            String file = uri.toString();
            return (file.endsWith(".GIF") || file.endsWith(".gif"));
        }

        @Override
        protected void onPostExecute(List<Uri> uris) {
            super.onPostExecute(uris);

            // Dismissed before the result is checked, so an empty query still clears the dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // A null or empty result leaves the list without an adapter.
            if (uris != null && uris.size() > 0) {


                // Trace: paths Camera/a, Camera/b and Screens/c give names [Camera, Screens],
                // covers [a, c] and counts {Camera=2, Screens=1}.
                List<String> folderNames = new ArrayList<>();
                folderCovers = new ArrayList<>();
                Hashtable<String, Integer> countList = new Hashtable<>();
                for (Uri uri : uris) {
                    String folderName = folderNameOf(uri);
                    // Paths with no folder name are skipped and are not counted.
                    if (folderName == null)
                        continue;
                    if (folderNames.contains(folderName)) {
                        // The stored count is read, incremented and put back under the same key.
                        int count = countList.get(folderName);
                        countList.remove(folderName);
                        countList.put(folderName, ++count);
                    } else {
                        folderNames.add(folderName);
                        folderCovers.add(uri);
                        countList.put(folderName, 1);
                    }
                }

                folderList.setAdapter(new FolderAdapter(folderNames, folderCovers, countList));

            }

        }
    }

    /**
     * Row i shows folderNames.get(i), that name's value in counts, and coverUris.get(i) as the
     * thumbnail; the three collections must stay aligned.
     */
    public class FolderAdapter extends BaseAdapter {
        public List<String> folderNames;
        public List<Uri> coverUris;
        public Hashtable<String, Integer> counts;

        public FolderAdapter(List<String> folderNames, List<Uri> coverUris, Hashtable<String, Integer> counts) {
            this.folderNames = folderNames;
            this.coverUris = coverUris;
            this.counts = counts;
        }

        @Override
        public int getCount() {
            return folderNames.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the folder.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a new row and caches its children in a ViewHolder tag only when no recycled
            // view is given.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.galary_list_items, null);
                holder = new ViewHolder();
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.imageViewThumbnail);
                holder.folderNameView = (TextView) convertView.findViewById(R.id.tv_folderName);
                holder.countView = (TextView) convertView.findViewById(R.id.tv_folderTotal);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.folderNameView.setText(folderNames.get(i));

            int count = counts.get(folderNames.get(i));
            // Uses the item string for a count of exactly 1 and the items string for any other
            // count.
            holder.countView.setText(count == 1 ? count + " " + getString(R.string.item) : count + " " + getString(R.string.items));

            Resources r = getResources();
            // The same dimension sets both sides, so each thumbnail is decoded square and then
            // center-cropped.
            int pictureWidth = (int) r.getDimension(R.dimen.picmaker_topbg_height);

            // Loads from the file path string and shows no_image if the load fails.
            Glide.with(context.getApplicationContext()).load(coverUris.get(i).toString())
                    .override(pictureWidth, pictureWidth)
                    .dontAnimate()
                    .centerCrop()
                    .error(R.drawable.no_image)
                    .into(holder.thumbnail);

            return convertView;
        }

        public class ViewHolder {
            public ImageView thumbnail;
            public TextView folderNameView;
            public TextView countView;
        }
    }
}
