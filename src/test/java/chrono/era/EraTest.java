/*
 * Checks how a single-field era answers field reads, queries and adjustment, and how the shared
 * period base turns minus into plus. Recorder captures the calls so each test can compare the
 * exact sequence.
 */
package chrono.era;

import static org.junit.Assert.*;

import java.time.DateTimeException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import chrono.temporal.DateField;
import chrono.temporal.DateUnit;
import chrono.temporal.PeriodUnit;
import chrono.temporal.StandardQueries;
import chrono.temporal.TimeField;
import chrono.temporal.TimePoint;

public class EraTest {

    /** A field the era does not know; it reads a value too large for an int. */
    static final TimeField FOREIGN = new TimeField() {
        // 1L << 40 is 1099511627776, above Integer.MAX_VALUE, so getLong can return it but get
        // must refuse it.
        public long getFrom(Era temporal) { return 1L << 40; }
        public boolean isSupportedBy(Era temporal) { return false; }
    };

    /** Records every plus and with it receives. */
    static class Recorder extends AbstractEraPeriod {
        final List<String> calls = new ArrayList<>();
        public TimePoint with(TimeField field, long value) { calls.add(field + "=" + value); return this; }
        public TimePoint plus(long amount, PeriodUnit unit) { calls.add("+" + amount); return this; }
    }

    @Test
    public void eraAnswersItsOwnFieldAndQueries() {
        ValuedEra era = new ValuedEra(1);
        assertEquals(1, era.get(DateField.ERA));
        assertEquals(1L, era.getLong(DateField.ERA));
        assertTrue(era.isSupported(DateField.ERA));
        assertSame(DateUnit.ERAS, era.query(StandardQueries.PRECISION));
        assertSame(DateUnit.ERAS, StandardQueries.PRECISION.queryFrom(era));
        assertNull(era.query(StandardQueries.ZONE));
        // A custom query receives the era itself as its temporal.
        assertEquals("era 1", era.query(t -> "era " + t.get(DateField.ERA)));
        Recorder r = new Recorder();
        // Adjusting another temporal writes only the era field, recorded as ERA=1.
        era.adjustInto(r);
        assertEquals(Arrays.asList("ERA=1"), r.calls);
    }

    @Test
    public void otherFieldsAreReadByTheFieldAndRangeChecked() {
        ValuedEra era = new ValuedEra(0);
        // An unsupported field is still read by asking the field rather than being refused.
        assertEquals(1L << 40, era.getLong(FOREIGN));
        assertFalse(era.isSupported(FOREIGN));
        assertFalse(era.isSupported(null));
        try {
            // The int read range-checks the long value and throws instead of truncating it.
            era.get(FOREIGN);
            fail();
        } catch (DateTimeException expected) {
        }
    }

    @Test
    public void minusAddsTheNegatedAmountAndMinValueInTwoSteps() {
        Recorder r = new Recorder();
        r.minus(5, DateUnit.ERAS);
        // Long.MIN_VALUE has no positive counterpart, so negating it would overflow back to
        // itself; instead it is added as MAX_VALUE and then 1, which together make 2^63.
        r.minus(Long.MIN_VALUE, DateUnit.ERAS);
        assertEquals(Arrays.asList("+-5", "+" + Long.MAX_VALUE, "+1"), r.calls);
    }
}
