/*
 * Closes a HideMediaTask's progress dialog. Being a Runnable, it can be posted to the UI thread,
 * where dialog calls must run.
 */
package app.album.adapter;

public class InnerAlbumProgressDismisser implements Runnable {


    public final InnerAlbumAdapter.HideMediaTask task;

    public InnerAlbumProgressDismisser(InnerAlbumAdapter.HideMediaTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Safe to run even if the dialog was never created or already closed.
        if (task.progressDialog != null && task.progressDialog.isShowing()) {
            task.progressDialog.dismiss();
        }
    }
}
