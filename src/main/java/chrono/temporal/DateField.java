/*
 * Its only constant, ERA, hands both reading and the support check to the Era passed in, so the
 * Era decides.
 */
package chrono.temporal;

import chrono.era.Era;

/**
 * The date fields; the temporal itself answers them.
 */
public enum DateField implements TimeField {
    ERA;

    @Override
    public long getFrom(Era temporal) {
        return temporal.getLong(this);
    }

    @Override
    public boolean isSupportedBy(Era temporal) {
        return temporal.isSupported(this);
    }
}
