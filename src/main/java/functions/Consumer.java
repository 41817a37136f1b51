/*
 * A one-method callback that CallbackObserver calls at most once, with either the result or the
 * error.
 */
package functions;

/**
 * Receives one value; the success and error callbacks of Single.subscribe.
 */
public interface Consumer<T> {

    void accept(T t);
}
