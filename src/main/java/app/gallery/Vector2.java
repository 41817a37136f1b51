/*
 * Mutable 2D float vector; normalize and subtract return new instances and leave their arguments
 * unchanged.
 */
package app.gallery;

public class Vector2 {

    public float x;
    public float y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2(Vector2 other) {
        this.x = other.x;
        this.y = other.y;
    }

    public static Vector2 normalize(Vector2 vector) {
        float length = vector.length();
        // A zero-length vector gives (0, 0) rather than dividing by zero; (3, 4) has length 5 and
        // gives (0.6, 0.8).
        return length == 0.0f ? new Vector2() : new Vector2(vector.x / length, vector.y / length);
    }

    public static Vector2 subtract(Vector2 first, Vector2 second) {
        return new Vector2(first.x - second.x, first.y - second.y);
    }

    public float length() {
        float x = this.x;
        float y = this.y;
        return (float) Math.sqrt((x * x) + (y * y));
    }

    @Override
    public String toString() {
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("(%.4f, %.4f)", Float.valueOf(this.x), Float.valueOf(this.y));
    }
}
