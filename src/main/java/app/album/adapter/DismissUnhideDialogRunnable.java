package app.album.adapter;

/**
 * Closes the unhide dialog only if it was created and is still showing. The user may already have
 * cancelled it.
 */
public class DismissUnhideDialogRunnable implements Runnable {
    public final  PhotoGridAdapter.UnhideTask runnable;

    public DismissUnhideDialogRunnable(PhotoGridAdapter.UnhideTask runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        PhotoGridAdapter.UnhideTask runnable2 = DismissUnhideDialogRunnable.this.runnable;
    if(runnable2.progressDialog!=null && runnable2.progressDialog.isShowing()){
        runnable2.progressDialog.dismiss();
    }
}
}
