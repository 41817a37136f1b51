/*
 * Runnable posted to the UI thread at the end of AllMediaAdapter.HideMediaTask. It reads the
 * task's progressDialog field, which onPreExecute fills, at the moment it runs rather than when it
 * is created.
 */
package app.album.adapter;

/**
 * Closes the hide dialog only if it was created and is still showing.
 */
public class AllMediaProgressDismisser implements Runnable {
    public final  AllMediaAdapter.HideMediaTask runnable;

    public AllMediaProgressDismisser(AllMediaAdapter.HideMediaTask runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (runnable.progressDialog != null && runnable.progressDialog.isShowing()) {
            runnable.progressDialog.dismiss();
        }
    }
}
