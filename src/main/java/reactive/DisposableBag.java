/*
 * A synchronized list of subscriptions with a one-way disposed flag. dispose cancels and forgets
 * every entry, and any add after that cancels the newcomer at once.
 */
package reactive;

import java.util.ArrayList;

/**
 * Holds a screen's subscriptions so onDestroy can cancel them all with one dispose().
 */
public final class DisposableBag {
    public final ArrayList<Disposable> disposables = new ArrayList<>();
    public boolean disposed;

    public synchronized void add(Disposable disposable) {
        // a bag already disposed cancels what is added later
        if (this.disposed) {
            disposable.dispose();
            return;
        }
        this.disposables.add(disposable);
    }

    public synchronized void dispose() {
        this.disposed = true;
        for (Disposable disposable : this.disposables) {
            disposable.dispose();
        }
        // The list is emptied so the handles can be collected. The flag stays set, so the bag can
        // be used only once.
        this.disposables.clear();
    }
}
