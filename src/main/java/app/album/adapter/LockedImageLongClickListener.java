/*
 * Enters select mode on a long press of a grid photo: it resets the adapter's selection list,
 * selects the pressed item, and sets selectMode so taps toggle instead of opening. It then starts
 * a contextual action mode on the hosting LockscreenActivity and stores it in the adapter's
 * actionMode field.
 */
package app.album.adapter;

import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.LockscreenActivity;

import java.util.ArrayList;

public class LockedImageLongClickListener implements View.OnLongClickListener
{
    public final PhotoGridAdapter owner;
    public final PhotoGridAdapter.GridViewHolder holder;
    public final int position;

    public LockedImageLongClickListener(PhotoGridAdapter owner, PhotoGridAdapter.GridViewHolder holder, int position)
    {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view)
    {
        this.owner.selectedItems = new ArrayList<>();
        this.owner.selectedItems.clear();
        this.owner.toggleSelection(holder, position);
        this.owner.selectMode = true;
        this.owner.actionMode = ((LockscreenActivity) this.owner.activity).startSupportActionMode(this.owner.listener);

        return true;
    }
}
