/*
 * Builds, but does not show, an AlertDialog listing nine colours by their hex labels; the owner
 * calls dialog.show(). A tapped row's index goes straight back into the same colors array, so each
 * label always matches the value delivered.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

/**
 * Colour chooser of the collage editor's colour tab: a plain list of colours, the one given first;
 * the tapped colour goes to the callback.
 */
public class ColorDialog {
    public final AlertDialog dialog;

    public ColorDialog(Context context, int initialColor, FramesCallback callback) {
        int[] colors = {initialColor, Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, Color.YELLOW, Color.BLUE, Color.CYAN, Color.MAGENTA};
        String[] names = new String[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // Alpha is masked off before formatting, so opaque red prints as #FF0000; the label
            // shows RGB only.
            names[i] = String.format("#%06X", colors[i] & 0xFFFFFF);
        }
        dialog = new AlertDialog.Builder(context)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onColorPicked(colors[which]);
                    }
                })
                .create();
    }

    public interface FramesCallback {
        void onColorPicked(int color);
    }
}
