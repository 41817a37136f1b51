/*
 * Applies an aspect ratio picked in the ratio list to the frames activity. It ends any drag and
 * clears offsets, then for index 0 to 6 sets maskSizedByWidth and resizes the activity's canvas
 * params from screenSize. It then lays the frames out again with the current border width and
 * calls setSelectedFrame with that index. The longer side is always screenSize and the shorter
 * side is derived from it by integer arithmetic, and any index outside 0 to 6 stops after the
 * reset.
 */
package app.album.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.mitenex.videostatus.videosaver.activitys.Frames_Activity;

public class RatioClickListener implements android.view.View.OnClickListener {
    public final RatioAdapter adapter;
    public final int ratioIndex;

    public RatioClickListener(RatioAdapter adapter, int ratioIndex) {
        this.adapter = adapter;
        this.ratioIndex = ratioIndex;
    }

    @Override
    public void onClick(View v) {
        // The listener must be the Frames_Activity; any other type throws ClassCastException.
        Frames_Activity activity = (Frames_Activity) adapter.listener;
        // These resets come before the switch, so even an unknown index leaves the drag flag and
        // offsets cleared.
        activity.dragging = false;
        activity.resetOffsets();
        switch (ratioIndex) {
            case 0:
                // maskSizedByWidth is true for the square and the tall ratios (0, 2, 4, 6) and false
                // for the wide ones.
                activity.maskSizedByWidth = true;

                // linearParams is the activity's own object. It is changed in place and then set
                // back on the canvas.
                LinearLayout.LayoutParams params1 = activity.linearParams;
                params1.width = params1.height = activity.screenSize;
                activity.canvasLayout.setLayoutParams(params1);
                activity.canvasLayout.requestLayout();

                // Runs only after the new params are set on the canvas, and passes the border
                // width the activity already holds.
                activity.layoutFrames(activity.borderWidth);
                activity.setSelectedFrame(0);
                return;
            case 1:
                activity.maskSizedByWidth = false;

                LinearLayout.LayoutParams params2 = activity.linearParams;
                params2.width = params2.height = activity.screenSize;
                // Height is derived from the width just set; with screenSize 1080 the canvas
                // becomes 1080 by 720, and multiplying before dividing matters, since 2 / 3 * 1080
                // would give 0.
                params2.height = params2.width * 2 / 3;
                activity.canvasLayout.setLayoutParams(params2);
                activity.canvasLayout.requestLayout();

                activity.layoutFrames(activity.borderWidth);
                activity.setSelectedFrame(1);
                return;
            case 2:
                activity.maskSizedByWidth = true;

                LinearLayout.LayoutParams params3 = activity.linearParams;
                // Tall form of case 1: with screenSize 1080 the canvas is 720 wide and 1080 high.
                params3.width = activity.screenSize * 2 / 3;
                params3.height = activity.screenSize;
                activity.canvasLayout.setLayoutParams(params3);
                activity.canvasLayout.requestLayout();

                activity.layoutFrames(activity.borderWidth);
                activity.setSelectedFrame(2);
                return;
            case 3:
                activity.maskSizedByWidth = false;

                LinearLayout.LayoutParams params4 = activity.linearParams;
                params4.width = params4.height = activity.screenSize;
                // Four by three wide: screenSize 1080 gives 1080 by 810.
                params4.height = params4.width * 3 / 4;
                activity.canvasLayout.setLayoutParams(params4);
                activity.canvasLayout.requestLayout();

                activity.layoutFrames(activity.borderWidth);
                activity.setSelectedFrame(3);
                return;
            case 4:
                activity.maskSizedByWidth = true;

                LinearLayout.LayoutParams params5 = activity.linearParams;
                // Three by four tall: screenSize 1080 gives 810 wide and 1080 high.
                params5.width = activity.screenSize * 3 / 4;
                params5.height = activity.screenSize;
                activity.canvasLayout.setLayoutParams(params5);
                activity.canvasLayout.requestLayout();

                activity.layoutFrames(activity.borderWidth);
                activity.setSelectedFrame(4);
                return;
            case 5:
                activity.maskSizedByWidth = false;

                LinearLayout.LayoutParams params6 = activity.linearParams;

                params6.width = params6.height = activity.screenSize;
                // Two by one wide: screenSize 1080 gives 1080 by 540.
                params6.height = params6.width * 1 / 2;
                activity.canvasLayout.setLayoutParams(params6);
                activity.layoutFrames(activity.borderWidth);
                activity.setSelectedFrame(5);
                activity.canvasLayout.requestLayout();
                return;
            case 6:
                activity.maskSizedByWidth = true;

                LinearLayout.LayoutParams params7 = activity.linearParams;
                // One by two tall: screenSize 1080 gives 540 wide and 1080 high.
                params7.width = activity.screenSize * 1 / 2;
                params7.height = activity.screenSize;
                activity.canvasLayout.setLayoutParams(params7);
                activity.canvasLayout.requestLayout();

                activity.layoutFrames(activity.borderWidth);
                activity.setSelectedFrame(6);
                return;
            default:
                return;
        }
    }
}
