package reactive.core;

import rb.Disposable;

/**
 * Callbacks for subscription, one success value, or an error.
 */
public interface SingleObserver<T> {

    void onSubscribe(Disposable disposable);

    void onSuccess(T t);

    void onError(Throwable e);

}
