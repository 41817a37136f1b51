/*
 * Turns a single existing iterator into a Sequence.
 */
package collections.sequence;

import java.util.Iterator;

public class SequenceSupport extends SequenceBase {


    public static final <T> Sequence<T> asSequence(final Iterator<? extends T> source) {
        Preconditions.checkNotNull(source, "<this>");
        Sequence<T> sequence = new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                // Each call returns the same source iterator, so items used up by one pass are
                // gone for the next.
                return (Iterator<T>) source;
            }
        };
        Preconditions.checkNotNull(sequence, "<this>");
        // wraps the sequence so that it can only be iterated once
        return sequence instanceof ConstrainedSequence ? sequence : new ConstrainedSequence<>(sequence);
    }

}
