/*
 * Closes the slideshow's timing dialog on click. slideTimeDialog is read at click time, so the
 * activity must have set it by then.
 */
package app.listeners;

import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final SlideShowActivity activity;

    public DismissDialogClickListener(SlideShowActivity slideShowActivity) {
        this.activity = slideShowActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.slideTimeDialog.dismiss();
    }
}
