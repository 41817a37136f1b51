/*
 * Declares what an era exposes as a temporal: int and long field reads, a support test, adjusting
 * a TimePoint, and generic Query lookups.
 */
package chrono.era;

import chrono.temporal.Query;
import chrono.temporal.TimeField;
import chrono.temporal.TimePoint;

/**
 * An era read as a temporal value: its fields, and queries about it.
 */
public interface Era {

    TimePoint adjustInto(TimePoint adjustable);

    int get(TimeField field);

    long getLong(TimeField field);

    boolean isSupported(TimeField field);

    <R> R query(Query<R> query);
}
