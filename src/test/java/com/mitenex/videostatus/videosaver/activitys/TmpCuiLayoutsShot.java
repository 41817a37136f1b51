package com.mitenex.videostatus.videosaver.activitys;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TmpCuiLayoutsShot {
    @Test
    public void shots() throws Exception {
        int[] modes = new CollageActivity().frameNumbers;
        for (int mode : modes) {
            Frames_Activity a = Robolectric.buildActivity(Frames_Activity.class,
                    new Intent(RuntimeEnvironment.getApplication(), Frames_Activity.class).putExtra("frame_number", mode)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View c = a.canvasLayout;
            int W = c.getWidth(), H = c.getHeight();
            StringBuilder sb = new StringBuilder("MODE " + mode + " n=" + a.frameCount + " canvas " + W + "x" + H + ":");
            Rect[] r = new Rect[a.frameCount + 1];
            long area = 0;
            for (int i = 1; i <= a.frameCount; i++) {
                View f = a.findViewById(a.getResources().getIdentifier("frame" + i, "id", a.getPackageName()));
                if (f == null) { sb.append(" f" + i + "=MISSING"); continue; }
                int[] loc = new int[2]; int[] cl = new int[2];
                f.getLocationInWindow(loc); c.getLocationInWindow(cl);
                r[i] = new Rect(loc[0] - cl[0], loc[1] - cl[1], loc[0] - cl[0] + f.getWidth(), loc[1] - cl[1] + f.getHeight());
                area += (long) f.getWidth() * f.getHeight();
                sb.append(" f" + i + r[i].toShortString());
            }
            for (int i = 1; i <= a.frameCount; i++) for (int j = i + 1; j <= a.frameCount; j++)
                if (r[i] != null && r[j] != null && Rect.intersects(r[i], r[j]) && (mode < 82 || mode > 97)) sb.append(" OVERLAP" + i + "/" + j);
            for (int i = 1; i <= a.frameCount; i++) if (r[i] != null && (r[i].width() < 20 || r[i].height() < 20 || r[i].right > W + 1 || r[i].bottom > H + 1)) sb.append(" BAD" + i);
            sb.append(" cover=" + (100 * area / ((long) W * H)) + "%");
            System.out.println(sb);
            Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
            c.draw(new Canvas(b));
            Bitmap s = Bitmap.createScaledBitmap(b, 200, 200 * H / W, true);
            try (FileOutputStream out = new FileOutputStream("/tmp/cui/shots/m" + mode + ".png")) { s.compress(Bitmap.CompressFormat.PNG, 100, out); }
        }
    }
}
