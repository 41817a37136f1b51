/*
 * A Runnable that closes the hide task's progress dialog if it exists and is still showing. It
 * reads the dialog through the task's progressDialog field each time it runs.
 */
package app.album.adapter;

/**
 * Closes the hide progress dialog once the hide task has finished.
 */
public class VideosProgressDismisser implements Runnable {
    public final VideosAdapter.HideMediaTask hideTask;

    public VideosProgressDismisser(VideosAdapter.HideMediaTask hideMediaTask) {
        this.hideTask = hideMediaTask;
    }

    @Override
    public void run() {
        // The dialog is null until the pre-execute runnable has run.
        if (this.hideTask.progressDialog != null && this.hideTask.progressDialog.isShowing()) {
            this.hideTask.progressDialog.dismiss();
        }
    }
}
