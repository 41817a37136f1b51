/*
 * Handles a tap on an inner-album grid tile. In selection mode it toggles that tile through the
 * adapter. Otherwise it publishes the adapter's item list and the tag's position to
 * SlideShowActivity and launches it.
 */
package app.album.adapter;

import android.content.Intent;
import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

public class InnerAlbumClickListener implements View.OnClickListener {
    public final InnerAlbumAdapter owner;
    public final InnerAlbumAdapter.ItemHolder item;
    /**
     * Captured when the listener is built, and passed to toggleSelection together with the holder.
     */
    public final int position;

    public InnerAlbumClickListener(InnerAlbumAdapter owner, InnerAlbumAdapter.ItemHolder item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The slideshow start comes from the view tag, which must be an Integer. Selection
        // toggling uses the captured position instead.
        int tagPosition = (int) v.getTag();
        // Selection mode is switched on by a long press, and while it is on, taps select instead
        // of opening the slideshow.
        if (owner.inSelectionMode) {
            owner.toggleSelection(this.item, this.position);
            return;
        }

        // The list and start position are handed over through static fields, set before the
        // activity is started.
        SlideShowActivity.mediaItems = owner.items;
        SlideShowActivity.startPosition = tagPosition;

        Intent intent = new Intent(owner.context, SlideShowActivity.class);
        // Starting an activity from a context that is not an Activity requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.context.startActivity(intent);
    }
}
