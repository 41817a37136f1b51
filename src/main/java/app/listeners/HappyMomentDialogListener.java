package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;
import com.mitenex.videostatus.videosaver.activitys.MainActivity;
import com.mitenex.videostatus.videosaver.utils.CustomViewPager;

public class HappyMomentDialogListener implements View.OnClickListener {

    public final Frames_Activity activity;

    public final Dialog dialog;

    public HappyMomentDialogListener(Frames_Activity frames_Activity, Dialog dialog) {
        this.activity = frames_Activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The dialog is cancelled before finishing, so its window does not outlive the activity.
        this.dialog.cancel();
        Intent intent = new Intent(this.activity, (Class<?>) MainActivity.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP: an existing MainActivity is brought forward and
        // activities above it are finished.
        intent.addFlags(67108864);
        CustomViewPager customViewPager = MainActivity.viewPager;
        intent.putExtra("happy_moment_key", true);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
