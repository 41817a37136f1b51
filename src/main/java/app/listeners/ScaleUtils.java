/*
 * Splits leftover space: (total - count*size) / divisor, truncated, e.g. (100-60)/4 = 10.
 */
package app.listeners;

public final class ScaleUtils {

    public static int calculateSpacing(int count, int size, int total, int divisor) {
        return (total - (count * size)) / divisor;
    }
}
