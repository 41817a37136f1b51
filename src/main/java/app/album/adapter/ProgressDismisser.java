package app.album.adapter;

public class ProgressDismisser implements Runnable {


    public final AlbumAdapter.HideImagesTask task;

    public ProgressDismisser(AlbumAdapter.HideImagesTask task) {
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
