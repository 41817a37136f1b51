/*
 * Shows albums in a three-column grid, using a map from album name to media items that
 * AlbumsHandler installs when a message reaches the static refreshHandler. Albums whose item lists
 * are empty are pruned when the fragment resumes with needsRefresh set, or when it becomes
 * visible. After pruning, the adapter's name array is rebuilt and re-sorted. refreshHandler is set
 * in onCreateView and cleared in onDestroyView.
 */
package album;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.adapter.AlbumsAdapter;
import com.photos.video.galllery.R;
import model.MediaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AlbumsFragment extends Fragment {

    /**
     * Static, so code outside the fragment can post album results to it; messages go to
     * AlbumsHandler on the thread that built it in onCreateView.
     */
    public static Handler refreshHandler;
    /**
     * Read and cleared in onResume; when it is set, the next resume prunes empty albums once.
     */
    public static boolean needsRefresh;

    /**
     * Null until AlbumsHandler stores the payload of a message whose what is 100;
     * removeEmptyAlbums does nothing while it is null or empty.
     */
    public HashMap<String, ArrayList<MediaItem>> albums = null;
    public RecyclerView recyclerView;
    public AlbumsAdapter adapter;
    public RelativeLayout noItemLayout, progressLayout;

    public AlbumsFragment() {
    }

    /**
     * Drops albums whose list has size zero, so {A:[x], B:[]} becomes {A:[x]}. It does not notify
     * the adapter, so both callers follow it with notifyDataSetChanged.
     */
    public void removeEmptyAlbums() {
        if (albums != null && albums.size() > 0) {
            Iterator<Map.Entry<String, ArrayList<MediaItem>>> it = albums.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, ArrayList<MediaItem>> pair = it.next();
                if (pair.getValue().size() <= 0)
                    it.remove(); // avoids a ConcurrentModificationException
            }
            if (adapter != null) {
                // The rows follow folderNames, so it is rebuilt from the pruned keys.
                adapter.folderNames = albums.keySet().toArray(new String[0]);
                adapter.sortFolders();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fargment_photoalbum_layou, container, false);

        new Handler(new AdapterRefreshHandler(this));
        progressLayout = (RelativeLayout) v.findViewById(R.id.progressLayout);
        noItemLayout = (RelativeLayout) v.findViewById(com.photos.video.galllery.R.id.noItemFoundLayout);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Created before refreshHandler because AlbumsHandler drops messages while the adapter is
        // null.
        adapter = new AlbumsAdapter(getActivity());
        recyclerView.setAdapter(adapter);


        // Published last, after the progress view, empty view and adapter that AlbumsHandler
        // touches all exist.
        refreshHandler = new Handler(new AlbumsHandler(this));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the views, so the static field keeps no dead fragment reachable.
        refreshHandler = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before pruning, so one request prunes at most once.
        if (needsRefresh) {
            needsRefresh = false;
            removeEmptyAlbums();
        }
        // Sorts and redraws on every resume, even when nothing was pruned.
        if (adapter != null) {
            adapter.sortFolders();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // AlbumsHandler stores one map in both albums and AlbumsAdapter.folderMap, so pruning
            // here also changes what the adapter reads.
            removeEmptyAlbums();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }
}
