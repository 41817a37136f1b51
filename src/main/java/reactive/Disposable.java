/*
 * A cancellation handle, implemented by CallbackObserver and collected by DisposableBag.
 */
package reactive;

/**
 * A handle on a running subscription: dispose() cancels it, isDisposed() tells whether it was.
 */
public interface Disposable {

    void dispose();

    boolean isDisposed();
}
