/*
 * A single method computes the answer of type R from an Era.
 */
package chrono.temporal;

import chrono.era.Era;

/**
 * A question asked of a temporal value.
 */
public interface Query<R> {

    R queryFrom(Era temporal);
}
