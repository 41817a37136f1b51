/*
 * getAndSet(null) takes the sequence and clears the reference in one atomic step. Only the first
 * iterator() call gets an iterator, even when threads call it at once.
 */
package collections.sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lets the wrapped sequence be iterated once; a second iterator() call throws.
 */
public final class ConstrainedSequence<T> implements Sequence<T> {
    public final AtomicReference<Sequence<T>> sequenceRef;

    public ConstrainedSequence(Sequence<T> sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        Sequence<T> sequence = this.sequenceRef.getAndSet(null);
        // A null passed to the constructor also ends up here, on the first call.
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
