/*
 * Base for era values seen as temporal objects: the ERA field comes from the ValuedEra value,
 * other date fields are rejected, and non-date fields and queries are passed to the field or query
 * object.
 */
package chrono.era;

import chrono.temporal.TemporalBase;
import chrono.temporal.DateField;
import chrono.temporal.DateUnit;
import chrono.temporal.Query;
import chrono.temporal.StandardQueries;
import chrono.temporal.TimeField;
import chrono.temporal.TimePoint;
import chrono.temporal.UnsupportedFieldException;

public abstract class AbstractEraDate extends TemporalBase implements Era {
    public AbstractEraDate() {
        super(2);
    }

    @Override
    public TimePoint adjustInto(TimePoint adjustable) {
        // Sets ERA on the target to this era's value; a subclass must be a ValuedEra, or the cast
        // throws ClassCastException.
        return adjustable.with(DateField.ERA, ((ValuedEra) this).value);
    }

    @Override
    public int get(TimeField field) {
        if (field == DateField.ERA) {
            return ((ValuedEra) this).value;
        }
        // Other fields go through getLong, so a non-ERA DateField throws before the range check;
        // any other result is checked as an int against the field's range.
        return range(field).checkValidInt(getLong(field), field);
    }

    @Override
    public long getLong(TimeField field) {
        if (field == DateField.ERA) {
            return ((ValuedEra) this).value;
        }
        if (field instanceof DateField) {
            throw new UnsupportedFieldException("Unsupported field: " + field);
        }
        return field.getFrom(this);
    }

    @Override
    public boolean isSupported(TimeField field) {
        if (field instanceof DateField) {
            return field == DateField.ERA;
        }
        // A null field is reported as unsupported rather than throwing.
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public <R> R query(Query<R> query) {
        if (query == StandardQueries.PRECISION) {
            return (R) DateUnit.ERAS;
        }
        // An era has no chronology, zone, offset, date or time, so these queries answer null
        // instead of reaching queryFrom.
        if (query == StandardQueries.CHRONO || query == StandardQueries.ZONE || query == StandardQueries.ZONE_ID || query == StandardQueries.OFFSET || query == StandardQueries.LOCAL_DATE || query == StandardQueries.LOCAL_TIME) {
            return null;
        }
        return query.queryFrom(this);
    }
}
