// Stand-in for the premium SDK's rate dialog: "Rate" opens the app's store page; when the dialog
// is gone the listener (if any) is told.
package rate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import premium.RateDialogListener;

public class RateDialog extends DialogFragment {
    public static final String TAG = "rate_dialog";
    public RateDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage("Enjoying the app? Please rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName())));
                    }
                })
                .setNegativeButton("Later", null).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onRateFlowComplete();
        }
    }
}
