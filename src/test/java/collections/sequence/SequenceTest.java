/*
 * Exercises a sequence API from Java: a one-shot sequence over an iterator, a lazy mapping on top
 * of it, and copying into read-only lists of zero, one or many elements.
 */
package collections.sequence;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SequenceTest {

    @Test
    public void iteratorSequenceIsOneShotAndMapsLazily() {
        List<String> seen = new ArrayList<>();
        Sequence<Integer> source = SequenceSupport.asSequence(Arrays.asList(1, 2, 3).iterator());
        // The mapper logs each call so the test can see when mapping happens.
        Sequence<String> mapped = new TransformingSequence<Integer, String>(source, n -> {
            seen.add("map " + n);
            return "#" + n;
        });
        // Building the mapped sequence maps nothing yet.
        assertTrue(seen.isEmpty());
        List<Object> out = new ArrayList<>();
        for (Object s : new SequenceIterable(mapped)) {
            out.add(s);
            seen.add("got " + s);
        }
        assertEquals(Arrays.asList("#1", "#2", "#3"), out);
        // The interleaved entries show each element is mapped only when the loop asks for it.
        assertEquals(Arrays.asList("map 1", "got #1", "map 2", "got #2", "map 3", "got #3"), seen);
        try {
            // The underlying iterator was already consumed, so asking for a second iterator
            // throws.
            mapped.iterator();
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            SequenceSupport.asSequence(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void toListIsReadOnlyForNoneOneAndMany() {
        // An empty sequence yields the shared empty list instance itself.
        assertSame(Collections.emptyList(), SequencesKt.toList(SequenceSupport.asSequence(Collections.emptyIterator())));
        List<String> one = SequencesKt.toList(SequenceSupport.asSequence(Collections.singletonList("a").iterator()));
        List<String> many = SequencesKt.toList(SequenceSupport.asSequence(Arrays.asList("a", "b", "c").iterator()));
        assertEquals(Collections.singletonList("a"), one);
        assertEquals(Arrays.asList("a", "b", "c"), many);
        // Both the one-element and the many-element copies reject add.
        for (List<String> list : Arrays.asList(one, many)) {
            try {
                list.add("x");
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
    }
}
