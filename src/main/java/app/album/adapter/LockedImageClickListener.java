/*
 * Handles a tap on a photo in the grid. In select mode the tap toggles that item. Otherwise an ad
 * is shown through AdHelper, and its ResultAction callback opens SlideShowActivity on the grid's
 * static photo list at the tapped index.
 */
package app.album.adapter;

import android.content.Intent;
import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

import actions.ResultAction;
import ads.AdHelper;

public class LockedImageClickListener implements View.OnClickListener
{
    public final PhotoGridAdapter owner;
    public final PhotoGridAdapter.GridViewHolder holder;
    public final int position;

    public LockedImageClickListener(PhotoGridAdapter owner, PhotoGridAdapter.GridViewHolder holder, int position)
    {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // The slide index comes from the view's tag, not from position; a missing or
            // non-Integer tag throws here, the catch below handles it, and the tap does nothing.
            int index = (Integer) view.getTag();
            if (this.owner.selectMode)
            {
                this.owner.toggleSelection(holder, position);
                return;
            }

            ResultAction resultAction = new ResultAction() {
                @Override
                public Object invoke()
                {
                    // The slideshow gets its data through static fields, so both must be set
                    // before startActivity.
                    SlideShowActivity.mediaItems = PhotoGridAdapter.photoItems;
                    SlideShowActivity.startPosition = index;
                    Intent intent = new Intent(owner.activity, SlideShowActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("setLock" ,"hide");
                    owner.activity.startActivity(intent);
                    return null;
                }
            };

            // The slideshow opens only inside resultAction, so it depends on showAd calling
            // invoke.
            AdHelper.getInstance().showAd(this.owner.activity, -1, resultAction);


        } catch (Exception exception)
        {
            exception.printStackTrace();
        }

    }


}
