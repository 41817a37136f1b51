/*
 * Builds a three-column photo grid with a loading layout and an empty-state layout, and points the
 * static handler at a PhotoHandlerCallback bound to this instance. The handler exists only between
 * onCreateView and onDestroyView, so code that posts to it must check it for null first. Each
 * resume refreshes the adapter through setUserVisibleHint.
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

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.photos.video.galllery.R;

import app.album.adapter.PhotosAdapter;

/**
 * Shows photos in a three-column grid. Results arrive through the static handler and are applied
 * by PhotoHandlerCallback.
 */
public class PhotoFragment extends Fragment {
    /**
     * Set in onAttach, which runs before onCreateView, so the layout manager below gets a non-null
     * context.
     */
    public Activity activity;
    public RelativeLayout progressLayout;
    public static Handler handler;
    public RelativeLayout noItemLayout;
    public AnimatedRecyclerView recyclerView;
    public PhotosAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fargment_photo_layout, viewGroup, false);
        progressLayout = (RelativeLayout) rootView.findViewById(R.id.progressLayout);
        noItemLayout = (RelativeLayout) rootView.findViewById(R.id.noItemFoundLayout);
        recyclerView = (AnimatedRecyclerView) rootView.findViewById(R.id.recyclerviewer);
        recyclerView.setLayoutManager(new GridLayoutManager (activity, 3)) ;
        adapter = new PhotosAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Replaces any handler left by an earlier instance; the callback reaches this fragment's
        // views through its fragment field.
        handler = new Handler(new PhotoHandlerCallback(this));
        return rootView;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the views, so the static field keeps no dead fragment reachable.
        handler = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Routes the resume through the visibility hook, so a returning fragment redraws its rows.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

}
