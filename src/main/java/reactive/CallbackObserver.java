/*
 * Bridges a Single to two Consumers, with one flag covering both finishing and cancelling.
 * Whichever of onSuccess, onError or dispose comes first sets disposed, and the other two then
 * return at once. onSubscribe can arrive after dispose, so it cancels the handle as soon as it
 * arrives.
 */
package reactive;

import reactive.core.SingleObserver;
import functions.Consumer;

/**
 * Hands a Single's one result to the matching consumer. Once a result arrived or the caller
 * disposed, later signals are dropped, so each consumer runs at most once.
 */
public final class CallbackObserver<T> implements SingleObserver<T>, Disposable {
    public final Consumer<? super T> onSuccess;
    public final Consumer<? super Throwable> onError;
    public Disposable upstream;
    /**
     * volatile, so a dispose made on one thread is seen by a signal that arrives on another.
     */
    public volatile boolean disposed;

    public CallbackObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.upstream = disposable;
        // disposed before the source got to hand over its handle: cancel it straight away
        if (this.disposed) {
            disposable.dispose();
        }
    }

    @Override
    public void onSuccess(T t) {
        if (this.disposed) {
            return;
        }
        // Set before the consumer runs, so a consumer that disposes this observer, or triggers
        // another signal, finds it already finished.
        this.disposed = true;
        this.onSuccess.accept(t);
    }

    @Override
    public void onError(Throwable e) {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.onError.accept(e);
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        // upstream is still null when dispose comes before onSubscribe; onSubscribe then cancels
        // the handle itself.
        if (this.upstream != null) {
            this.upstream.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
