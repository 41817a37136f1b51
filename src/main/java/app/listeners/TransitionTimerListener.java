/*
 * Turns the checked timing radio button into a slide delay in milliseconds, stored under
 * "slide_transform_time" for the auto-advance runnable to read. Buttons are matched by their
 * visible text against the strings timer_1 to timer_5, which map to 1000 to 5000 ms.
 */
package app.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.photos.video.galllery.R;
import com.mitenex.videostatus.videosaver.activitys.SlideShowActivity;

import app.gallery.IntPrefs;

public class TransitionTimerListener implements RadioGroup.OnCheckedChangeListener {

    public final SlideShowActivity activity;

    public TransitionTimerListener(SlideShowActivity slideShowActivity) {
        this.activity = slideShowActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Finds the checked child by id, then fetches it again by index, so it must be a direct
        // child of the group.
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(radioGroup.indexOfChild(radioGroup.findViewById(checkedId)));
        radioButton.setChecked(true);
        // Matching uses the displayed text, so each button's label must equal its timer string
        // exactly. For example, a button labelled timer_3 stores 3000.
        String label = radioButton.getText().toString();
        if (label.equals(this.activity.getString(R.string.timer_1))) {
            IntPrefs.putPrefInt(this.activity, "slide_transform_time", 1000);
            return;
        }
        if (label.equals(this.activity.getString(R.string.timer_2))) {
            IntPrefs.putPrefInt(this.activity, "slide_transform_time", 2000);
            return;
        }
        if (label.equals(this.activity.getString(R.string.timer_3))) {
            IntPrefs.putPrefInt(this.activity, "slide_transform_time", 3000);
            return;
        }
        // A label matching none of the five strings writes nothing, so the previously stored delay
        // stays in effect.
        if (label.equals(this.activity.getString(R.string.timer_4))) {
            IntPrefs.putPrefInt(this.activity, "slide_transform_time", 4000);
        } else if (label.equals(this.activity.getString(R.string.timer_5))) {
            IntPrefs.putPrefInt(this.activity, "slide_transform_time", 5000);
        }
    }
}
