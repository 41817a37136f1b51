/*
 * Runnable that closes a hide task's progress dialog, doing nothing when the dialog is null or
 * already hidden.
 */
package com.mitenex.videostatus.videosaver.activitys;

public class HideDismissRunnable implements Runnable {

    public final SlideShowActivity.HideTask task;

    public HideDismissRunnable(SlideShowActivity.HideTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.progressDialog != null && task.progressDialog.isShowing()) {
            task.progressDialog.dismiss();
        }
    }
}
