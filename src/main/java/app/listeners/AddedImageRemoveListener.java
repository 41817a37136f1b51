/*
 * A click handler that keeps a SelectImagesActivity and one image Uri in final fields and calls
 * removeSelectedImage with that Uri on every tap. Which view was tapped plays no part; only the
 * stored Uri decides what is removed.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.SelectImagesActivity;

/**
 * Each instance is bound to one Uri when created, so a tap always asks the activity to remove that
 * same image.
 */
public class AddedImageRemoveListener implements View.OnClickListener {

    public final SelectImagesActivity activity;

    public final Uri uri;

    public AddedImageRemoveListener(SelectImagesActivity selectImagesActivity, Uri uri) {
        this.activity = selectImagesActivity;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        this.activity.removeSelectedImage(this.uri);
    }
}
