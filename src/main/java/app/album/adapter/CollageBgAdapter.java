/*
 * Shows an array of background drawables as square tiles in a RecyclerView and gives each bound
 * tile a BackgroundItemClickListener that holds its position. Tile sizes come from the screen
 * width when each view holder is created. The listener passed in is the object that the click
 * handler later casts to the frames editor.
 */
package app.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.photos.video.galllery.R;

public class CollageBgAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * These are the drawable resource ids shown as thumbnails. The click handler applies
     * activity.patternDrawables at the same position, so the two arrays must line up index for
     * index.
     */
    public Integer[] bgResources;

    /**
     * Declares no methods and only types the listener, which must be a Frames_Activity because the
     * click handler casts it to one.
     */
    public interface BgSelectionListener {
    }

    public final BgSelectionListener listener;

    public CollageBgAdapter(Context context, Integer[] backgrounds, BgSelectionListener backgroundSelectionListener) {
        this.context = context;
        this.bgResources = backgrounds;
        this.listener = backgroundSelectionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BgViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collage_bg_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BgViewHolder) holder).itemImage.setImageResource(bgResources[position]);
        ((BgViewHolder) holder).itemContainer.setOnClickListener(new BackgroundItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return bgResources.length;
    }

    public class BgViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout itemContainer;
        public final ImageView itemImage;

        public BgViewHolder(View view) {
            super(view);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_bg);
            this.itemImage = (ImageView) view.findViewById(R.id.item_iv);
            this.itemContainer = (RelativeLayout) view.findViewById(R.id.ll_main);
            // Both sizes are fractions of the screen width: at 1080 px the outer background is
            // 1080/5.5 = 196 px and the inner image is 1080/5.9 = 183 px, which leaves a 13 px
            // margin around the centred image.
            float screenWidth = CollageBgAdapter.this.context.getResources().getDisplayMetrics().widthPixels;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            double width = screenWidth;
            int outerSize = (int) (width / 5.5d);
            layoutParams.width = outerSize;
            layoutParams.height = outerSize;
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.itemImage.getLayoutParams();
            int innerSize = (int) (width / 5.9d);
            layoutParams2.width = innerSize;
            layoutParams2.height = innerSize;
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        }
    }
}
