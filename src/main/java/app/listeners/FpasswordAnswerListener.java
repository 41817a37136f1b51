/*
 * The submit handler of Fpassword reads the typed answer from the activity's public answerInput
 * and compares it with the "ANS" preference read through LockedMediaStore. It then does one of
 * three things: flags the empty field, shows an error toast, or moves on to PatternLockActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.Fpassword;
import com.mitenex.videostatus.videosaver.activitys.PatternLockActivity;

import app.gallery.LockedMediaStore;

/**
 * Checks the answer typed on Fpassword against the stored security answer.
 */
public class FpasswordAnswerListener implements View.OnClickListener {

    public final Fpassword activity;

    public FpasswordAnswerListener(Fpassword fpassword) {
        this.activity = fpassword;
    }

    @Override
    public void onClick(View view) {
        // The typed answer is lowercased but compared with case-sensitive equals, so only a
        // lowercase stored "ANS" can match. Only a fully empty entry counts as missing. Spaces are
        // not trimmed.
        String answer = this.activity.answerInput.getText().toString().toLowerCase();
        // If getPrefString gives null, no answer can match, because String.equals(null) is false,
        // so any non-empty entry gets the error toast.
        String storedAnswer = LockedMediaStore.getPrefString(this.activity, "ANS");
        if (answer.matches("")) {
            this.activity.answerInput.setError(this.activity.getString(R.string.enter_answer));
            Toast.makeText(this.activity, R.string.enter_hint, Toast.LENGTH_SHORT).show();
        } else if (!answer.equals(storedAnswer)) {
            Toast.makeText(this.activity, R.string.enter_hint_error, Toast.LENGTH_SHORT).show();
        } else {
            // On a match, PatternLockActivity opens with type "fpass" and this screen finishes, so
            // back does not return here.
            Intent intent = new Intent(this.activity, PatternLockActivity.class);
            // These two extras are all PatternLockActivity receives from this screen; the typed
            // answer is not passed on.
            intent.putExtra("Tag", "MainScreen");
            intent.putExtra("type", "fpass");
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
