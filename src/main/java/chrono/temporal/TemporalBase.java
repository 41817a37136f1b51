/*
 * range() ignores its field and builds a new int-wide ValueRange on every call. checkValidInt
 * tests a long against such a range and hands it back narrowed to int.
 */
package chrono.temporal;

import java.time.DateTimeException;

/**
 * Base of the era types: gives every field the range of an int, which get() checks a value against.
 */
public abstract class TemporalBase {

    public TemporalBase(int kind) {
        // both subclasses pass 2; nothing reads it
    }

    public ValueRange range(TimeField field) {
        return new ValueRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * The values a field may take.
     */
    public static final class ValueRange {
        public final long min;
        public final long max;

        public ValueRange(long min, long max) {
            this.min = min;
            this.max = max;
        }

        public int checkValidInt(long value, TimeField field) {
            // For example, 2147483648 exceeds max and would also change under the int cast, so it
            // throws, while -5 passes and comes back as -5.
            if (value < this.min || value > this.max || value != (int) value) {
                throw new DateTimeException("Invalid int value for " + field + ": " + value);
            }
            return (int) value;
        }
    }
}
