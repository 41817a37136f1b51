/*
 * Closes the progress dialog of a PhotosAdapter.HidePhotosTask and is meant to be posted as a
 * Runnable.
 */
package app.album.adapter;

import android.app.ProgressDialog;

/**
 * Dismisses the task's progress dialog if it was created and is still showing.
 */
public class PhotosProgressDismisser implements Runnable
{
    public final PhotosAdapter.HidePhotosTask task;

    public PhotosProgressDismisser(PhotosAdapter.HidePhotosTask task) {
        this.task = task;
    }

    @Override
    public void run()
    {
        ProgressDialog progressDialog = this.task.progressDialog;
        // The null check covers a dialog never created, and isShowing covers one the user already
        // cancelled.
        if (progressDialog != null && progressDialog.isShowing())
        {
            this.task.progressDialog.dismiss();
        }
    }
}
