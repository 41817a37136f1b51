/*
 * Base for a source that delivers one result: subclasses implement subscribeActual, and callers
 * use the final subscribe methods, which add the error wrapping below.
 */
package reactive.core;

import reactive.Disposable;
import functions.Consumer;
import reactive.CallbackObserver;
import reactive.ErrorUtils;

public abstract class Single<T> {

    public abstract void subscribeActual(SingleObserver<? super T> observer);

    public final Disposable subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        CallbackObserver<T> consumerObserver = new CallbackObserver<>(onSuccess, onError);
        subscribe(consumerObserver);
        // The callback observer is returned as the Disposable handle for this subscription.
        return consumerObserver;
    }

    public final void subscribe(SingleObserver<? super T> observer) {

        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            // NullPointerException passes through unchanged; any other throwable goes to
            // ErrorUtils.checkFatal and is then rethrown as a NullPointerException with the
            // original as its cause.
            throw e;
        } catch (Throwable e) {
            ErrorUtils.checkFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }
}
