/*
 * Saves the security answer typed on SecurityActivity and then opens the pattern lock screen. An
 * empty answer puts an error on the field, shows a toast and goes no further. Any other answer is
 * lowercased and stored under "ANS" in "GalleryAppPreferences", then PatternLockActivity is
 * started with Tag "MainScreen" and type "open".
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.PatternLockActivity;
import com.mitenex.videostatus.videosaver.activitys.SecurityActivity;

import app.gallery.LockedMediaStore;

public class SecurityAnswerListener implements View.OnClickListener {
    public final SecurityActivity activity;

    public SecurityAnswerListener(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Lowercasing before saving makes "Blue" and "blue" store the same value.
        activity.answer = activity.answerInput.getText().toString().toLowerCase();
        if (activity.answer.matches("")) {
            activity.answerInput.setError(activity.getString(R.string.enter_answer));
            Toast.makeText(activity, R.string.enter_hint_error_1, Toast.LENGTH_SHORT).show();
        } else {
            // Writes the lowercased text back, so the field shows exactly what is saved.
            activity.answerInput.setText(activity.answer);
            SharedPreferences.Editor editor = activity.getSharedPreferences("GalleryAppPreferences", Context.MODE_PRIVATE).edit();
            editor.putString("ANS", activity.answer);
            editor.apply();
            LockedMediaStore.getPrefString(activity, "ANS");
            Intent intent = new Intent(activity.getApplicationContext(), PatternLockActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("Tag", "MainScreen");
            intent.putExtra("type", "open");
            activity.startActivity(intent);
            // Finishing removes this screen, so backing out of the pattern screen does not return
            // here.
            activity.finish();
        }
    }
}
