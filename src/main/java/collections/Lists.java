/*
 * A static helper that picks a read-only form of a list according to its size.
 */
package collections;

import java.util.Collections;
import java.util.List;

public final class Lists {

    /**
     * Returns the list read-only; no element and one element are answered by the shared empty
     * list and a singleton.
     */
    public static <T> List<T> toReadOnlyList(List<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                // Only this branch is a view, so later changes to the passed list show through it;
                // the 0 and 1 cases do not follow such changes.
                return Collections.unmodifiableList(list);
        }
    }
}
