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

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The typed answer is lowercased but compared with case-sensitive equals, so only a
        // lowercase stored "ANS" can match. Only a fully empty entry counts as missing. Spaces are
        // not trimmed.
        String string = this.activity.answerInput.getText().toString().toLowerCase();
        String prefString = LockedMediaStore.getPrefString(this.activity, "ANS");
        if (string.matches("")) {
            this.activity.answerInput.setError(this.activity.getString(R.string.enter_answer));
            Toast.makeText(this.activity, R.string.enter_hint, 0).show();
        } else if (!string.equals(prefString)) {
            Toast.makeText(this.activity, R.string.enter_hint_error, 0).show();
        } else {
            // On a match, PatternLockActivity opens with type "fpass" and this screen finishes, so
            // back does not return here.
            Intent intent = new Intent(this.activity, (Class<?>) PatternLockActivity.class);
            intent.putExtra("Tag", "MainScreen");
            intent.putExtra("type", "fpass");
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
