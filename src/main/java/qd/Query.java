package qd;

import nd.Era;

/**
 * A question asked of a temporal value.
 */
public interface Query<R> {

    R queryFrom(Era temporal);
}
