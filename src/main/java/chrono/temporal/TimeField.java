/*
 * Reads its long value from an Era and says whether that Era supports it.
 */
package chrono.temporal;

import chrono.era.Era;

/**
 * A field of a temporal value; fields the temporal does not know answer for themselves.
 */
public interface TimeField {

    long getFrom(Era temporal);

    boolean isSupportedBy(Era temporal);
}
