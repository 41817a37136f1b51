/*
 * Forwards a click to SelectImagesActivity.removeSelectedImage with the Uri given at construction.
 * Both references are final, so a listener never switches to another image.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.SelectImagesActivity;

/**
 * Tied to one image's Uri when created, so each image needs its own listener instance.
 */
public class PreloadedImageRemoveListener implements View.OnClickListener {
    public final SelectImagesActivity activity;
    public final Uri uri;

    public PreloadedImageRemoveListener(SelectImagesActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        activity.removeSelectedImage(uri);
    }
}
