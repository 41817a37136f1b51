/*
 * Shows a grid of drawable tiles chosen by number: each entry of positions is a 1-based index into
 * the shared imageIds table, and the row count follows positions, not the table. Each row is
 * inflated from the collage-select item layout and sized in its holder from the screen width.
 * Binding sets the tile's drawable and puts a FrameClickListener, built from this adapter and the
 * row position, on the row container. The adapter keeps no selection state of its own.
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

import java.util.ArrayList;

public class BoxImageAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The constructor stores the caller's list reference, so changes made by its owner show up on
     * the next count or bind, though RecyclerView only redraws after it is notified.
     */
    public ArrayList<Integer> positions;
    /**
     * Static table shared by every adapter instance; a positions value v selects imageIds[v - 1],
     * so value 1 gives box1 and value 55 gives slot 54, box55.
     */
    public static Integer[] imageIds = {R.drawable.box1, R.drawable.box2,
            R.drawable.box3, R.drawable.box4,
            R.drawable.box5, R.drawable.box6,
            R.drawable.box7, R.drawable.box8,
            R.drawable.box9, R.drawable.box10,
            R.drawable.box11, R.drawable.box12,
            R.drawable.box13, R.drawable.box14,
            R.drawable.box15, R.drawable.box16,
            R.drawable.box17, R.drawable.box18,
            R.drawable.box19, R.drawable.box20,
            R.drawable.box21, R.drawable.box22,
            R.drawable.box23, R.drawable.box24,
            R.drawable.box25, R.drawable.box26,
            R.drawable.box27,
            null, null, null,
            R.drawable.box31, R.drawable.box32,
            R.drawable.box33, R.drawable.box34,
            R.drawable.box35,
            null, R.drawable.box37,
            R.drawable.box38, R.drawable.box39,
            R.drawable.box40, R.drawable.box41,
            R.drawable.box42, R.drawable.box43,
            R.drawable.box44, R.drawable.box45,
            null, null, null, null, null, null, null, null, null,
            R.drawable.box55, R.drawable.box56,
            R.drawable.box57, R.drawable.box58,
            R.drawable.box59, R.drawable.box60,
            R.drawable.box61, R.drawable.box62,
            R.drawable.box63, R.drawable.box64,
            R.drawable.box65, R.drawable.box66,
            R.drawable.box67, R.drawable.box68,
            R.drawable.box69, R.drawable.box70,
            R.drawable.box71, R.drawable.box72,
            R.drawable.box73, R.drawable.box74,
            R.drawable.box75, R.drawable.box76,
            R.drawable.box77,
            null, null, null, null,
            R.drawable.s5, R.drawable.s3,
            R.drawable.s6, R.drawable.s1,
            R.drawable.s8, R.drawable.s7,
            R.drawable.s9, R.drawable.s12,
            R.drawable.s10, R.drawable.s11,
            R.drawable.s4, R.drawable.s2,
            R.drawable.s13, R.drawable.s14,
            R.drawable.s15, R.drawable.s16,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null,
            R.drawable.box130, R.drawable.box131,
            R.drawable.box132, R.drawable.box133,
            R.drawable.box134, R.drawable.box135,
            R.drawable.box136, R.drawable.box137,
            R.drawable.box138, R.drawable.box139,
            R.drawable.box140, R.drawable.box141,
            R.drawable.box142, R.drawable.box143,
            R.drawable.box144, R.drawable.box145
    };

    /**
     * Kept for the click listeners to read; the adapter never calls it, and ItemListener declares
     * no methods.
     */
    public final ItemListener listener;

    public BoxImageAdapter(Context context, ArrayList<Integer> positions, ItemListener listener) {
        this.context = context;
        this.positions = positions;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return positions.size();
    }


    public class BoxViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final RelativeLayout container;

        public BoxViewHolder(View itemView) {
            super(itemView);
            ImageView iv_bg = itemView.findViewById(R.id.iv_bg);
            image = itemView.findViewById(R.id.item_img);
            container = itemView.findViewById(R.id.ll_main);
            // Sizes are fractions of the display width in pixels and are set once per holder, so
            // recycled rows keep them; on a 1080 px wide screen the background is (int)(1080 /
            // 5.5) = 196 px square and the image (int)(1080 / 5.9) = 183 px square, so the image
            // sits inset inside its background.
            float photowidth = context.getResources().getDisplayMetrics().widthPixels;
            RelativeLayout.LayoutParams lpBG = (RelativeLayout.LayoutParams) iv_bg.getLayoutParams();
            lpBG.width = lpBG.height = (int) (photowidth / 5.5);
            RelativeLayout.LayoutParams lpIMG = (RelativeLayout.LayoutParams) image.getLayoutParams();
            lpIMG.width = lpIMG.height = (int) (photowidth / 5.9);
            // Centering relies on the item layout giving the image RelativeLayout params; if that
            // parent type changes, the casts above throw ClassCastException.
            lpIMG.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        BoxViewHolder boxViewHolder = (BoxViewHolder) holder;
        // The row position picks the stored value, and that value minus one is the table index, so
        // a stored 0, or a value above imageIds.length, is out of range.
        boxViewHolder.image.setImageResource(imageIds[positions.get(position) - 1]);

        // A new listener is made on each bind so it holds this row's position, not the position
        // the recycled view showed before.
        boxViewHolder.container.setOnClickListener(new FrameClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the root's layout params are built for it.
        return new BoxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_select_adapter, parent, false));
    }

    public interface ItemListener {

    }
}
