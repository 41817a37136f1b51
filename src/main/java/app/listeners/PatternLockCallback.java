package app.listeners;

import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.PatternLockActivity;

import app.gallery.LockedMediaStore;

/**
 * Acts on the pattern screen for the PatternLockView's results.
 */
public class PatternLockCallback implements patternlock.PatternViewListener {
    public final PatternLockActivity activity;

    public PatternLockCallback(PatternLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternSet(String password) {
        // The screen reads "password" back in check mode; every hide action reads isPatternPwdSet.
        activity.preferences.sharedPreferences.edit().putString("password", password).apply();
        LockedMediaStore.putPrefBoolean(activity, "isPatternPwdSet", true);
        activity.navigateAfterUnlock();
    }

    @Override
    public void onPatternTooShort() {
        activity.tipView.setText(R.string.pattern_too_short);
    }

    @Override
    public void onPatternMatched() {
        activity.navigateAfterUnlock();
    }

    @Override
    public void onPatternWrong() {
        activity.tipView.setText(R.string.wrong_pattern);
    }
}
