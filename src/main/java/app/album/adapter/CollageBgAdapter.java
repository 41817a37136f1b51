package app.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.photos.video.galllery.R;

/**
 * Grid of background patterns; taps go to the listener through BackgroundItemClickListener.
 */
public class CollageBgAdapter extends RecyclerView.Adapter {
    public Context context;
    public Integer[] bgResources;

    /**
     * No methods of its own. The click handler casts the listener to Frames_Activity, so that
     * activity must be what is passed here.
     */
    public interface BgSelectionListener {
    }

    public final BgSelectionListener listener;

    public CollageBgAdapter(Context context2, Integer[] numArr, BgSelectionListener backgroundSelectionListener) {
        this.context = context2;
        this.bgResources = numArr;
        this.listener = backgroundSelectionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BgViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collage_bg_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((BgViewHolder) holder).itemImage.setImageResource(bgResources[i]);
        ((BgViewHolder) holder).itemContainer.setOnClickListener(new BackgroundItemClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        // bgResources must not be null.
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
            // Outer frame is width / 5.5 and inner image width / 5.9. On 1080 px these are 196 and
            // 183, so the frame shows about 13 px around the image.
            float f = CollageBgAdapter.this.context.getResources().getDisplayMetrics().widthPixels;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            double d = f;
            int i2 = (int) (d / 5.5d);
            layoutParams.width = i2;
            layoutParams.height = i2;
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.itemImage.getLayoutParams();
            int i3 = (int) (d / 5.9d);
            layoutParams2.width = i3;
            layoutParams2.height = i3;
            // Applied to the inner image only; the outer view keeps its layout rules.
            layoutParams2.addRule(13, -1);
        }
    }
}
