/*
 * Subtraction for temporal types is done by adding the negated amount, so subclasses only need
 * plus; for example, minus(5, unit) becomes plus(-5, unit).
 */
package chrono.era;

import chrono.temporal.TemporalBase;
import chrono.temporal.PeriodUnit;
import chrono.temporal.TimePoint;

public abstract class AbstractEraPeriod extends TemporalBase implements TimePoint {
    public AbstractEraPeriod() {
        super(2);
    }

    @Override
    public TimePoint minus(long amountToSubtract, PeriodUnit unit) {
        // negating Long.MIN_VALUE overflows, so it is added in two steps
        if (amountToSubtract == Long.MIN_VALUE) {
            return plus(Long.MAX_VALUE, unit).plus(1L, unit);
        }
        return plus(-amountToSubtract, unit);
    }
}
