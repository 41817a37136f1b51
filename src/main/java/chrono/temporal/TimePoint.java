/*
 * Each change returns a TimePoint, and plus and minus count their long amount in a PeriodUnit.
 */
package chrono.temporal;

/**
 * A point in time that can be moved: a field set, or an amount added or taken away.
 */
public interface TimePoint {

    TimePoint with(TimeField field, long newValue);

    TimePoint plus(long amountToAdd, PeriodUnit unit);

    TimePoint minus(long amountToSubtract, PeriodUnit unit);
}
