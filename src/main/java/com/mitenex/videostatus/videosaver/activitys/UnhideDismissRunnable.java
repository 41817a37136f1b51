/*
 * Runnable that closes an unhide task's progress dialog, doing nothing when the dialog is null or
 * already hidden.
 */
package com.mitenex.videostatus.videosaver.activitys;

public class UnhideDismissRunnable implements Runnable {

    public final SlideShowActivity.UnhideTask task;

    public UnhideDismissRunnable(SlideShowActivity.UnhideTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.progressDialog != null && task.progressDialog.isShowing()) {
            task.progressDialog.dismiss();
        }
    }
}
