/*
 * Records the item the user picks in the adapter view under "ITEM" in the "GalleryAppPreferences"
 * file, and each pick overwrites the previous one. Losing the selection leaves the stored value
 * unchanged.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.mitenex.videostatus.videosaver.activitys.SecurityActivity;

public class SecurityItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SecurityActivity activity;

    public SecurityItemSelectedListener(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Assumes the adapter supplies Strings; any other item type throws ClassCastException.
        String item = (String) parent.getItemAtPosition(position);
        SharedPreferences.Editor editor = activity.getSharedPreferences("GalleryAppPreferences", Context.MODE_PRIVATE).edit();
        editor.putString("ITEM", item);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        activity.getSharedPreferences("GalleryAppPreferences", Context.MODE_PRIVATE).getString("ITEM", null);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}
