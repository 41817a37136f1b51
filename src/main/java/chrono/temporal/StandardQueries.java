/*
 * Each constant is its own stateless AskTemporal, so an Era's query() can tell the questions apart
 * only by which instance it receives.
 */
package chrono.temporal;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.chrono.Chronology;

import chrono.era.Era;

/**
 * The common queries. Each is answered by the temporal's own query(), which knows what it holds.
 */
public final class StandardQueries {
    public static final Query<PeriodUnit> PRECISION = new AskTemporal<>();
    public static final Query<Chronology> CHRONO = new AskTemporal<>();
    public static final Query<ZoneId> ZONE = new AskTemporal<>();
    /**
     * ZONE and ZONE_ID have the same type but are separate instances, so they stay two distinct
     * questions.
     */
    public static final Query<ZoneId> ZONE_ID = new AskTemporal<>();
    public static final Query<ZoneOffset> OFFSET = new AskTemporal<>();
    public static final Query<LocalDate> LOCAL_DATE = new AskTemporal<>();
    public static final Query<LocalTime> LOCAL_TIME = new AskTemporal<>();

    static final class AskTemporal<R> implements Query<R> {
        @Override
        public R queryFrom(Era temporal) {
            // The Era must answer the query itself and must not call queryFrom back, or the two
            // calls recurse.
            return temporal.query(this);
        }
    }
}
