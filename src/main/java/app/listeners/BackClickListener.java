/*
 * Routes a click to the album activity's onBackPressed, so the view gets the same handling as a
 * back press.
 */
package app.listeners;

import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.InnerPhotoAlubActivity;

public class BackClickListener implements View.OnClickListener {

    public final InnerPhotoAlubActivity activity;

    public BackClickListener(InnerPhotoAlubActivity innerPhotoAlubActivity) {
        this.activity = innerPhotoAlubActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
