/*
 * Lists a fixed array of drawable ids as tappable tiles, one row per array entry, using the same
 * item layout as the box grid. Each holder sizes its background to a quarter of the screen width.
 * Each bind sets the row's image and attaches a CollageFrameClickListener, which reads the
 * listener as a CollageActivity and starts the frames screen.
 */
package app.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.photos.video.galllery.R;

public class CollageSelectAdapter extends RecyclerView.Adapter {

    public final SelectListener listener;
    public Context context;
    /**
     * Indexed directly by row position, with no 1-based offset as in the box grid.
     */
    public Integer[] imageIds;


    public CollageSelectAdapter(Context context, Integer[] imageIds, SelectListener listener) {
        this.context = context;
        this.imageIds = imageIds;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return imageIds.length;
    }


    public class SelectViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout container;
        public final ImageView image;

        public SelectViewHolder(View itemView) {
            super(itemView);
            ImageView iv_bg = itemView.findViewById(R.id.iv_bg);
            image = itemView.findViewById(R.id.item_img);
            container = itemView.findViewById(R.id.ll_main);
            float photowidth = context.getResources().getDisplayMetrics().widthPixels;
            RelativeLayout.LayoutParams lpBG = (RelativeLayout.LayoutParams) iv_bg.getLayoutParams();
            // Only the background is resized, for example (int)(1080 / 4) = 270 px square on a
            // 1080 px wide screen; the image keeps the size the layout gives it.
            lpBG.width = lpBG.height = (int) (photowidth / 4);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
        selectViewHolder.image.setImageResource(imageIds[position]);
        // The row position, not the drawable id, is passed on; the listener maps it through the
        // activity's frameNumbers array, so that array needs at least as many entries as imageIds.
        selectViewHolder.container.setOnClickListener(new CollageFrameClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_select_adapter, parent, false));
    }

    public interface SelectListener {
    }
}
