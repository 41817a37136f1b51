/*
 * Closes the unhide task's progress dialog, doing nothing when the dialog was never created or is
 * no longer on screen.
 */
package app.album.adapter;

public class DismissUnhideDialogRunnable implements Runnable {
    public final PhotoGridAdapter.UnhideTask task;

    public DismissUnhideDialogRunnable(PhotoGridAdapter.UnhideTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.progressDialog != null && task.progressDialog.isShowing()) {
            task.progressDialog.dismiss();
        }
    }
}
