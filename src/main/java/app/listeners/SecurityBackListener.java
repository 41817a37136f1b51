/*
 * Click handler that routes a tap straight to SecurityActivity's onBackPressed, giving the
 * on-screen back control the system back behaviour.
 */
package app.listeners;

import android.view.View;

import com.mitenex.videostatus.videosaver.activitys.SecurityActivity;

public class SecurityBackListener implements View.OnClickListener {
    public final SecurityActivity activity;

    public SecurityBackListener(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
