/*
 * Lazily maps each element of a source sequence through a transformer: nothing is computed until
 * next() is called, and each iterator() starts a new pass over the source. For source 1, 2, 3 with
 * x -> x * 2, a pass yields 2, 4, 6.
 */
package collections.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function1<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        this.source = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return new Iterator<R>() {
            public final Iterator<T> sourceIterator;

            {
                // Taken once per iterator, so separate passes do not share a position.
                this.sourceIterator = TransformingSequence.this.source.iterator();
            }

            @Override
            public boolean hasNext() {
                return this.sourceIterator.hasNext();
            }

            @Override
            public R next() {
                // The transformer runs again on every next(), so results are not cached between
                // passes.
                return transformer.invoke(this.sourceIterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
