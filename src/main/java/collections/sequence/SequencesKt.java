/*
 * Collects a sequence into a list by draining one iterator in order.
 */
package collections.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.Lists;

public final class SequencesKt extends SequenceSupport {

    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        // An empty sequence leaves this list empty, and it is still passed to
        // Lists.toReadOnlyList.
        ArrayList list = new ArrayList<>();
        for (Iterator<? extends T> it = sequence.iterator(); it.hasNext();) {
            list.add(it.next());
        }
        return Lists.toReadOnlyList(list);
    }

}
