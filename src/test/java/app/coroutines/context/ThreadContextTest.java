/*
 * Checks ThreadContextKt.updateThreadContext and restoreThreadContext using elements that log
 * every call. An empty context returns a marker state and touches nothing. A single element's own
 * return value is passed back to it. With several elements, updates run in context order and
 * restores run in reverse.
 */
package app.coroutines.context;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public class ThreadContextTest {

    final List<String> log = new ArrayList<>();

    /** Sets a named thread value on update and logs the old value it is handed back on restore. */
    class Named extends AbstractCoroutineContextElement implements ThreadContextElement<String> {
        final String name;

        Named(String name) {
            // Each instance gets a new anonymous key, so two Named elements sit side by side in
            // one context and the second does not replace the first.
            super(new CoroutineContext.Key<Named>() { });
            this.name = name;
        }

        public String updateThreadContext(CoroutineContext context) {
            log.add("update " + name);
            // The returned string becomes the state passed back to this element's restore, so the
            // log shows which value each element receives.
            return "old " + name;
        }

        public void restoreThreadContext(CoroutineContext context, String oldState) {
            log.add("restore " + oldState);
        }
    }

    @Test
    public void updatesInOrderAndRestoresInReverse() {
        CoroutineContext none = EmptyCoroutineContext.INSTANCE;
        Object state = ThreadContextKt.updateThreadContext(none, null);
        assertEquals("<NO_THREAD_ELEMENTS>", state.toString());
        ThreadContextKt.restoreThreadContext(none, state);
        assertTrue(log.isEmpty());

        CoroutineContext one = new Named("a");
        state = ThreadContextKt.updateThreadContext(one, null);
        assertEquals("old a", state);
        ThreadContextKt.restoreThreadContext(one, state);
        assertEquals(Arrays.asList("update a", "restore old a"), log);

        log.clear();
        CoroutineContext two = new Named("a").plus(new Named("b"));
        // Restore hands each element the value that its own update returned, and runs b before a.
        ThreadContextKt.restoreThreadContext(two, ThreadContextKt.updateThreadContext(two, null));
        assertEquals(Arrays.asList("update a", "update b", "restore old b", "restore old a"), log);
    }
}
