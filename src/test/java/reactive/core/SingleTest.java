/*
 * Checks the contract of Single and DisposableBag with sources driven by hand. A subscription
 * delivers one terminal event to its success or error callback, and its Disposable then reports
 * disposed. Disposing stops delivery, and failures thrown from subscribeActual reach the caller of
 * subscribe. Pending hands its observer to the test, so each step chooses when onSuccess or
 * onError fires.
 */
package reactive.core;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import reactive.Disposable;
import reactive.DisposableBag;

public class SingleTest {

    /** A source that keeps its observer so the test decides when and what it delivers. */
    static class Pending extends Single<String> {
        /**
         * Set by subscribeActual; it is null until subscribe is called, so a test must subscribe
         * first.
         */
        SingleObserver<? super String> observer;
        /**
         * Flipped by the Disposable handed to the observer, so the test can see that dispose
         * reached the source.
         */
        boolean cancelled;

        @Override
        public void subscribeActual(SingleObserver<? super String> observer) {
            this.observer = observer;
            observer.onSubscribe(new Disposable() {
                public void dispose() { cancelled = true; }
                public boolean isDisposed() { return cancelled; }
            });
        }
    }

    /**
     * Shared by the callbacks of every subscription in a test, so assertions see all deliveries in
     * order.
     */
    final List<Object> got = new ArrayList<>();

    @Test
    public void deliversSuccessOrErrorOnceAndNothingAfterDispose() {
        Pending ok = new Pending();
        Disposable d = ok.subscribe(got::add, e -> got.add("error " + e.getMessage()));
        ok.observer.onSuccess("ad");
        // A second terminal event must be dropped, leaving got with the single success.
        ok.observer.onError(new RuntimeException("late"));
        assertEquals(List.of("ad"), got);
        assertTrue(d.isDisposed());

        Pending failing = new Pending();
        failing.subscribe(got::add, e -> got.add("error " + e.getMessage()));
        failing.observer.onError(new RuntimeException("no fill"));
        assertEquals(List.of("ad", "error no fill"), got);

        // a screen's bag cancels what it holds, and what is added after it was disposed
        Pending early = new Pending(), later = new Pending();
        DisposableBag bag = new DisposableBag();
        bag.add(early.subscribe(got::add, got::add));
        bag.dispose();
        // Added after bag.dispose(), so the bag disposes it at once and later.cancelled turns
        // true.
        bag.add(later.subscribe(got::add, got::add));
        assertTrue(early.cancelled && later.cancelled);
        early.observer.onSuccess("too late");
        // Still only the two entries from above: the disposed subscription ignored the success.
        assertEquals(2, got.size());
    }

    @Test
    public void subscribeRethrowsSourceFailures() {
        NullPointerException npe = new NullPointerException("as is");
        try {
            new Single<String>() {
                public void subscribeActual(SingleObserver<? super String> o) { throw npe; }
            }.subscribe(got::add, got::add);
            fail();
        } catch (NullPointerException e) {
            assertSame(npe, e);
        }
        IllegalStateException ise = new IllegalStateException("broken");
        try {
            new Single<String>() {
                public void subscribeActual(SingleObserver<? super String> o) { throw ise; }
            }.subscribe(got::add, got::add);
            fail();
        } catch (NullPointerException e) {
            assertEquals("subscribeActual failed", e.getMessage());
            assertSame(ise, e.getCause());
        }
        // fatal errors are not wrapped
        StackOverflowError soe = new StackOverflowError();
        try {
            new Single<String>() {
                public void subscribeActual(SingleObserver<? super String> o) { throw soe; }
            }.subscribe(got::add, got::add);
            fail();
        } catch (StackOverflowError e) {
            assertSame(soe, e);
        }
    }
}
