/*
 * Non-cancelable dialog shown when a permission is missing. One button opens this app's page in
 * the system settings and dismisses the dialog. The other dismisses it and finishes the activity
 * together with the activities below it that share its affinity.
 */
package app.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.photos.video.galllery.R;

import ads.AdHelper;

public class PermissionDialog extends AlertDialog {
    public Activity activity;

    public PermissionDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show() so that this layout replaces the content AlertDialog installs on
        // its first show; the findViewById calls below depend on it.
        setContentView(R.layout.dialog_need_permission);
        setCancelable(false);

        LinearLayout btnTryAgn = findViewById(R.id.tvDialogSubmit);
        LinearLayout btnCancel = findViewById(R.id.tvDialogCancel);


        btnTryAgn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHelper.getInstance().beforeLeavingApp();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package:" URI carrying this app's package name makes the settings screen open
                // on this app's details.
                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                intent.setData(uri);
                getContext().startActivity(intent);
                dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // finishAffinity closes this activity and those below it in the same task that
                // share its affinity.
                activity.finishAffinity();
            }
        });
    }
}
