/*
 * Shows every media item in a three-column animated grid backed by AllMediaAdapter. Each time the
 * view is created, the fragment builds a new adapter, installs a new static listHandler wrapping
 * AllMediaHandlerCallback, and starts MediaLoader's LoadMediaTask. Any message posted to that
 * handler is processed by the callback, which fills the adapter's list. onDestroyView clears the
 * handler, so only the current view can receive messages. Activity results for requests 123 and
 * 124 remove the adapter's selected items from the media lists, and every resume forces a redraw
 * through setUserVisibleHint.
 */
package album;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.album.adapter.AllMediaAdapter;
import app.gallery.MediaFileUtils;
import app.gallery.MediaLoader;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.photos.video.galllery.R;

public class AllMediaFragment extends Fragment {


    /**
     * Static so a loader can post its results here. It is replaced each time a view is created
     * and cleared when the view is destroyed, so it never keeps a dead fragment reachable.
     */
    public static Handler listHandler;
    /**
     * Adapters
     */
    public AllMediaAdapter adapter;
    /**
     * Set in onAttach from the attaching context, which must be an Activity or the cast there
     * throws ClassCastException.
     */
    public Activity activity;

    public AnimatedRecyclerView recyclerView;
    public RelativeLayout noItemLayout, progressLayout;

    public AllMediaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Requests 123 and 124 both remove the selected items, but only when the result is OK.
        if ((requestCode == 123 || requestCode == 124) && resultCode == Activity.RESULT_OK) {
            // The adapter's current selection decides what is removed, so that selection must
            // still be in place when the result comes back.
            MediaFileUtils.removeFromLists(adapter.selectedItems);
            // Runs only after the removal above, so the adapter sees the lists already updated.
            adapter.onFileDeleted();
        }
        // Shown for request 124 only when the user allowed it, as the items were removed then.
        if (requestCode == 124 && resultCode == Activity.RESULT_OK) Toast.makeText(requireContext(), R.string.hidden_successfully, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept here because onCreateView builds the grid layout manager from it.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fargment_photo_layout, container, false);

        progressLayout = (RelativeLayout) v.findViewById(com.photos.video.galllery.R.id.progressLayout);
        noItemLayout = (RelativeLayout) v.findViewById(com.photos.video.galllery.R.id.noItemFoundLayout);

        recyclerView = (AnimatedRecyclerView) v.findViewById(R.id.recyclerviewer);
        // Uses the Activity saved in onAttach, which the fragment lifecycle always runs before
        // onCreateView.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // A new adapter is made on every view creation and receives this fragment as well as its
        // activity.
        adapter = new AllMediaAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);

        // Set before the load task starts, so the handler is already in place for any result
        // posted to it.
        listHandler = new Handler(new AllMediaHandlerCallback(this));
        MediaLoader mediaLoader = new MediaLoader();
        ContentResolver cr = requireContext().getContentResolver();
        // A fresh load runs on every view creation. The empty String array passes no arguments.
        mediaLoader.new LoadMediaTask(cr, null).execute(new String[0]);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load that ends after this finds no handler and posts nothing.
        listHandler = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume goes through the visibility path, which redraws the adapter.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint does nothing. A true hint redraws only once the adapter exists, because
        // this can run before onCreateView has built it.
        if (isVisibleToUser) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }
}
