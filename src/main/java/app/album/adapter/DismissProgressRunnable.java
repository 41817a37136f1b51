package app.album.adapter;

import android.app.ProgressDialog;

/**
 * Dismisses the task's progress dialog if it was created and is still showing.
 */
public class DismissProgressRunnable implements Runnable
{
    public final FolderAdapter.HideFolderTask task;

    public DismissProgressRunnable(FolderAdapter.HideFolderTask task) {
        this.task = task;
    }

    @Override
    public void run()
    {
        ProgressDialog progressDialog = this.task.progressDialog;
        if (progressDialog != null && progressDialog.isShowing())
        {
            this.task.progressDialog.dismiss();
        }
    }
}
