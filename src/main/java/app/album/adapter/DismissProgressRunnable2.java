package app.album.adapter;

/**
 * Closes the hide dialog only if it was created and is still showing.
 */
public class DismissProgressRunnable2 implements Runnable {
    public final  AllMediaAdapter.HideMediaTask runnable;

    public DismissProgressRunnable2(AllMediaAdapter.HideMediaTask runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
      AllMediaAdapter.HideMediaTask runnable = this.runnable;
        if (runnable.progressDialog != null && runnable.progressDialog.isShowing()) {
            runnable.progressDialog.dismiss();
        }
    }
}
