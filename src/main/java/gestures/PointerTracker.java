/*
 * Stores up to maxPointers positions from each MotionEvent together with the positions from the
 * event before. A caller can then derive move, pinch and rotation from the two arrays. update must
 * see every event, in order. After a restart the previous points are null, and the caller must
 * skip that frame rather than compute a change.
 */
package gestures;

import android.view.MotionEvent;

import app.gallery.Vector2;

/**
 * Keeps the current and the previous position of the first few fingers of a touch gesture, so
 * FrameImageView can move, pinch and rotate its photo by the change between two events.
 */
public class PointerTracker {
    public Vector2[] points;
    public Vector2[] previousPoints;
    public int pointerCount;

    public PointerTracker(int maxPointers) {
        points = new Vector2[maxPointers];
        previousPoints = new Vector2[maxPointers];
    }

    public void update(MotionEvent event) {
        int action = event.getActionMasked();
        // A new gesture, or a finger put down or lifted, has no previous points, so the photo
        // does not jump when the fingers change.
        boolean restart = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP;
        // Fingers beyond the array size are ignored. Indices here are this event's pointer
        // indices, not pointer ids.
        pointerCount = Math.min(event.getPointerCount(), points.length);
        for (int i = 0; i < points.length; i++) {
            previousPoints[i] = restart ? null : points[i];
            // Slots past pointerCount are nulled, so a lifted finger leaves no stale point behind.
            points[i] = i < pointerCount ? new Vector2(event.getX(i), event.getY(i)) : null;
        }
    }

    public int getPointerCount() {
        return pointerCount;
    }

    public Vector2 getPoint(int index) {
        return points[index];
    }

    public Vector2 getPreviousPoint(int index) {
        return previousPoints[index];
    }

    // The vector from the first pointer to the second.
    public static Vector2 getVector(Vector2 first, Vector2 second) {
        // Second minus first, e.g. from (10, 0) to (40, 40) gives (30, 40), whose length and angle
        // a caller can compare between events.
        return Vector2.subtract(second, first);
    }
}
