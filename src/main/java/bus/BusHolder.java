/*
 * instance is created eagerly and get() returns it, so every caller shares one registered list;
 * register appends to it and unregister removes from it.
 */
package bus;

import java.util.ArrayList;

/**
 * Holds the objects registered while their screen is started. Nothing is posted through it and
 * the registered classes declare no subscriber methods, so it only keeps the list.
 */
public class BusHolder {
    public static final BusHolder instance = new BusHolder();
    public final ArrayList<Object> registered = new ArrayList<>();

    public static BusHolder get() {
        return instance;
    }

    public void register(Object subscriber) {
        registered.add(subscriber);
    }

    public void unregister(Object subscriber) {
        // ArrayList.remove(Object) drops only the first equal entry, so an object registered twice
        // stays registered once.
        registered.remove(subscriber);
    }
}
