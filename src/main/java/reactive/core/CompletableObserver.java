/*
 * Callbacks for a source that ends by completing or failing, with no items.
 */
package reactive.core;

import reactive.Disposable;

public interface CompletableObserver {

    void onSubscribe(Disposable disposable);

    void onComplete();

    void onError(Throwable e);

}
