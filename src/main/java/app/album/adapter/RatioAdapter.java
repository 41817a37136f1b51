/*
 * Shows a row of aspect-ratio choices, each with the icon from ratioIcons and the text from labels
 * at the same index. The entry at selectedIndex is marked by setting its icon's selected state and
 * colouring its label with the app colour. Taps go to RatioClickListener, which reads the listener
 * as the frames activity and resizes its canvas for that index.
 */
package app.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.photos.video.galllery.R;

public class RatioAdapter extends RecyclerView.Adapter {

    public final RatioListener listener;
    public Context context;
    /**
     * Their count sets the row count, so there must be no more labels than the seven entries of
     * ratioIcons, or binding reads past that array.
     */
    public String[] labels;

    /**
     * Read only while binding, so after it changes, rows show the new choice once they are
     * rebound, for example after notifyDataSetChanged.
     */
    public int selectedIndex = 0;

    /**
     * Order matches the indexes handled by RatioClickListener: 0 is square, 1 and 2 are three by
     * two wide and tall, 3 and 4 four by three, 5 and 6 two by one.
     */
    public int ratioIcons[] = new int[]{
            R.drawable.clg_ratio_1_1_selector,
            R.drawable.clg_ratio_3_2_selector,
            R.drawable.clg_ratio_2_3_selector,
            R.drawable.clg_ratio_4_3_selector,
            R.drawable.clg_ratio_3_4_selector,
            R.drawable.clg_ratio_2_1_selector,
            R.drawable.clg_ratio_1_2_selector
    };

    public RatioAdapter(Context context, String[] labels, RatioListener listener) {
        this.context = context;
        this.labels = labels;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return labels.length;
    }


    public class RatioViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView label;
        public final RelativeLayout container;

        public RatioViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_img);
            label = (TextView) itemView.findViewById(R.id.item_txt);
            container = (RelativeLayout) itemView.findViewById(R.id.ll_main);
            LinearLayout ll_ratio_main = (LinearLayout) itemView.findViewById(R.id.ll_ratio_main);
            float photowidth = context.getResources().getDisplayMetrics().widthPixels;
            RelativeLayout.LayoutParams lpBG = (RelativeLayout.LayoutParams) ll_ratio_main.getLayoutParams();
            // The box that holds the icon and text is square and sized from the screen width, for
            // example (int)(1080 / 5.5) = 196 px on a 1080 px wide screen.
            lpBG.width = lpBG.height = (int) (photowidth / 5.5);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RatioViewHolder ratioViewHolder = (RatioViewHolder) holder;
        ratioViewHolder.image.setImageResource(ratioIcons[position]);
        ratioViewHolder.label.setText(labels[position]);
        // Both branches set the selected state and the colour, because a recycled holder may still
        // carry the look of the row it showed before.
        if (position == selectedIndex) {
            ratioViewHolder.image.setSelected(true);
            ratioViewHolder.label.setTextColor(context.getResources().getColor(R.color.app_color));
        } else {
            ratioViewHolder.image.setSelected(false);
            ratioViewHolder.label.setTextColor(context.getResources().getColor(R.color.black));
        }
        ((RatioViewHolder) holder).container.setOnClickListener(new RatioClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_ratio_adapter, parent, false));
    }

    public interface RatioListener {

    }
}
