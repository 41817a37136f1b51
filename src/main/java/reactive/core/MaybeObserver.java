/*
 * Generic observer callbacks for the subscription handle, completion and failure.
 */
package reactive.core;

import reactive.Disposable;

public interface MaybeObserver<T> {

    void onSubscribe(Disposable disposable);


    void onComplete();

    void onError(Throwable e);
}
