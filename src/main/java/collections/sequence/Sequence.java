/*
 * Implementations decide whether iterator() may be called more than once.
 */
package collections.sequence;

import java.util.Iterator;

/**
 * Values produced lazily, one iterator() pass at a time.
 */
public interface Sequence<T> {

    Iterator<T> iterator();
}
