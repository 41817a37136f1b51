/*
 * Callbacks for a source that delivers one value or an error.
 */
package reactive.core;

import reactive.Disposable;

public interface SingleObserver<T> {

    void onSubscribe(Disposable disposable);

    void onSuccess(T t);

    void onError(Throwable e);

}
